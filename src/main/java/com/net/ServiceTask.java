/*
 * Runs one GET request against the service base URL on a background thread and hands the parsed
 * model to a ResultCallback. A constructor fixes the request code and its value, and for most
 * codes it shows a progress dialog. doInBackground maps the code to a service path, query
 * parameters and a parser. onPostExecute closes the dialog and calls back on the UI thread. Each
 * instance serves a single execute, as AsyncTask allows only one.
 */
package com.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.net.rest.client.DefaultRestClient;
import com.net.rest.client.HttpClientFactory;
import com.net.rest.client.RestClient;
import com.net.rest.exception.RequestException;
import com.net.rest.exception.ResponseException;
import com.net.rest.exception.ServiceException;
import com.net.data.model.ArticlePage;
import com.net.data.model.ClassPage;
import com.net.data.model.ContactPage;
import com.net.data.model.EnterprisePage;
import com.net.data.model.MessageResult;
import com.net.data.model.NoticePage;
import com.net.data.model.PersonPage;
import com.net.data.model.TypePage;
import com.b.a.parser.ArticleParser;
import com.b.a.parser.ClassParser;
import com.b.a.parser.ContactParser;
import com.b.a.parser.EnterpriseParser;
import com.b.a.parser.MessageParser;
import com.b.a.parser.NoticeParser;
import com.b.a.parser.PersonParser;
import com.b.a.parser.TypeParser;

