/*
 * Reads a raw resource as text away from the calling thread and delivers the result to a
 * ResourceCallback through a Handler. loadAsync starts a new HandlerThread for each call and reads
 * the whole resource there, decoding it with the chosen charset (UTF-8 by default). It then posts
 * either a ResourceText or a ResourceError to the given handler. load does the same with a handler
 * on the main looper, so its callback runs on the main thread. Each call therefore costs one
 * short-lived worker thread, which quits after its single read.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class StringResourceLoader {
    @NonNull
    private final Context context;

    private final int resourceId;

    @NonNull
    private final ResourceCallback callback;

    @NonNull
    private final Charset charset;

    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    public StringResourceLoader(@NonNull Context context, int resourceId, @NonNull ResourceCallback callback) {
        this(context, resourceId, callback, UTF8_CHARSET);
    }

    public StringResourceLoader(@NonNull Context context, int resourceId, @NonNull ResourceCallback callback, @NonNull Charset charset) {
        this.context = context;
        this.resourceId = resourceId;
        this.callback = callback;
        this.charset = charset;
    }

    public void load() {
        // The worker keeps using this Context's resources until the read finishes, while the
        // callback is delivered on the main looper.
        loadAsync(new Handler(context.getMainLooper()));
    }

    public void loadAsync(@NonNull final Handler handler) {
        final HandlerThread thread = new HandlerThread(
                "jp.lorlevik.fluctsdk.internal.io.StringResourceLoader.ioThread"
        );
        thread.start();

        // Posting the Runnable to the new thread's looper runs the read on that thread. The
        // finally block quits the thread even if reading throws, so one thread serves exactly one
        // read.
        new Handler(thread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    readText();

                } finally {
                    thread.quit();
                }
            }

            private void readText() {
                final Resources resources
                        = context.getResources();
                final String text;
                try {
                    final InputStream stream = resources.openRawResource(resourceId);
                    try {
                        // The buffer is sized by available() and filled by a single read, and only
                        // the bytes that read reports are decoded.
                        final byte[] bytes = new byte[stream.available()];
                        final int read = stream.read(bytes);
                        text = new String(bytes, 0, read, charset);

                    } finally {
                        stream.close();
                    }

                } catch (IOException e) {
                    // A missing resource and an IO failure are both posted as ResourceError and
                    // return early, so postText is reached only after a read that succeeded.
                    postError(handler, e);
                    return;

                } catch (Resources.NotFoundException e) {
                    postError(handler, e);
                    return;
                }

                // Posted rather than called directly, so the callback runs on the handler's thread
                // and not on the worker.
                postText(handler, text);
            }
        });
    }

    private void postError(@NonNull Handler handler, @NonNull final Throwable throwable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(new ResourceResult.ResourceError(throwable));
            }
        });
    }

    private void postText(@NonNull Handler handler, @NonNull final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(new ResourceResult.ResourceText(text));
            }
        });
    }

    public interface ResourceCallback {
        void onLoaded(@NonNull ResourceResult result);
    }

    public static abstract class ResourceResult {
        /**
         * The private constructor limits subclasses to the two nested types, so a callback can
         * branch on ResourceText or ResourceError.
         */
        private ResourceResult() { }

        public static class ResourceText extends ResourceResult {
            @NonNull
            public final String text;

            public ResourceText(@NonNull String text) {
                this.text = text;
            }
        }

        public static class ResourceError extends ResourceResult {
            @NonNull
            public final Throwable throwable;

            public ResourceError(@NonNull Throwable throwable) {
                this.throwable = throwable;
            }
        }
    }
}
