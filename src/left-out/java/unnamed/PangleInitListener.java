/*
 * Forwards the mediation SDK's initialization outcome to the InitializationCompleteCallback given
 * at construction. Success is passed straight on. A failure is logged as a warning under the
 * adapter's tag and reported with the error's message only.
 */
package unnamed;

import android.util.Log;

import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

/** Listener for handling the Pangle initialization result. */
public final class PangleInitListener implements PangleInitCallback {

  public final InitializationCompleteCallback initCallback;

  public PangleInitListener(InitializationCompleteCallback initCallback) {
    this.initCallback = initCallback;
  }

  @Override
  public void onFailure(AdError error) {
    Log.w(PangleMediationAdapter.TAG, error.toString());
    initCallback.onInitializationFailed(error.getMessage());
  }

  @Override
  public void onSuccess() {
    initCallback.onInitializationSucceeded();
  }
}
