/*
 * Template for TLS settings: each getter first calls the subclass's initialize and then returns
 * the protected field it filled. Because initialize runs on every getter call, implementations
 * must make repeat calls cheap and must assign all three fields there.
 */
package com.mirezo.net.http.ssl;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public abstract class SslSettings {

  protected HostnameVerifier hostnameVerifier;
  protected SSLSocketFactory socketFactory;
  protected X509TrustManager trustManager;

  public HostnameVerifier getHostnameVerifier() throws KeyManagementException, NoSuchAlgorithmException {
    initialize();
    return this.hostnameVerifier;
  }

  public SSLSocketFactory getSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
    initialize();
    return this.socketFactory;
  }

  public X509TrustManager getTrustManager() throws KeyManagementException, NoSuchAlgorithmException {
    initialize();
    return this.trustManager;
  }

  /**
   * Must leave hostnameVerifier, socketFactory and trustManager set, or the getters return null.
   */
  protected abstract void initialize() throws KeyManagementException, NoSuchAlgorithmException;

}
