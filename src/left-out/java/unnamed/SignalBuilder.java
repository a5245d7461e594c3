/*
 * Fluent builder. Each step returns a SignalBuilder, two of them take a SignalRequest, and build
 * yields an ig9.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.signal.SignalRequest;

public interface SignalBuilder {
    SignalBuilder b();

    SignalBuilder withRequest(SignalRequest signalRequest);

    SignalBuilder withAlternateRequest(SignalRequest signalRequest);

    SignalBuilder c();

    ig9 build();
}
