/*
 * Reads the URL from a response info object and discards the result.
 */
package unnamed;

import android.net.http.UrlResponseInfo;

public abstract class UrlInfoLogger {
  public static void logUrl(UrlResponseInfo info) {
    info.getUrl();
  }
}
