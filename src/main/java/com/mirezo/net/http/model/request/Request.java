/*
 * Describes one HTTP call as a chainable mutable object: URL, method label, headers, parameters,
 * file parameters, retry count and timeout. execute passes the object to a new RequestExecutor,
 * which returns an Observable of the requested type. Its maps are TreeMaps created on first use,
 * so their getters return null until an entry is added, and keys iterate in sorted order.
 */
package com.mirezo.net.http.model.request;

import io.reactivex.Observable;

import com.google.gson.Gson;
import com.mirezo.net.http.RequestExecutor;
import com.mirezo.net.http.model.file.FileParameter;

import java.util.HashMap;
import java.util.TreeMap;

public class Request {

  private static final String tag = Request.class.getSimpleName();

  private String url;
  /**
   * Method is kept as the exact strings "Get" or "Post", set by useGet and usePost.
   */
  private String method = "Get";
  private TreeMap<String, String> headers;
  private TreeMap<String, String> parameters;
  private TreeMap<String, FileParameter> fileParameters;

  /**
   * Defaults to 3 unless setRetryCount overrides it.
   */
  private int retryCount = 3;

  private TreeMap<String, String> submitParameters;

  private Gson gson;

  private long timeout = 30L;

  private HashMap<String, Object> requestConfigurations;

  public Request() {
  }

  private Request(String url) {
    this.url = url;
  }

  public static Request create(String url) {
    return new Request(url);
  }

  /**
   * Each call builds a new executor that reads this request's state at that moment.
   */
  public <T> Observable<T> execute(Class<T> clazz) {
    return new RequestExecutor().execute(this, clazz);
  }

  public Request setRetryCount(int retryCount) {
    this.retryCount = retryCount;
    return this;
  }

  /**
   * The value goes through String.valueOf, so null is stored as the text "null", unlike
   * addParameter; repeating a name replaces its earlier value.
   */
  public Request addHeader(String name, Object value) {
    if (headers == null) {
      headers = new TreeMap<>();
    }
    headers.put(name, String.valueOf(value));
    return this;
  }

  /**
   * The request's own Gson takes priority, and the caller's fallback is used only while that field
   * is null.
   */
  public Gson resolveGson(Gson fallback) {

    if (gson != null) {
      return gson;
    }

    return fallback;
  }

  public String getUrl() {
    return url;
  }

  public void setSubmitParameters(TreeMap<String, String> submitParameters) {
    this.submitParameters = submitParameters;
  }

  public Request addParameter(String key, Object value) {

    // Null values are dropped entirely, so addParameter("page", null) as the first call leaves the
    // parameter map null.
    if (value == null) {
      return this;
    }

    if (parameters == null) {
      parameters = new TreeMap<>();
    }

    // Repeated keys overwrite: addParameter("a", 1).addParameter("a", 2) yields {a=2}.
    parameters.put(key, String.valueOf(value));

    return this;
  }

  public String getMethod() {
    return method;
  }

  public Request useGet() {
    method = "Get";
    return this;
  }

  public Request usePost() {
    method = "Post";
    return this;
  }

  public int getRetryCount() {
    return retryCount;
  }

  public TreeMap<String, String> getHeaders() {
    return headers;
  }

  public TreeMap<String, String> getParameters() {
    return parameters;
  }

  public TreeMap<String, FileParameter> getFileParameters() {
    return fileParameters;
  }

  public long getTimeout() {
    return timeout;
  }

  public TreeMap<String, String> getSubmitParameters() {
    return submitParameters;
  }

  @Override
  public String toString() {
    // Output omits retryCount, timeout and the Gson instance.
    return "XRequest{"
        + "url='"
        + url
        + '\''
        + ", method='"
        + method
        + '\''
        + ", headers="
        + headers
        + ", parameters="
        + parameters
        + ", fileParameters="
        + fileParameters
        + ", submitParameters="
        + submitParameters
        + ", requestConfigurations="
        + requestConfigurations
        + '}';
  }

}
