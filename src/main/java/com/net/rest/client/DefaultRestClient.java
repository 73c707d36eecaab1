/*
 * Sends GET requests through a DefaultHttpClient and turns each response body into a ParseResult.
 * createGet builds the url with encoded query parameters. execute runs the request, turns protocol
 * failures and non-2xx codes into exceptions tagged with name, then passes the body to
 * JsonResponseParser.parse.
 */
package com.net.rest.client;

import com.b.a.parser.ResponseParser;
import com.b.a.result.JsonResponseParser;
import com.b.a.result.ParseResult;
import com.net.rest.exception.RequestException;
import com.net.rest.exception.ResponseException;
import com.net.rest.exception.ServiceException;

import java.io.IOException;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 基于DefaultHttpClient的RestClient
 */
public class DefaultRestClient implements RestClient {

    private final DefaultHttpClient client;
    /**
     * Prefixed to every exception message, for example "svc: HTTP 404".
     */
    private final String name;

    public DefaultRestClient(DefaultHttpClient client, String name) {
        this.client = client;
        this.name = name;
    }

    @Override
    public HttpGet createGet(String url, NameValuePair... params) {
        // Parameters are UTF-8 form-encoded and joined with &; with none, the url still ends in
        // "?".
        return new HttpGet(url + "?" + URLEncodedUtils.format(Arrays.asList(params), "UTF-8"));
    }

    /**
     * 非2xx状态抛出ServiceException，请求无法发送抛出RequestException，JSON有误抛出ResponseException
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ParseResult> T execute(HttpGet request, ResponseParser parser)
            throws RequestException, ResponseException, ServiceException, IOException {
        HttpResponse response;
        try {
            response = client.execute(request);
        } catch (ClientProtocolException e) {
            throw new RequestException(name + ": " + e.getMessage());
        }
        int status = response.getStatusLine().getStatusCode();
        // The body is read before the status check, so the entity is consumed on error responses
        // too.
        String body = EntityUtils.toString(response.getEntity(), "UTF-8");
        if (status < 200 || status >= 300) {
            throw new ServiceException(name + ": HTTP " + status);
        }
        // The cast to T is unchecked, so a parser that returns another ParseResult type fails
        // where the caller assigns the result.
        return (T) JsonResponseParser.parse(parser, body);
    }
}
