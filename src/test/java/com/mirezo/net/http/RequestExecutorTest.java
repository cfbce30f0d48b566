/*
 * Runs RequestFactory requests against a loopback HttpServer on a free port. Its /echo context
 * returns, as JSON, the method, raw parameters and token header it received, and /missing returns
 * 404 with no body. Each test builds a request, executes it into Echo and blocks on the first
 * emission, or checks the stream for an error.
 */
package com.mirezo.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.mirezo.net.http.model.request.RequestFactory;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestExecutorTest {

    /** What the loopback server saw: method, parameters as sent, and the token header. */
    static class Echo {
        String method;
        String params;
        String token;
    }

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back into base once the server
        // starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            Echo echo = new Echo();
            echo.method = exchange.getRequestMethod();
            // A POST body is read whole, since the \A delimiter matches only the input's start and
            // next() returns everything; for a GET the raw, still-encoded query is used.
            echo.params = "POST".equals(echo.method)
                    ? new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next()
                    : exchange.getRequestURI().getRawQuery();
            echo.token = exchange.getRequestHeaders().getFirst("token");
            // The JSON field names match Echo's, so the reply parses back into the same class.
            byte[] body = new Gson().toJson(echo).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 sends no response body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getSendsParametersInTheQueryAndParsesTheBody() {
        // Parameters are added as reps then name but expected as name then reps, so the sent order
        // is not the order of the addParameter calls.
        Echo echo = new RequestFactory().newRequest(base + "/echo")
                .addHeader("token", "t1")
                .addParameter("reps", 12)
                .addParameter("name", "squat")
                .useGet()
                .execute(Echo.class)
                .blockingFirst();
        assertEquals("GET", echo.method);
        // The app's interceptors (MeiApplication boots in every test) append their own parameters.
        assertTrue(echo.params, echo.params.startsWith("name=squat&reps=12"));
        assertEquals("t1", echo.token);
    }

    @Test
    public void postSendsParametersAsAFormBody() {
        Echo echo = new RequestFactory().newRequest(base + "/echo")
                .addParameter("goods", 3)
                .addParameter("payType", 1)
                .usePost()
                .execute(Echo.class)
                .blockingFirst();
        assertEquals("POST", echo.method);
        // An exact match, so unlike the query in the GET test, the POST body carries no extra
        // parameters.
        assertEquals("goods=3&payType=1", echo.params);
    }

    @Test
    public void errorStatusReachesTheObserverAsAnError() {
        // No method is chosen, so the default applies; a 404 must reach the observer as an
        // IOException instead of a parsed Echo.
        new RequestFactory().newRequest(base + "/missing")
                .execute(Echo.class)
                .test()
                .assertError(IOException.class);
    }
}
