/*
 * Shows one complaint record as a titled column of label/value rows. The Contact arrives as the
 * constructor argument and is kept in complaint. onCreateView inflates the layout, then calls
 * bindDetail, which adds one row per field through addDetailRow. A field whose value is null gets
 * no row, but the reply always gets one because a missing reply is replaced with fallback text
 * first.
 */
package com.UI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.data.model.Contact;
import com.dorlevex.hongdun.R;

public class ComplaintDetailFragment extends BaseFragment{
	public ComplaintDetailFragment(FragmentHost nc, Bundle bd, Object arg) {
		super(nc,bd,arg);
		// The argument is cast without a check, so callers must pass a Contact or null;
		// ComplaintItemClickListener passes the tag of a list row.
		complaint = (Contact) arg;
	}
	
	Contact complaint;
	
	private void bindDetail(View view){
		ScreenScale scale = new ScreenScale(getActivity());
		int tp = scale.scaleHeight(15);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setTextSize(scale.scaleText(15));
		title.setPadding(0, tp, 0, tp);
		title.setText("投  诉  记  录");
		
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
		// Labels are padded with spaces so they line up, and their index order must match the
		// addDetailRow calls below.
		String[] labels = {"姓                名：","联   系  电   话：","被   投  诉   人：","被投诉人地址：","投   诉  内   容：","回   复  内   容："};
		
		// With a null complaint only the title is shown.
		if(complaint != null){
			addDetailRow(labels[0],complaint.getName(),layout);
			addDetailRow(labels[1],complaint.getCellphone(),layout);
			addDetailRow(labels[2],complaint.getPersonName(),layout);
			addDetailRow(labels[3],complaint.getPersonAddress(),layout);
			addDetailRow(labels[4],complaint.getInfo(),layout);
			String reply = complaint.getReply();
			// Null, empty and the literal text "null" all count as no reply and become the
			// fallback text, so addDetailRow never skips the reply row.
			if(reply == null || reply.equals("") || reply.equals("null")) reply = "无回复";
			addDetailRow(labels[5],reply,layout);
		}
	}
	
	private void addDetailRow(String label,String content,LinearLayout layout){
		// A null value skips both the row and its divider.
		if(content == null) return;
		ScreenScale screen = new ScreenScale(getActivity());
		View item = LayoutInflater.from(getActivity()).inflate(R.layout.query_defult_item, null);
		item.setPadding(screen.scaleWidth(10), 0,  screen.scaleWidth(10),  0);
		
		TextView tag = (TextView) item.findViewById(R.id.item1);
		tag.setText(label);
		tag.setPadding(screen.scaleWidth(10),  screen.scaleHeight(10),  screen.scaleWidth(10),  screen.scaleHeight(10));
		tag.setTextSize(screen.scaleText(15));
		
		TextView tag2 = (TextView) item.findViewById(R.id.item2);
		tag2.setText(content);
		tag2.setPadding(screen.scaleWidth(10),  screen.scaleHeight(10),  screen.scaleWidth(10),  screen.scaleHeight(10));
		tag2.setTextSize(screen.scaleText(15));
		
		layout.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		// After each row comes a full-width divider 2 pixels high, drawn with the line_white
		// background.
		TextView line = new TextView(getActivity());
		line.setBackgroundResource(R.drawable.line_white);
		line.setPadding(screen.scaleWidth(30), 0,  screen.scaleWidth(30),  0);
		layout.addView(line , new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,2));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// rootView is assigned before bindDetail runs, and bindDetail looks views up in the view
		// it is given.
		rootView = inflater.inflate(R.layout.qiyechaxun_new, container, false);
		bindDetail(rootView);
		return rootView;
	}
}
