/*
 * hitWebservice builds the form body first, then opens the connection with ApiReader's timeouts,
 * writes the body and hands the connection to ApiReader.readBody. A status of 400 or more
 * therefore also yields null. The connection is disconnected in every outcome.
 */
package network;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the parameters as a url-encoded form POST and returns the response body, or null when
 * the server can't be reached.
 */
public class ApiReaderWithPost {

    public String hitWebservice(String url, HashMap<String, String> parameters) {
        StringBuilder form = new StringBuilder();
        // HashMap gives no fixed order, so the order of the pairs in the body can vary. Keys and
        // values are percent-encoded, and a null value is sent as empty, so {a: null} becomes
        // "a=".
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            // A separator goes before every pair except the first, so two entries give
            // "k1=v1&k2=v2".
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(Uri.encode(entry.getKey())).append('=')
                    .append(Uri.encode(entry.getValue() == null ? "" : entry.getValue()));
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(ApiReader.TIMEOUT_MILLIS);
            connection.setReadTimeout(ApiReader.TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Getting the output stream starts the request, so the body must be written and closed
            // before readBody asks for the response.
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            return ApiReader.readBody(connection);
        } catch (IOException e) {
            Log.e("ApiReaderWithPost", "POST failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