import java.io.IOException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class ServiceTask extends AsyncTask {
	/**
	 * Query value m, or v for the version check. The String constructor never sets it.
	 */
	private String argument;
	/**
	 * Selects the case in doInBackground: 0 enterprises, 1 complaint save, 2 online service, 3
	 * policy types, 4 policies, 5 convenience classes, 6 version check, 7 suggestion save, 8
	 * complaint list, 9 notices.
	 */
	private int requestType;
	private Context context;
	private ProgressDialog progressDialog;
	ResultCallback callback;
	/**
	 * Text of a complaint or suggestion, sent as m. Only the String constructor sets it.
	 */
	private String content;

	/**
	 * 构造函数
	 * 
	 * @param methodType
	 *            请求服务的方法类型
	 * @param args
	 *            参数
	 * @param context
	 *            上下文
	 * @param callback 回调函数
	 */
	public ServiceTask(int methodType, String args, Context context,
			ResultCallback callback) {
		argument = args;
		requestType = methodType;
		this.context = context;
		this.callback = callback;
		// Codes 9 and 6 (the notice list and the version check) run without a progress dialog, so
		// onPostExecute finds it null and skips dismissing.
		if (methodType != 9 && methodType != 6) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("正在查询，请稍等......");
			progressDialog.show();
		}
	}
	public ServiceTask(String type, String content, Context context,
			ResultCallback callback) {
		this.content = content;
		// Both checks run in order. A type matching neither leaves requestType at its default 0,
		// which selects the enterprise-list case. A null type throws NullPointerException here.
		if (type.equals("COMPLAINTS")) {
			requestType = 1;
		}  
		if(type.equals("SUGGESTION")){
			requestType = 7;
		}
		this.context = context;
		this.callback = callback;
		// Submissions always show a dialog, unlike codes 6 and 9 in the other constructor.
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("正在提交，请稍等......");
		progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Each case builds its own client and request, and none is reused between tasks.
		DefaultHttpClient httpClient = null;
		HttpGet httpRequest = null;
		RestClient rest = null;
		switch (requestType) 
		{
		// 获取企业列表
		case 0:
			httpClient = HttpClientFactory.createHttpClient();
			rest = new DefaultRestClient(httpClient, "testRest");
			// p is always 1 and s is 20 here, while m carries the caller's argument.
			httpRequest = rest.createGet(ServiceClient.getBaseUrl() + "EnterpriseWcf.svc/GetList",
					new BasicNameValuePair("p","1"),
					new BasicNameValuePair("s","20"),
					new BasicNameValuePair("m", argument));
			// Each caught exception is printed and falls to break, so the method returns null and
			// the callback receives a null result with a null error.
			try {
				EnterprisePage enterprisePage = rest
						.execute(httpRequest, new EnterpriseParser());
				return enterprisePage;
			} catch (RequestException e) {
				e.printStackTrace();
			} catch (ResponseException e) {
				e.printStackTrace();
			} catch (ServiceException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		// 提交投诉信息
		case 1:
			httpClient = HttpClientFactory.createHttpClient();
			rest = new DefaultRestClient(httpClient, "testRest");
			// Unlike the list cases, createGet sits inside the try, and a last catch of Exception
			// also takes unchecked failures, so a save that throws still ends as a null result.
			try {
				httpRequest = rest.createGet(ServiceClient.getBaseUrl() + "ComplaintsWcf.svc/Save",
						new BasicNameValuePair("m", content));
				MessageResult contactPage = rest.execute(httpRequest,
						new MessageParser());
				return contactPage;
			} catch (RequestException e) {
				e.printStackTrace();
			} catch (ResponseException e) {
				e.printStackTrace();
			} catch (ServiceException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// 获取在线服务列表
		case 2:
			httpClient = HttpClientFactory.createHttpClient();
			rest = new DefaultRestClient(httpClient, "testRest");
			httpRequest = rest.createGet(ServiceClient.getBaseUrl() + "OnlineServiceWcf.svc/GetList",
					new BasicNameValuePair("p","1"),
					new BasicNameValuePair("s","20"));
			try {
				PersonPage personPage = rest.execute(httpRequest,
						new PersonParser());
					return personPage;
			} catch (RequestException e) {
				e.printStackTrace();			
			} catch (ResponseException e) {
				e.printStackTrace();
			} catch (ServiceException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;

		// 获取类型信息
		case 3:
			httpClient = HttpClientFactory.createHttpClient();
			rest = new DefaultRestClient(httpClient, "testRest");
			// Types are fetched with s set to 200 rather than 20, as are policies in case 4.
			httpRequest = rest.createGet(ServiceClient.getBaseUrl() + "PolicyTypeWcf.svc/GetList",
					new BasicNameValuePair("p", "1"),
					new BasicNameValuePair("s", "200"));
			try {
				TypePage typePage = rest.execute(httpRequest,
						new TypeParser());
				return typePage;
			} catch (RequestException e) {
				e.printStackTrace();
			} catch (ResponseException e) {
				e.printStackTrace();
			} catch (ServiceException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
			
		// 获取政策列表
		case 4:
			httpClient = HttpClientFactory.createHttpClient();
			rest = new DefaultRestClient(httpClient, "testRest");
			httpRequest = rest.createGet(ServiceClient.getBaseUrl() + "PolicyWcf.svc/GetList",
					new BasicNameValuePair("p","1"),
					new BasicNameValuePair("s","200"),
					new BasicNameValuePair("m", argument));
			try {
				ArticlePage articlePage = rest.execute(httpRequest,
						new ArticleParser());
				return articlePage;
			} catch (RequestException e) {
				e.printStackTrace();
			} catch (ResponseException e) {
				e.printStackTrace();
			} catch (ServiceException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
			
		// 获取便民分类信息
		case 5:
			httpClient = HttpClientFactory.createHttpClient();
			rest = new DefaultRestClient(httpClient, "testRest");
			httpRequest = rest
					.createGet(ServiceClient.getBaseUrl() + "EnterpriseWcf.svc/GetConvenienceClassList",
							new BasicNameValuePair("p", "1"),
							new BasicNameValuePair("s", "20"));
			try {
				ClassPage classPage = rest.execute(httpRequest,
						new ClassParser());					
				return classPage;
			} catch (RequestException e) {
				e.printStackTrace();
			} catch (ResponseException e) {
				e.printStackTrace();
			} catch (ServiceException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		// 版本检测
		case 6:
			httpClient = HttpClientFactory.createHttpClient();
			rest = new DefaultRestClient(httpClient, "testRest");
			// Sends the caller's argument as v. The parsed MessageResult is the only feedback,
			// since this code shows no dialog.
			httpRequest = rest.createGet(ServiceClient.getBaseUrl() + "VersionWcf.svc/CheckVersion",
					new BasicNameValuePair("v", argument));
			try {
				MessageResult version = rest.execute(httpRequest,
						new MessageParser());
				return version;
			} catch (RequestException e) {
				e.printStackTrace();
			} catch (ResponseException e) {
				e.printStackTrace();
			} catch (ServiceException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		// 获取公告信息
		case 9:
			// Notices also load without a dialog.
			httpClient = HttpClientFactory.createHttpClient();
			rest = new DefaultRestClient(httpClient, "testRest");
			httpRequest = rest.createGet(ServiceClient.getBaseUrl() + "NoticeWcf.svc/GetList",
					new BasicNameValuePair("p","1"),
					new BasicNameValuePair("s","20"));
			try {
				NoticePage noticePage = rest.execute(httpRequest,
						new NoticeParser());
					return noticePage;
			} catch (RequestException e) {
				e.printStackTrace();
			} catch (ResponseException e) {
				e.printStackTrace();
			} catch (ServiceException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
			
		// 获取投诉列表
		case 8:
			httpClient = HttpClientFactory.createHttpClient();
			rest = new DefaultRestClient(httpClient, "testRest");
			// Uses the same complaints service as case 1, but reads its list instead of saving.
			httpRequest = rest.createGet(ServiceClient.getBaseUrl() + "ComplaintsWcf.svc/GetList",
					new BasicNameValuePair("p","1"),
					new BasicNameValuePair("s","20"),
					new BasicNameValuePair("m", argument));
			try {
				ContactPage contactPage = rest.execute(httpRequest,
						new ContactParser());
					return contactPage;
			} catch (RequestException e) {
				e.printStackTrace();
			} catch (ResponseException e) {
				e.printStackTrace();
			} catch (ServiceException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		    break;
		// 提交建议
		case 7:
		httpClient = HttpClientFactory.createHttpClient();
		rest = new DefaultRestClient(httpClient, "testRest");
		try {
			httpRequest = rest.createGet(ServiceClient.getBaseUrl() + "SuggestionWcf.svc/Save",
					new BasicNameValuePair("m", content));
			MessageResult sugResult = rest.execute(httpRequest,
					new MessageParser());
			return sugResult;
		} catch (RequestException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
		} catch (ServiceException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		break;
		// Any code outside 0 to 9 does nothing and reaches the null return.
		default:
			break;		
		}
		return null;
	}

	/**
	 * Runs on the UI thread after doInBackground. The error argument is always null, so callers
	 * must treat a null result as failure and cast a non-null one to the model for their code,
	 * e.g. EnterprisePage for code 0.
	 */
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Null when the int constructor got code 6 or 9.
		if (progressDialog != null)
			progressDialog.dismiss();
		
		// 回调
		if(callback != null){
			callback.onResult(result, null);
		}
		
	}
}
