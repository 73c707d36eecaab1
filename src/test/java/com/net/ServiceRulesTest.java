package com.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.b.a.parser.EnterpriseParser;
import com.b.a.parser.NoticeParser;
import com.b.a.result.JsonResponseParser;
import com.net.data.model.Enterprise;
import com.net.data.model.EnterprisePage;
import com.net.data.model.NoticePage;
import com.net.rest.client.DefaultRestClient;
import com.net.rest.client.HttpClientFactory;
import com.net.rest.client.RestClient;
import com.net.rest.exception.ResponseException;
import com.net.rest.exception.ServiceException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubBackend;

/** The parsers, JsonResponseParser and the REST client that every request rests on. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRulesTest {

	@Test
	public void enterpriseRowsShowNullAsUnregisteredAndKeepTheTelephone() throws Exception {
		EnterprisePage page = new EnterpriseParser().parseObject(new JSONObject("{'total':'1','rows':[{"
				+ "'enterprisename':'A','telephone':'0571-1','regaddress':'null','introduce':'null','mobileurl':'null',"
				+ "'regmoney':'500','typeModel':{'typename':'个体'}}]}"));
		Enterprise row = page.getList().get(0);
		assertEquals(1, page.getCount());
		assertEquals("0571-1", row.getPhone());
		assertEquals("未登记", row.getIntroduction());
		assertEquals("未登记", row.getMobileSite());
		assertEquals("500万元", row.getRegisteredCapital());
		assertEquals("个体", row.getType());
	}

	@Test
	public void aBadTotalOrARowThatIsNoObjectLosesThePage() throws Exception {
		try {
			new NoticeParser().parseObject(new JSONObject("{'total':'2.0','rows':[]}"));
			fail();
		} catch (NumberFormatException expected) {
		}
		try {
			new NoticeParser().parseObject(new JSONObject("{'total':'1','rows':['text']}"));
			fail();
		} catch (JSONException expected) {
		}
		NoticePage empty = new NoticeParser().parseObject(new JSONObject("{'total':'0'}"));
		assertEquals(0, empty.getList().size());
	}

	@Test
	public void jsonResponseParserPicksObjectOrArrayAndRejectsBadJson() throws Exception {
		assertNull(JsonResponseParser.parse(new NoticeParser(), "[]"));
		try {
			JsonResponseParser.parse(new NoticeParser(), "{\"total\": ");
			fail();
		} catch (ResponseException expected) {
		}
	}

	@Test
	public void restClientEncodesParametersAndTurnsAnErrorStatusIntoServiceException() throws Exception {
		StubBackend stub = StubBackend.start(0);
		stub.useAsProxy();
		try {
			RestClient rest = new DefaultRestClient(HttpClientFactory.createHttpClient(), "test");
			HttpGet get = rest.createGet(ServiceClient.getBaseUrl() + "EnterpriseWcf.svc/GetList",
					new BasicNameValuePair("m", "{ 'searchstr': '维修'}"));
			assertEquals("http://app.portal.example/Services/EnterpriseWcf.svc/GetList?m=%7B+%27searchstr%27%3A+%27%E7%BB%B4%E4%BF%AE%27%7D",
					get.getURI().toString());
			EnterprisePage page = rest.execute(get, new EnterpriseParser());
			assertEquals("老王家电维修部", page.getList().get(0).getName());
			try {
				rest.execute(rest.createGet(ServiceClient.getBaseUrl() + "Missing.svc/GetList"), new NoticeParser());
				fail();
			} catch (ServiceException expected) {
			}
		} finally {
			stub.stop();
		}
	}
}
