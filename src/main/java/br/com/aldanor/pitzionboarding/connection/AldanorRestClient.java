/*
 * Sends HTTP requests to one API host through a single static AsyncHttpClient that every caller
 * shares. The static block sets the JSON headers and retry settings once. Each get or post then
 * sets the X-API-TOKEN header on that shared client before sending, so the token set last stays on
 * the client for later requests. Relative routes are joined to BASE_URL, and a system property can
 * override that base.
 */
package br.com.aldanor.pitzionboarding.connection;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.HttpEntity;

import java.util.Map;

public class AldanorRestClient {

  private static final String BASE_URL = System.getProperty("onboarding.api.url", "https://api.onboarding.example");
  public static final String BASE_SITE_URL = "https://api.onboarding.example";

  private static final AsyncHttpClient client = new AsyncHttpClient();

  static {
    client.addHeader("Content-Type", "application/json");
    client.addHeader("Accept", "json");
    // Allows up to two retries, with 12000 ms as the timeout value.
    client.setMaxRetriesAndTimeout( 2, 12000 );
  }

  public static void get(String url, RequestParams params, String token, AsyncHttpResponseHandler responseHandler) {
    client.addHeader("X-API-TOKEN", token);
      client.get(getAbsoluteUrl(url), params, responseHandler);
  }


  public static void post(android.content.Context context, String url, HttpEntity entity, String token, ResponseHandlerInterface responseHandler) {
    String absoluteUrl = getAbsoluteUrl(url);

    client.addHeader("X-API-TOKEN", token);
    client.post(context, absoluteUrl, entity, "application/json", responseHandler);
  }

  /**
   * Behaves like the other post; only the order of the token and entity arguments differs.
   */
  public static void post(android.content.Context context, String url, String token, HttpEntity entity, ResponseHandlerInterface responseHandler) {
    String absoluteUrl = getAbsoluteUrl(url);
    client.addHeader("X-API-TOKEN", token);

    client.post(context, absoluteUrl, entity, "application/json", responseHandler);
  }

  public static String full_path(String url, Map<String, String> params){
    // Values are appended without encoding and a trailing separator is kept, so "/x" with {a=1}
    // gives BASE_URL + "/x?a=1&".
    String path = BASE_URL + url + "?";
    for( String key : params.keySet() ){
      path += key + "=" + params.get(key) + "&";
    }
    Log.e("TESTE", getAbsoluteUrl(url));
    return path;
  }

  private static String getAbsoluteUrl(String relativeUrl) {
    return BASE_URL + relativeUrl;
  }



}
