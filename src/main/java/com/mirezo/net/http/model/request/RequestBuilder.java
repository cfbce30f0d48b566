/*
 * Thin subclass of OkHttp's Request.Builder with a static factory returning a new empty builder.
 */
package com.mirezo.net.http.model.request;

public class RequestBuilder extends okhttp3.Request.Builder {

  public static RequestBuilder create() {
    return new RequestBuilder();
  }

}
