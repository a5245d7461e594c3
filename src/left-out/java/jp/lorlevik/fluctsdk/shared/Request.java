/*
 * Describes an HTTP request (URL, method, headers, body), and only its Builder can create one. The
 * Builder collects a URL string, a method that defaults to GET, headers and query parameters.
 * build then appends the encoded parameters to the URL and parses the result into a java.net.URL.
 * A Builder can also start from an existing Request to derive a changed copy.
 */
package jp.lorlevik.fluctsdk.shared;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import unnamed.Logger;

public class Request {
    private final URL mUrl;
    private final HttpMethod mMethod;
    private final Map<String, String> mHeader;
    private final String mBody;

    private Request(
            URL url,
            HttpMethod method,
            String body,
            Map<String, String> header) {
        this.mUrl = url;
        this.mMethod = method;
        this.mBody = body;
        this.mHeader = header;
    }

    public String getBody() {
        return mBody;
    }

    public Map<String, String> getHeader() {
        return mHeader;
    }

    public HttpMethod getMethod() {
        return mMethod;
    }

    public URL getUrl() {
        return mUrl;
    }

    public static class Builder {
        private String mUrl;
        private HttpMethod mMethod;
        private final Map<String, String> mHeader;
        private final Map<String, String> mQueryParameter;
        private String mBody;

        public Builder(String url) {
            this.mUrl = url;
            this.mMethod = HttpMethod.GET;
            this.mHeader = new HashMap<>();
            this.mQueryParameter = new HashMap<>();
        }

        /**
         * The header map is the source request's own map, so headers added here also appear in
         * that Request. Query parameters start empty because any earlier ones are already part of
         * the URL string.
         */
        public Builder(Request request) {
            this.mUrl = request.getUrl().toString();
            this.mMethod = request.getMethod();
            this.mHeader = request.getHeader();
            this.mBody = request.getBody();
            this.mQueryParameter = new HashMap<>();
        }

        public Builder addHeader(String name,
                                 String value) {
            mHeader.put(name, value);
            return this;
        }

        /**
         * Only the value is URL-encoded, not the name. A repeated name replaces the earlier value,
         * and because a HashMap holds them the parameters come out in no fixed order.
         */
        public Builder addQueryParameter(@NonNull String parameterName,
                                         @NonNull String parameterValue) {
            mQueryParameter.put(parameterName, UrlEncoder.urlEncode(parameterValue));
            return this;
        }

        public Builder body(String body) {
            this.mBody = body;
            return this;
        }

        /**
         * Example: a URL ending in "?x=1" plus one parameter a=b becomes "...?x=1&a=b", while a
         * URL without "?" gets "?a=b". The loop leaves a trailing "&", which is deleted before
         * joining. Returns null, after logging a warning, when the final string is not a valid
         * URL.
         */
        public Request build() {
            if (!mQueryParameter.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                if (mUrl.contains("?")) {
                    sb.append("&");
                } else {
                    sb.append("?");
                }
                for (Map.Entry<String, String> entry : mQueryParameter.entrySet()) {
                    sb.append(entry.getKey());
                    sb.append("=");
                    sb.append(entry.getValue());
                    sb.append("&");
                }
                sb.delete(sb.length() - 1, sb.length());

                this.mUrl = this.mUrl + sb.toString();
            }

            URL url;
            try {
                url = new URL(this.mUrl);
            } catch (MalformedURLException e) {
                Logger.warn(mUrl, "illegal URL: " );
                return null;
            }
            return new Request(url, mMethod, mBody, mHeader);
        }

        public Builder method(HttpMethod method) {
            this.mMethod = method;
            return this;
        }
    }
}
