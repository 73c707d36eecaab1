/*
 * Each call returns a new DefaultHttpClient. Its route planner keeps the ProxySelector that was
 * the default at creation time, along with the connection manager's scheme registry.
 */
package com.net.rest.client;

import java.net.ProxySelector;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;

/**
 * 创建HttpClient，其路由按JVM的代理设置（http.proxyHost/http.proxyPort）
 */
public class HttpClientFactory {

    public static DefaultHttpClient createHttpClient() {
        DefaultHttpClient client = new DefaultHttpClient();
        client.setRoutePlanner(new ProxySelectorRoutePlanner(
                client.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
        return client;
    }
}
