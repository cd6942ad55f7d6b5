/*
 * Fetches a URL's body as UTF-8 text over a blocking HttpURLConnection. It has to run off the main
 * thread, where Android forbids network calls.
 */
package com.brivetec.home.company_20.model;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler {

    /**
     * GETs the URL and returns the body, or null when the request fails.
     */
    public String makeServiceCall(String reqUrl) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            // getInputStream throws on error status codes, so any failing response ends in the
            // catch and returns null.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                // The connection is released even when reading fails.
                conn.disconnect();
            }
        } catch (Exception e) {
            Log.e("HttpHandler", "makeServiceCall: " + e.getMessage());
            return null;
        }
    }
}
