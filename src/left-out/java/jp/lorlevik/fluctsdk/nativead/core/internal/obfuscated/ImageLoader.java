/*
 * Fetches one image over HTTP and decodes it into a Bitmap, returning the status code, content
 * type and bitmap together. load asks HttpFetcher for the URL with the accept list from MimeTypes
 * and decides from the Content-Type whether to decode. It closes the response in a finally block,
 * so the stream and connection are released even when decoding throws.
 */
package jp.lorlevik.fluctsdk.nativead.core.internal.obfuscated;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

    @NonNull
    private final HttpFetcher fetcher = new HttpFetcher();

    /**
     * A missing Content-Type and the generic octet-stream type both count as images, so unlabelled
     * responses are still decoded. Any other type must be known to MimeTypes once its parameters
     * are stripped: "image/png; q=1" is checked as "image/png".
     */
    public static boolean isImage(@Nullable String contentType) {
        if (contentType == null) {
            return true;
        }
        contentType = stripParameters(contentType);
        if ("application/octet-stream".equals(contentType)) {
            return true;
        }
        return MimeTypes.fromMimeType(contentType) != null;
    }

    @NonNull
    public ImageResult load(@NonNull URL url) throws IOException {
        HttpFetcher.HttpResponse response = fetcher.fetch(url, MimeTypes.getAcceptTypes());
        try {
            String contentType = response.getContentType();
            // Decoding is attempted whatever the status code is, provided the type passes; judging
            // the status is left to the caller.
            Bitmap bitmap = isImage(contentType) ? decode(response.getStream()) : null;

            return new ImageResult(response.getStatusCode(), contentType, bitmap);
        } finally {
            response.close();
        }
    }

    @NonNull
    public static String stripParameters(@NonNull String value) {
        // Cuts at the first semicolon and trims: " image/jpeg ;x=1" becomes "image/jpeg". Without
        // a semicolon, only surrounding whitespace is removed.
        final int v = value.indexOf(';');
        return v >= 0 ? value.substring(0, v).trim() : value.trim();
    }

    @Nullable
    private static Bitmap decode(@Nullable final InputStream stream) {
        if (stream == null) {
            return null;
        }
        // BitmapFactory.decodeStream returns null for bytes it cannot decode, so a null bitmap can
        // mean no stream, a non-image type, or undecodable data.
        return BitmapFactory.decodeStream(new BufferedInputStream(stream));
    }

    public static class ImageResult {
        private final int statusCode;
        @Nullable
        private final String contentType;
        @Nullable
        private final Bitmap bitmap;

        public ImageResult(int statusCode, @Nullable String contentType, @Nullable Bitmap bitmap) {
            this.statusCode = statusCode;
            this.contentType = contentType;
            this.bitmap = bitmap;
        }

        @Nullable
        public Bitmap getBitmap() {
            return bitmap;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}
