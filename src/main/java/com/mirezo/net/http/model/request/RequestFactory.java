package com.mirezo.net.http.model.request;

public class RequestFactory {

  /**
   * The argument is passed on as the URL of the new request.
   */
  public Request newRequest(String name) {
    return Request.create(name);
  }

}
