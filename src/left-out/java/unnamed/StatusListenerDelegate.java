package unnamed;

import org.chromium.net.UrlRequest;

/**
 * Forwards status updates to a wrapped {@link UrlRequest.StatusListener}.
 */
public final class StatusListenerDelegate extends UrlRequest.StatusListener {
  public final UrlRequest.StatusListener delegate;

  /**
   * delegate is not null-checked, so a null one fails on the first status update.
   */
  public StatusListenerDelegate(UrlRequest.StatusListener delegate) {
    this.delegate = delegate;
  }

  /**
   * Report the status of the request.
   *
   * @param statusValue The status value.
   */
  @Override
  public final void onStatus(final int statusValue){
    delegate.onStatus(statusValue);
  }

}
