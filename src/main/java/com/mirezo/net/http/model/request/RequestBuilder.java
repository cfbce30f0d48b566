package com.mirezo.net.http.model.request;

import c.z;

public class RequestBuilder extends z.a_2 {

  /**
   * Static factory so that chained calls can start from create().
   */
  public static RequestBuilder create() {
    return new RequestBuilder();
  }

}
