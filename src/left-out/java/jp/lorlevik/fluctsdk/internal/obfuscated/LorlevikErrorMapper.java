/*
 * Maps a failed request to a LorlevikErrorCode, checking the exception type first and the HTTP
 * status second. Unknown host, socket timeout and SSL failures take precedence even when a
 * response exists. Otherwise a null response gives UNKNOWN, 204 gives NO_ADS, 400 gives
 * BAD_REQUEST and any other status gives UNKNOWN.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.Nullable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import jp.lorlevik.fluctsdk.LorlevikErrorCode;

public class LorlevikErrorMapper {
    public static LorlevikErrorCode toErrorCode(@Nullable AdResponse2 adResponse, Exception exc) {
        if (exc instanceof UnknownHostException) {
            return LorlevikErrorCode.NOT_CONNECTED_TO_INTERNET;
        }
        if (exc instanceof SocketTimeoutException) {
            return LorlevikErrorCode.CONNECTION_TIMEOUT;
        }
        if (exc instanceof SSLException) {
            return LorlevikErrorCode.NETWORK_ERROR;
        }
        if (adResponse == null) {
            return LorlevikErrorCode.UNKNOWN;
        }
        return adResponse.getResponseCode() == 204 ? LorlevikErrorCode.NO_ADS : adResponse.getResponseCode() == 400 ? LorlevikErrorCode.BAD_REQUEST : LorlevikErrorCode.UNKNOWN;
    }
}
