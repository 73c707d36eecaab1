/*
 * Hosts the app's main menu as a frame of swappable fragment pages below a back button and a
 * settings button, and serves as their FragmentHost. onCreate adds the home page, scales the
 * buttons and notice icon to the screen, adds a scrolling notice line, and sends two ServiceClient
 * requests: one for notices that fill the marquee and one with the app's version code for an
 * update check. Pages call pushFragment and replaceFragment to move forward on the back stack and
 * change the back button's text, which onBackPressed reads to choose between going back and asking
 * to quit. The activity keeps itself in a static field so getVersionCode can be called without an
 * instance.
 */
package com.dorlevex.hongdun;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.UI.FragmentHost;
import com.UI.MainMenuFragment;
import com.UI.ScreenScale;
import com.UI.marquee.DisplayUtil;
import com.UI.marquee.MarqueeView;
import com.net.ServiceClient;

//主菜单的入口页面，实现接口FragmentHost
public class MainActivity extends FragmentActivity implements FragmentHost{
	/**
	 * Set in onCreate; getVersionCode reads it, so it must be called only after onCreate has run.
	 */
	static FragmentActivity instance;
	/**
	 * The page most recently shown by pushFragment or replaceFragment.
	 */
	Fragment currentFragment=null;
	/**
	 * When true, the back key always goes back, whatever the button says.
	 */
	boolean suppressBack = false;

    @Override
    public void showButton(int buttonId){
    		Button button=(Button)findViewById(buttonId);
		button.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void pushFragment(Fragment fragment){
    		FragmentTransaction trans=getSupportFragmentManager().beginTransaction();
       	trans.replace(R.id.fragment_container, fragment);
       	// Each pushed page joins the back stack, so the back key returns to the page before it.
       	trans.addToBackStack(null);
    	 	trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    	 	trans.commit();
    	 	currentFragment=fragment;
    }
    
    @Override
    public void replaceFragment(Fragment old,Fragment newFragment){
    		// Pops the current top entry first, so the new page takes its place and going back
    		// skips the replaced page.
    		getSupportFragmentManager().popBackStack();
    		FragmentTransaction trans=getSupportFragmentManager().beginTransaction();
       	trans.replace(R.id.fragment_container, newFragment);
       	trans.addToBackStack(null);
    	 	trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    	 	trans.commit();
    	 	currentFragment=newFragment;
    }
    
    @Override
    public void setBackButtonText(String text){
    	Button backButton = (Button)findViewById(R.id.btn_back);
    	backButton.setText(text);
    }
    
    @Override
    public void hideButton(int buttonId){
	    	Button button = (Button)findViewById(buttonId);
	    	button.setVisibility(View.INVISIBLE);
    }
    
    public static String getVersionCode() throws PackageManager.NameNotFoundException{
        // The version code from the package info, as a decimal string; this is the value sent in
        // the update check.
        return Integer.toString(instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionCode);
    }
    
    @Override
    public void onBackPressed(){
		Button btn_back = (Button)findViewById(R.id.btn_back);
		String btn_str = btn_back.getText().toString();
		// Only "返回" or suppressBack lead to a normal back; "退出" asks for confirmation, and any
		// other button text makes the back key do nothing.
		if (btn_str.equals("返回") || suppressBack) {
		    super.onBackPressed();
			} else if(btn_str.equals("退出")){
				new AlertDialog.Builder(this)
					.setTitle("是否退出？")
					.setPositiveButton("确定", new ExitConfirmListener(this))
					.setNegativeButton("取消", new ExitCancelListener(this))
					.show();
	    }
		
	}


    @Override
    public void onDestroy(){
		super.onDestroy();
		
		// Ends the whole process after the activity is destroyed, so no state or background work
		// outlives it.
		System.exit(0);
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The pages take their host in their constructors and cannot be rebuilt from saved state:
		// a recreated activity starts again from the home page added below.
		super.onCreate(null);
		setContentView(R.layout.activity_framework);
		instance=this;
		MainMenuFragment home_fragment = new MainMenuFragment(this, null, null);
		
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
	 	trans.add(R.id.fragment_container, home_fragment);
	 	trans.commit();
	 	
	 	ScreenScale screenScale = new ScreenScale(this);
	 	// A scaled padding of 5 width units, used for the top and bottom of both buttons.
	 	int pad2 = screenScale.scaleWidth(5);
	 	Button btn_back = (Button)findViewById(R.id.btn_back);
		btn_back.setTextSize(screenScale.scaleText(15.0f));
		btn_back.setPadding(screenScale.scaleWidth(25), pad2, screenScale.scaleWidth(15), pad2);//对按钮的文字大小、上下左右边界进行调整 。 左-上-右-下
		btn_back.setOnClickListener(new BackButtonListener(this));

		Button setting = (Button)findViewById(R.id.btn_setting);
		setting.setTextSize(screenScale.scaleText(15.0f));
		setting.setPadding(screenScale.scaleWidth(15), pad2, screenScale.scaleWidth(15), pad2);
		setting.setOnClickListener(new ShowMenuListener(this));
		
		ImageView notice = (ImageView)findViewById(R.id.notice_icon);
		
		LinearLayout.LayoutParams noticeIconLayout = new LinearLayout.LayoutParams(
				screenScale.scaleWidth(50), screenScale.scaleHeight(50f));
		notice.setLayoutParams(noticeIconLayout);
		notice.setPadding(screenScale.scaleWidth(5),0,0,0);
		
		//滚动字幕
		LinearLayout marquee = (LinearLayout)findViewById(R.id.marqueelayout);
		MarqueeView marqueeView = new MarqueeView(this);
		marqueeView.setupPaint(this);
		// The height is 40 dp converted to pixels.
		LinearLayout.LayoutParams mvLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(this, 40));
		marqueeView.setLayoutParams(new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) mvLayoutParams));
		marquee.addView(marqueeView);
		NoticeLoadCallback callback = new NoticeLoadCallback(this, marqueeView);
		ServiceClient client = new ServiceClient();
		// Request 9 with an empty argument fetches notices; the callback puts them into the
		// marquee view.
		client.sendRequest(9,"", this, callback);
		
		//版本更新
		UpdateCheckCallback ucc = new UpdateCheckCallback(this);
		// Stays empty if the version lookup fails, and the update check is sent with the empty
		// string.
		String versionCode = "";
		try {
			versionCode = getVersionCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A new client is made for the second request rather than reusing the first.
		client= new ServiceClient();
		client.sendRequest(6, versionCode, this, ucc);
	}
	
}
