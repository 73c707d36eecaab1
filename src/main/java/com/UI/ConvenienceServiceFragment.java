/*
 * Convenience-service screen. onCreateView inflates R.layout.bianmingfuwu, and setupViews styles
 * the title, keyword field and search button with ScreenScale before filling the category area.
 * Categories come from argument when it is set; otherwise request type 5 is sent and
 * ListResponseCallback receives the reply. addButtons turns a ClassInfo list into buttons, two per
 * row, each tagged with its id so ConvenienceSearchClickListener can query by category. The search
 * button uses SearchClickListener, and the radio group gets a SearchTypeListener.
 */
package com.UI;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.net.ServiceClient;
import com.net.data.model.ClassInfo;
import com.dorlevex.hongdun.R;

import java.util.List;

/**便民服务界面*/
public class ConvenienceServiceFragment extends BaseFragment {
	/**
	 * Set in onCreateView from INPUT_METHOD_SERVICE, so it is null until the view has been
	 * created.
	 */
	InputMethodManager inputManager;
	/**
	 * keywordHint matches the initial hint set on et_bianming in setupViews.
	 */
	String unitHint="输入单位名称",keywordHint="输入关键词";
	/**
	 * setupViews sets this to keywordHint, so it holds the hint text rather than user input until
	 * something else changes it.
	 */
	String currentKeyword;
	EditText et_bianming;
	
	
	public ConvenienceServiceFragment(FragmentHost navigator,Bundle bundle,Object extra)
	{
		super(navigator, bundle, extra);
	}
	
	/**
	 * Field initializers run before the constructor body, and every category button shares this
	 * one listener instance.
	 */
	View.OnClickListener bianmingClickListener=new ConvenienceSearchClickListener(this);//分类按钮监听，以按钮标签作为分类代码查询
	
	/**
	 * Builds rows of two equal-width buttons. A new horizontal LinearLayout starts at each even
	 * index and is added to R.id.layout after each odd index or after the last item. Example with
	 * 3 classes: i=0 creates row A, i=1 adds A with two buttons, i=2 creates row B, and because it
	 * is last, B is added with one button. An empty list adds nothing. rootView and screen must
	 * already be set.
	 */
	void addButtons(List<ClassInfo> classes)
	{
		// Each button gets a 15-unit margin on both sides, so two buttons in a row sit 30 scaled
		// units apart.
		int pd_common_horizontal=screen.scaleWidth(15);
		int pd_common_vertical=screen.scaleHeight(15);
		LinearLayout ll=(LinearLayout) rootView.findViewById(R.id.layout);
		ll.setPadding(screen.scaleWidth(40), pd_common_vertical,screen.scaleWidth(40), pd_common_vertical);
		LinearLayout temp = null;//主要为了设为局部变量，否则编译器不认为真正初始化
		for (int i = 0; i < classes.size(); i++)
		{
			ClassInfo classInfo = classes.get(i);
			String _id = classInfo.getId();
			String _name = classInfo.getName();
			
			if(i%2==0||i==0)
			{
				temp=new LinearLayout(getActivity());
			}
			
			Button button=new Button(getActivity());
			button.setText(_name);
			button.setTag(_id);
			button.setOnClickListener(bianmingClickListener);
			button.setTextSize(screen.scaleText(15));
			button.setPadding(0, pd_common_vertical, 0, pd_common_vertical);
			// Width 0 with weight 1 makes the buttons in a row share its width equally, and a lone
			// last button fills its whole row.
			LayoutParams lp=new LayoutParams(0,LayoutParams.WRAP_CONTENT,1);
			lp.setMargins(pd_common_horizontal, 0, pd_common_horizontal, 0);
			button.setLayoutParams(lp);
			button.setBackgroundResource(R.drawable.bianmingitem);
			button.setTextColor(Color.WHITE);
			temp.addView(button);
			temp.setGravity(Gravity.CENTER);
			
			if(i%2==1||i==classes.size()-1)
			{
				ll.addView(temp, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
		}
	}
	
	View.OnClickListener searchClickListener=new SearchClickListener(this);
	
	private void setupViews()
	{
		screen=new ScreenScale(getActivity());
		
		int pd_common_horizontal = screen.scaleWidth(15);
		int pd_common_vertical = screen.scaleHeight(15);
		
		
		//title
		TextView title=(TextView) rootView.findViewById(R.id.title);
		title.setTextSize(screen.scaleText(15));
		title.setPadding(0, pd_common_vertical, 0, pd_common_vertical);
		
		//search edittext
		et_bianming=(EditText) rootView.findViewById(R.id.et);
		et_bianming.setPadding(screen.scaleWidth(10), screen.scaleHeight(10), 0, screen.scaleHeight(10));
		et_bianming.setTextSize(screen.scaleText(15));
		// From here on the field is found only by R.id.et_bianming, not by the R.id.et it was
		// looked up with.
		et_bianming.setId(R.id.et_bianming);
		et_bianming.setHint("输入关键词");
		
		//search button
		Button search=(Button) rootView.findViewById(R.id.submit);
		search.setPadding(screen.scaleWidth(10), screen.scaleHeight(10), screen.scaleWidth(10), screen.scaleHeight(10));
		search.setText("查询");
		search.setTextSize(screen.scaleText(15));
		search.setOnClickListener(searchClickListener);
		
		currentKeyword=keywordHint;
		
		RadioGroup group=(RadioGroup) rootView.findViewById(R.id.group);
		group.setOnCheckedChangeListener(new SearchTypeListener(this));
		
		//content
		LinearLayout layout=(LinearLayout) rootView.findViewById(R.id.query_item);
		layout.setPadding(pd_common_horizontal,pd_common_vertical,pd_common_horizontal,pd_common_vertical);
		
		// A value that is not a List throws ClassCastException here; its elements are cast to
		// ClassInfo only when addButtons reads them.
		if(argument!=null)
		{
			addButtons((List<ClassInfo>) argument);
		}
		else
		{
			ListResponseCallback callback = new ListResponseCallback(this);
			// Request type 5 with an empty body. The reply arrives later through
			// ListResponseCallback, after this method has returned.
			ServiceClient.sendRequest(5, "", getActivity(), callback);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		// Called first so that screen is set. Its returned view is discarded in favour of the
		// inflated layout.
		super.onCreateView(inflater, container, savedInstanceState);
		inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// attachToRoot is false because the Fragment framework adds the returned view to container
		// itself.
		rootView = inflater.inflate(R.layout.bianmingfuwu, container, false);
		setupViews();
		return rootView;
	}
	
	
}
