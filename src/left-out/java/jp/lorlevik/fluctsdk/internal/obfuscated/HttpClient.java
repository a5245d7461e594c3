/*
 * Sends one HTTP request described by a Request and returns an AdResponse2 holding the request,
 * the status code and the response body as text. execute opens the connection, copies the method
 * and headers, applies the timeout and writes the body for POST. It then reads either the normal
 * or the error stream, and disconnects and closes the streams on both the success and the failure
 * path. A timeout set through setTimeout applies from the next execute call on.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.Map;

import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import jp.lorlevik.fluctsdk.shared.HttpMethod;
import jp.lorlevik.fluctsdk.shared.Request;

public class HttpClient {
    /**
     * Used as both the connect and the read timeout, in milliseconds; the default is 5000.
     */
    private int timeoutMillis = 5000;

    public AdResponse2 execute(Request request) throws IOException {
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        BufferedReader bufferedReader = null;
        int responseCode;
        String str;
        try {
            httpURLConnection = (HttpURLConnection) request.getUrl().openConnection();
            httpURLConnection.setRequestMethod(request.getMethod().toString());
            for (Map.Entry<String, String> entry : request.getHeader().entrySet()) {
                httpURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            httpURLConnection.setConnectTimeout(this.timeoutMillis);
            httpURLConnection.setReadTimeout(this.timeoutMillis);
            // A body is written only for POST with a non-null body, so other methods send nothing
            // even when a body is set. setDoOutput must be called before getOutputStream.
            if (request.getMethod() != HttpMethod.POST || request.getBody() == null) {
                outputStream = null;
            } else {
                httpURLConnection.setDoOutput(true);
                outputStream = httpURLConnection.getOutputStream();
                String body = request.getBody();
                Locale locale = Locale.ROOT;
                LorlevikInternalLog.dLarge("HttpClient", "requestBody: " + body);
                outputStream.write(body.getBytes());
            }
            responseCode = httpURLConnection.getResponseCode();
            str = "";
            InputStream inputStream;
            // HttpURLConnection.getInputStream throws for 4xx and 5xx statuses, so those codes
            // read the error stream instead. That stream may be null, which leaves the body empty.
            if ((responseCode / 100 == 4) || (responseCode / 100 == 5)) {
                inputStream = httpURLConnection.getErrorStream();
            } else {
                inputStream = httpURLConnection.getInputStream();
            }
            if (inputStream != null) {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                // readLine strips line terminators and the lines are joined with no separator, so
                // a body of "a\nb" comes back as "ab".
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
                str = sb.toString();
            }
        } catch (Throwable th) {
            // On any failure the connection is disconnected and both streams are closed, with
            // close errors only logged, before the original throwable is rethrown.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LorlevikInternalLog.w("HttpClient", e);
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    LorlevikInternalLog.w("HttpClient", e);
                }
            }
            throw th;
        }
        httpURLConnection.disconnect();
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                LorlevikInternalLog.w("HttpClient", e);
            }
        }
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                LorlevikInternalLog.w("HttpClient", e);
            }
        }
        LorlevikInternalLog.d("HttpClient", "responseCode: %d", Integer.valueOf(responseCode));
        LorlevikInternalLog.d("HttpClient", "responseBody: %s", str);
        return new AdResponse2(request, responseCode, str);
    }

    public void setTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
