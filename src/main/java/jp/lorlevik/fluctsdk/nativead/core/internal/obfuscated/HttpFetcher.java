/*
 * Opens a GET connection and returns its status, body stream and Content-Type wrapped in an
 * HttpResponse, leaving the connection open for the caller to read. The caller owns that response
 * and must close it, which closes the stream and then disconnects. If an IOException occurs during
 * setup, the connection is disconnected here before the exception is rethrown. The Accept header
 * is built from the optional type list.
 */
package jp.lorlevik.fluctsdk.nativead.core.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class HttpFetcher {

    @NonNull
    public HttpResponse fetch(@NonNull URL url, @Nullable List<String> accepts) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("GET");
            // Allows 5000 ms each for connect and read; a stalled server raises
            // SocketTimeoutException, an IOException, which goes through the catch below.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);

            String accept = joinAccept(accepts);
            // No Accept header is sent when the list is null or empty, because joinAccept then
            // returns null.
            if (accept != null) {
                connection.setRequestProperty("Accept", accept);
            }

            final int statusCode = connection.getResponseCode();
            final InputStream stream;
            // For statuses of 400 and above, HttpURLConnection.getInputStream throws, so the error
            // stream is taken instead; it may be null when the server sent no body, which is why
            // stream is nullable.
            if (statusCode >= 400) {
                stream = connection.getErrorStream();
            } else {
                stream = connection.getInputStream();
            }

            final String contentType = connection.getContentType();

            return new HttpResponse(statusCode, stream, contentType, connection);
        } catch (IOException e) {
            // Disconnecting before the rethrow releases the half-open connection; the caller still
            // receives the original exception.
            connection.disconnect();
            throw e;
        }
    }

    @NonNull
    public HttpResponse fetch(@NonNull URL url) throws IOException {
        return fetch(url, null);
    }

    @Nullable
    public static String joinAccept(@Nullable List<String> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(s);
        }

        return sb.toString();
    }

    public static class HttpResponse implements Closeable {

        private final int statusCode;
        @Nullable
        private final InputStream stream;
        @Nullable
        private final String contentType;
        @NonNull
        private final HttpURLConnection connection;

        public HttpResponse(int statusCode, @Nullable InputStream stream, @Nullable String contentType, @NonNull HttpURLConnection connection) {
            this.statusCode = statusCode;
            this.stream = stream;
            this.contentType = contentType;
            this.connection = connection;
        }

        @Nullable
        public InputStream getStream() {
            return stream;
        }

        @Nullable
        public String getContentType() {
            return contentType;
        }

        public int getStatusCode() {
            return statusCode;
        }

        @Override
        public void close() {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            connection.disconnect();
        }
    }
}
