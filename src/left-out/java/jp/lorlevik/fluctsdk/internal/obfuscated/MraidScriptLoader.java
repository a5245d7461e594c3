package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;

import jp.lorlevik.fluctsdk.R;

import unnamed.ErrorLog;

public class MraidScriptLoader {
    @NonNull
    private final Context context;

    public MraidScriptLoader(
            @NonNull final Context context
    ) {
        this.context = context;
    }

    /**
     * Returns the content of the mraid.js file embedded into the SDK with the specified variable syntax equivalent to the serviceDelegate.
     *
     * @return mraid.js content
     */
    @NonNull
    public String loadScript(@NonNull final String serviceDelegate) {
        // All bytes are read before decoding, so a multi-byte UTF-8 character is never split
        // across reads.
        try {
            final ByteArrayOutputStream os = new ByteArrayOutputStream();
            final BufferedInputStream bis = new BufferedInputStream(
                    context.getResources().openRawResource(R.raw.fluctsdk_mraid));

            try {
                int b = bis.read();
                while (b != -1) {
                    os.write((byte) b);
                    b = bis.read();
                }
            } finally {
                bis.close();
            }

            final String js = os.toString("UTF-8");
            // Every "%@" is replaced, e.g. loadDefaultScript turns each "%@" into "{}".
            return js.replace("%@", serviceDelegate);
        } catch (
                final Exception e
        ) {
            ErrorLog.logException(e);
        }
        // Reached only on a read or decode failure, after the exception is logged.
        return null;
    }

    /**
     * Returns the script with an empty object as the service delegate.
     */
    @NonNull
    public String loadDefaultScript() {
        return loadScript("{}");
    }
}
