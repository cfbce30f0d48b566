/*
 * Lazily builds TLS settings from the platform's default trust store. The first getter call
 * creates an X509 trust manager from the default TrustManagerFactory, then a TLS SSLContext that
 * uses it and its socket factory. It also takes HttpsURLConnection's default hostname verifier,
 * and later calls reuse these fields.
 */
package com.mirezo.net.http.ssl;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllSslSettings extends SslSettings {

  @Override
  protected void initialize() throws KeyManagementException, NoSuchAlgorithmException {
    // hostnameVerifier is assigned last and serves as the done marker, so if an earlier step
    // throws it stays null and the next call retries the whole setup.
    if (hostnameVerifier == null) {
      synchronized (this) {
        if (hostnameVerifier == null) {
          trustManager = defaultTrustManager();

          SSLContext sslContext = SSLContext.getInstance("TLS");
          sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
          socketFactory = sslContext.getSocketFactory();

          hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

        }
      }
    }
  }

  private static X509TrustManager defaultTrustManager() throws KeyManagementException, NoSuchAlgorithmException {
    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    try {
      // A null KeyStore makes the factory load the system's default trusted certificates. A
      // KeyStoreException is wrapped so the method keeps its declared exception types.
      factory.init((KeyStore) null);
    } catch (KeyStoreException e) {
      throw new KeyManagementException(e);
    }
    // The first X509 manager found is returned; if there is none, NoSuchAlgorithmException is
    // thrown.
    for (TrustManager manager : factory.getTrustManagers()) {
      if (manager instanceof X509TrustManager) {
        return (X509TrustManager) manager;
      }
    }
    throw new NoSuchAlgorithmException("No X509TrustManager available");
  }

}
