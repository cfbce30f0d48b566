/*
 * Stateless factory that creates Request objects for a URL through Request.create.
 */
package com.mirezo.net.http.model.request;

public class RequestFactory {

  public Request newRequest(String url) {
    return Request.create(url);
  }

}
