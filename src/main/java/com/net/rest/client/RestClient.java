package com.net.rest.client;

import com.b.a.parser.ResponseParser;
import com.b.a.result.ParseResult;
import com.net.rest.exception.RequestException;
import com.net.rest.exception.ResponseException;
import com.net.rest.exception.ServiceException;

import java.io.IOException;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;

/**
 * REST客户端：构造GET请求，发送并解析返回的JSON
 */
public interface RestClient {

    /**
     * @return url?p1=v1&...，参数值按UTF-8编码
     */
    HttpGet createGet(String url, NameValuePair... params);

    <T extends ParseResult> T execute(HttpGet request, ResponseParser parser)
            throws RequestException, ResponseException, ServiceException, IOException;
}
