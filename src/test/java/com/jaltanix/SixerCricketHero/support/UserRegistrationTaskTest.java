/*
 * Runs UserRegistrationTask against a local JDK HttpServer. It checks that the params are posted
 * form-encoded and that a 200 body reaches the callback on the main thread. A 500 status or an
 * unreachable port instead gives an empty string.
 */
package com.jaltanix.SixerCricketHero.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserRegistrationTaskTest
{
        /**
         * One-element arrays let the lambdas write results. result[0] is the body and result[1] is
         * the thread that ran the callback.
         */
        private final String[] posted = new String[1];
        private final Object[] result = new Object[2];

        private void post(String url) throws Exception
        {
                UserRegistrationTask task = new UserRegistrationTask(body ->
                {
                        result[0] = body;
                        result[1] = Thread.currentThread();
                });
                task.setParams(Arrays.asList(new BasicNameValuePair("name", "Ravi K")));
                task.execute((Object[])new String[] {url});
                // get() waits up to 10 s for the background work. The callback is then queued on
                // the main looper, and idle() runs it.
                task.get(10, TimeUnit.SECONDS);
                shadowOf(Looper.getMainLooper()).idle();
        }

        @Test
        public void theFormIsPostedAndTheBodyComesBackOnTheUiThreadOnlyFor200() throws Exception
        {
                // Port 0 lets the system choose a free port, which is read back from getAddress().
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                for(int status : new int[] {200, 500})
                {
                        server.createContext("/" + status, exchange ->
                        {
                                posted[0] = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
                                byte[] body = "welcome\nback".getBytes("UTF-8");
                                exchange.sendResponseHeaders(status, body.length);
                                try(OutputStream out = exchange.getResponseBody())
                                {
                                        out.write(body);
                                }
                        });
                }
                server.start();
                String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                try
                {
                        post(url + 200);
                        assertEquals("name=Ravi+K", posted[0]);
                        // The body comes back with a newline after each line, so "welcome\nback"
                        // becomes "welcome\nback\n".
                        assertEquals("welcome\nback\n", result[0]);
                        assertSame(Looper.getMainLooper().getThread(), result[1]);

                        post(url + 500);
                        // result is reused, so "" here shows that the callback ran again for the
                        // 500 response.
                        assertEquals("", result[0]);
                        // Nothing listens on port 1, so the connection fails and the callback
                        // still gets "".
                        post("http://127.0.0.1:1/");
                        assertEquals("", result[0]);
                }
                finally
                {
                        // stop(0) closes the server at once, even when an assert failed.
                        server.stop(0);
                }
        }
}
