/*
 * Exercises the 便民服务 page. It covers the class buttons, the enterprise lists they open with call
 * confirmation and contact pages, and keyword versus unit-name search. The last test puts a
 * short-lived HTTP server in place of the stub to capture the query the app sends.
 */
package com.dorlevex.hongdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;

/** 便民服务 class buttons and keyword search. */
public class ConvenienceServiceTest extends AppTestSupport {

	private void openConvenience() {
		launch();
		tapHome("便民服务");
		// 医药健康 is a class button loaded from the stub, so its presence means the page has finished
		// loading.
		waitUntil(() -> shown(top()).contains("医药健康"));
	}

	private void search(String text) {
		// Only one value is given, so only the first input field is filled.
		type(text);
		click(top(), "查询");
	}

	@Test
	public void classButtonsListEnterprisesWithContactAndCall() {
		openConvenience();
		ViewGroup rows = top().findViewById(R.id.layout);
		// Buttons come in rows of two, so three classes give one full row and one row with a
		// single button.
		assertEquals(2, rows.getChildCount());
		assertEquals("餐饮美食\n家电维修\n", shown(rows.getChildAt(0)));
		assertEquals("医药健康\n", shown(rows.getChildAt(1)));

		click(top(), "餐饮美食");
		waitUntil(() -> shown(top()).contains("联系电话"));
		String list = shown(top()).replaceAll("\n+", "\n");
		// An enterprise without a phone shows 未登记 in its place.
		assertTrue(list, list.contains("红盾餐饮有限公司\n0571-88001234\n西湖茶餐厅\n未登记\n"));
		assertFalse(list, list.contains("红盾科技"));

		click(top(), "0571-88001234");
		confirmCall(main, "0571-88001234");

		click(top(), "红盾餐饮有限公司");
		String contact = shown(top()).replaceAll("\n+", "\n");
		assertTrue(contact, contact.startsWith("便  民  服  务\n单位名称\n红盾餐饮有限公司\n经营地址\n杭州市西湖区文三路1号\n联系电话\n0571-88001234\n"));
	}

	/** 关键词 (the default) searches name, scope and address; 单位名称 only the name. */
	@Test
	public void keywordAndUnitNameSearch() {
		openConvenience();
		// Input made only of spaces counts as empty.
		search("  ");
		assertEquals("请输入内容！", toast());

		search("解放路");
		waitUntil(() -> shown(top()).contains("康泰大药房有限公司"));

		main.findViewById(R.id.btn_back).performClick();
		waitUntil(() -> shown(top()).contains("医药健康"));
		click(top(), "单位名称");
		assertEquals("输入单位名称", ((TextView) top().findViewById(R.id.et_bianming)).getHint().toString());
		// With 单位名称 selected, an address word matches nothing while part of the name does.
		search("解放路");
		waitUntil(() -> "未查询到数据！".equals(toast()));
		search("康泰");
		waitUntil(() -> shown(top()).contains("康泰大药房有限公司"));
	}

	/** Quotes and backslashes in the keyword reach the service as typed. */
	@Test
	public void keywordIsSentWithQuotesEscaped() throws Exception {
		openConvenience();
		List<String> sent = new CopyOnWriteArrayList<>();
		HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		recorder.createContext("/", exchange -> {
			// The m parameter of each request is URL-decoded and kept.
			for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
				if (pair.startsWith("m=")) {
					sent.add(URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8));
				}
			}
			// An empty result makes the app toast 未查询到数据, which tells the test that the request
			// completed.
			byte[] body = "{\"total\":\"0\",\"rows\":[]}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		recorder.start();
		// Only the proxy port is changed; useAsProxy in finally points it back at the stub.
		System.setProperty("http.proxyPort", String.valueOf(recorder.getAddress().getPort()));
		try {
			search("老王's \\店");
			waitUntil(() -> "未查询到数据！".equals(toast()));
		} finally {
			stub.useAsProxy();
			recorder.stop(0);
		}
		assertEquals(1, sent.size());
		// Exactly one request was sent. Its m value parses as JSON, and the keyword's quote and
		// backslash come back unchanged in searchstr.
		assertEquals("老王's \\店", new JSONObject(sent.get(0)).getString("searchstr"));
	}
}
