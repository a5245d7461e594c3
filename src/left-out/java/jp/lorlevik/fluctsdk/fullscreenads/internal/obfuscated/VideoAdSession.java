/*
 * Declares the calls a fullscreen video ad uses to report playback, interaction and errors to a
 * measurement session, and the states that session moves through. Callers start the session, send
 * notifications while it runs, and then finish it. An implementation such as OmsdkVideoAdSession
 * decides what happens when a call arrives in the wrong state. Each SessionState subclass carries
 * only a fixed name, except StartedState, which also holds the OMSDK objects and VAST timings
 * created at start.
 */
package jp.lorlevik.fluctsdk.fullscreenads.internal.obfuscated;

import android.view.View;

import androidx.annotation.NonNull;

import com.iab.omid.library.fluctjp.adsession.AdEvents;
import com.iab.omid.library.fluctjp.adsession.AdSession;
import com.iab.omid.library.fluctjp.adsession.ErrorType;
import com.iab.omid.library.fluctjp.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.fluctjp.adsession.media.MediaEvents;

import java.util.List;

import jp.lorlevik.fluctsdk.shared.vast.ErrorContainer;
import jp.lorlevik.fluctsdk.shared.vast.models.VastTime;

public interface VideoAdSession {

    void addErrorListener(@NonNull ErrorListener listener);
    void addFriendlyObstruction(@NonNull View itemView, @NonNull FriendlyObstructionPurpose purpose);
    void finishSession();
    void finishWithResourceLoadError();
    void notifyClickthrough();
    void notifyImpressionOccurred();
    void notifyLoaded(boolean skippable);
    void notifyPlayerComplete();
    void notifyPlayerEnterFullscreen();
    void notifyPlayerExitFullscreen();
    void notifyPlayerFirstQuartile();
    void notifyPlayerMidpoint();
    void notifyPlayerMute();
    void notifyPlayerPause();
    void notifyPlayerResume();
    void notifyPlayerSkipped();
    void notifyPlayerStarted(float volume);
    void notifyPlayerThirdQuartile();
    void notifyPlayerUnmute();
    void registerAdView(@NonNull View adView);
    void removeErrorListener(@NonNull ErrorListener listener);
    void reportError(@NonNull ErrorType errorType, @NonNull String errorReason);
    void reportVastError(@NonNull ErrorType errorType, @NonNull ErrorContainer errorContainer);
    void start();

    /**
     * OmsdkVideoAdSession passes the state name, such as "Destroyed", as the reason when it
     * refuses a call made in the wrong state.
     */
    interface ErrorListener {
        void onError(@NonNull String reason);
    }

    /**
     * toString is abstract so each state must supply a name; OmsdkVideoAdSession uses that name as
     * the text of its generic error.
     */
    abstract class SessionState {
        @NonNull
        @Override
        public abstract String toString();

        public static class ReadyState extends SessionState {
            @NonNull
            @Override
            public String toString() {
                return "ReadyToStart";
            }
        }

        /**
         * The fields are final and package-visible; OmsdkVideoAdSession reads them directly inside
         * its actions, and converts the two VastTime values to seconds only when an event is sent.
         */
        public static class StartedState extends SessionState {
            @NonNull
            final AdEvents adEvents;
            @NonNull
            final AdSession adSession;
            @NonNull
            final VastTime duration;
            @NonNull
            final List<String> notExecutedVerifications;
            @NonNull
            final MediaEvents mediaEvents;
            @NonNull
            final VastTime skipOffset;

            public StartedState(
                    @NonNull AdSession adSession,
                    @NonNull List<String> notExecutedVerifications,
                    @NonNull AdEvents adEvents,
                    @NonNull MediaEvents mediaEvents,
                    @NonNull VastTime duration,
                    @NonNull VastTime skipOffset
            ) {
                this.adSession = adSession;
                this.notExecutedVerifications = notExecutedVerifications;
                this.adEvents = adEvents;
                this.mediaEvents = mediaEvents;
                this.duration = duration;
                this.skipOffset = skipOffset;
            }

            @NonNull
            @Override
            public String toString() {
                return "Started";
            }
        }

        public static class DestroyedState extends SessionState {
            @NonNull
            @Override
            public String toString() {
                return "Destroyed";
            }
        }
    }
}
