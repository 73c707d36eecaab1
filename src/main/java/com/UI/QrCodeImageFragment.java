/*
 * Turns the bundle's "content" text into a QR code bitmap sized to the screen's shorter side,
 * shows it, and saves it as a PNG named by the bundle's "filename". onCreateView inflates the
 * layout before calling renderQrCode, which needs both rootView and bundle. generateBarcode fills
 * a ZXing encode intent, hands it to QRCodeEncoder, and returns null when encoding throws
 * WriterException.
 */
package com.UI;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.TextParsedResult;
import com.dorlevex.hongdun.R;
import com.zxing.encode.QRCodeEncoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class QrCodeImageFragment extends BaseFragment {
	public QrCodeImageFragment(FragmentHost nc, Bundle bd, Object arg) {
		super(nc,bd,arg);
	}
	
	/**
	 * Maps the parsed result type to the ENCODE_TYPE name; any type other than email, TEL and SMS
	 * keeps TEXT_TYPE.
	 */
	private String getBarcodeType(String txt){
		ParsedResult parsedResult = new TextParsedResult(txt,null);
		String tp = "TEXT_TYPE";
		switch(parsedResult.getType()){
		case EMAIL_ADDRESS: tp = "EMAIL_TYPE"; break;
		case TEL: tp = "PHONE_TYPE"; break;
		case SMS: tp = "SMS_TYPE"; break;
		}
		return tp;
	}
	
	private void saveBitmap(Bitmap bmp,String filename){
		// Files go into a fixed subfolder of external storage, so filename "a" gives a.png in that
		// folder.
		String basePath = Environment.getExternalStorageDirectory()+ "/hongdun";
		String path = basePath+"/"+filename +".png";

		File home = new File(basePath);
        if (!home.exists())
        	new File(basePath).mkdir();
        // try-with-resources closes the stream even when compress or flush throws.
        try (BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(new File(path)))) {
            bmp.compress(Bitmap.CompressFormat.PNG,100, bos);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("保存二维码出错了");
        }
	}
	
	private void showToast(String txt){
		Toast.makeText(getActivity(), txt, Toast.LENGTH_SHORT).show();
	}

	ImageView imageView;
	
	/**
	 * Requires rootView from onCreateView and a non-null bundle.
	 */
	private void renderQrCode(){
		imageView = (ImageView) rootView.findViewById(R.id.imageView);
		String txt = bundle.getString("content");
		// Blank text such as "   " shows a toast and leaves the screen through onBackPressed
		// before any encoding.
		if(txt == null || txt.trim().equals("")) {
			showToast("没有内容哦");
			this.getActivity().onBackPressed();
			return;
		}
		
		Display display = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int width = display.getWidth();   
		int height = display.getHeight();
        
        // The smaller side keeps the square code fully on screen in either orientation; 720x1280
        // gives 720.
        int w = width<height?width:height;
        Bitmap bmp = generateBarcode(txt,w);
        if(bmp == null)
        	showToast("生成二维码出错了");
        else{
        	imageView.setImageBitmap(bmp);
        	saveBitmap(bmp,bundle.getString("filename"));
        }
        
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.activity_erweima_generate, container, false);
		renderQrCode();
		
		return rootView;
	}
	
	public Bitmap generateBarcode(String data,int size){
		// The intent only carries the ENCODE_* extras to QRCodeEncoder and is never started.
		Intent intent = new Intent("com.google.zxing.client.android.ENCODE");
		Bitmap bitmap = null;
		try {
			intent.putExtra("ENCODE_FORMAT",  BarcodeFormat.QR_CODE.toString());
			String type = getBarcodeType(data);
			
			intent.putExtra("ENCODE_TYPE", type);
			intent.putExtra("ENCODE_DATA", data);

			QRCodeEncoder encoder = new QRCodeEncoder(getActivity(), intent, size, false);
			bitmap = encoder.encodeAsBitmap();
		} catch (WriterException e) {}
		return bitmap;
	}
	
}
