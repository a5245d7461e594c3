/*
 * Classifies exceptions from media work into ViewSettings error values and supplies a default
 * MediaConfig.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public abstract class MediaErrorMapper {
    /**
     * The default uses chunk size 512000 with streaming disabled and a minimum playable duration
     * of 1.0 seconds on timeout.
     */
    public static final MediaConfig defaultMediaConfig = new MediaConfig(512000, false, 1.0d);

    public static final ViewSettings toMediaError(Exception exc) {
        // Tests run from specific to general. UnknownHostException, SocketException and
        // SSLHandshakeException all extend IOException, so they must come before the IOException
        // test. A null or unmatched exception yields UNKNOWN_ERROR.
        return exc instanceof UnknownHostException ? ViewSettings.UNKNOWN_HOST : exc instanceof SocketException ? ViewSettings.SOCKET_ERROR : exc instanceof SSLHandshakeException ? ViewSettings.SSL_HANDSHAKE_ERROR : exc instanceof IOException ? ViewSettings.IO_ERROR : exc instanceof SecurityException ? ViewSettings.SECURITY_ERROR : exc instanceof ResponseConverter ? ViewSettings.RESPONSE_ERROR : exc instanceof NumberFormatException ? ViewSettings.NUMBER_FORMAT_ERROR : ViewSettings.UNKNOWN_ERROR;
    }
}
