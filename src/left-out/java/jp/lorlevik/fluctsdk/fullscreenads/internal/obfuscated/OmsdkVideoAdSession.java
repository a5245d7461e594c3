/*
 * Reports one VAST video ad's playback to OMSDK through a state field that moves from Ready, to
 * Started when start builds the AdSession, AdEvents and MediaEvents, to Destroyed after
 * finishSession. Every notify method, and also registerAdView and addFriendlyObstruction, runs its
 * OMSDK call through withStartedSession. That call runs only in the Started state; in any other
 * state it raises a generic error carrying the state name, which goes to OMSDK or the log and to
 * each registered ErrorListener. OMSDK objects are built through a SessionFactory, and the default
 * one delegates to the library's static factories. No method leads back to Ready, so an instance
 * runs one session.
 */
package jp.lorlevik.fluctsdk.fullscreenads.internal.obfuscated;

import android.view.View;

import androidx.annotation.NonNull;

import com.iab.omid.library.fluctjp.adsession.AdEvents;
import com.iab.omid.library.fluctjp.adsession.AdSession;
import com.iab.omid.library.fluctjp.adsession.AdSessionConfiguration;
import com.iab.omid.library.fluctjp.adsession.AdSessionContext;
import com.iab.omid.library.fluctjp.adsession.CreativeType;
import com.iab.omid.library.fluctjp.adsession.ErrorType;
import com.iab.omid.library.fluctjp.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.fluctjp.adsession.ImpressionType;
import com.iab.omid.library.fluctjp.adsession.Owner;
import com.iab.omid.library.fluctjp.adsession.media.InteractionType;
import com.iab.omid.library.fluctjp.adsession.media.MediaEvents;
import com.iab.omid.library.fluctjp.adsession.media.PlayerState;
import com.iab.omid.library.fluctjp.adsession.media.Position;
import com.iab.omid.library.fluctjp.adsession.media.VastProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.network.AdEventTracker;
import jp.lorlevik.fluctsdk.shared.omsdk.AdVerificationErrorReason;
import jp.lorlevik.fluctsdk.shared.omsdk.LorlevikOpenMeasurement;
import jp.lorlevik.fluctsdk.shared.vast.ErrorContainer;
import jp.lorlevik.fluctsdk.shared.vast.MacroKeyValue;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;
import jp.lorlevik.fluctsdk.shared.vast.models.VastLinear;
import jp.lorlevik.fluctsdk.shared.vast.models.VastTime;

public class OmsdkVideoAdSession implements VideoAdSession {

    /**
     * Called in insertion order by reportGenericError; a listener added twice is called twice, and
     * removeErrorListener drops only its first occurrence.
     */
    @NonNull
    private final List<ErrorListener> errorListeners;
    @NonNull
    private final LogWriter logWriter;
    @NonNull
    private final LorlevikOpenMeasurement.NativeAdSession nativeSession;
    @NonNull
    private final AdEventTracker tracker;
    @NonNull
    private final VastAd vastAd;
    @NonNull
    private final SessionFactory sessionFactory;
    /**
     * The state object is replaced, never changed in place: it is a ReadyState from construction,
     * a StartedState after start, and a DestroyedState after finishSession.
     */
    @NonNull
    SessionState state;

    public OmsdkVideoAdSession(
            @NonNull VastAd vastAd,
            @NonNull LorlevikOpenMeasurement.NativeAdSession session,
            @NonNull LogWriter logWriter,
            @NonNull AdEventTracker tracker
    ) {
        // Each default method forwards to the matching OMSDK static factory; the skippable variant
        // first converts the VastTime offset with toOmsdkSeconds.
        this(vastAd, session, logWriter, tracker, new SessionFactory() {
            @Override
            public AdEvents createAdEvents(@NonNull AdSession adSession) {
                return AdEvents.createAdEvents(adSession);
            }

            @Override
            public AdSession createAdSession(@NonNull AdSessionConfiguration adSessionConfiguration, @NonNull AdSessionContext adSessionContext) {
                return AdSession.createAdSession(adSessionConfiguration, adSessionContext);
            }

            @Override
            public AdSessionConfiguration createAdSessionConfiguration(@NonNull CreativeType creativeType, @NonNull ImpressionType impressionType, @NonNull Owner owner, @NonNull Owner owner2, boolean z) {
                return AdSessionConfiguration.createAdSessionConfiguration(creativeType, impressionType, owner, owner2, z);
            }

            @Override
            public MediaEvents createMediaEvents(@NonNull AdSession adSession) {
                return MediaEvents.createMediaEvents(adSession);
            }

            @Override
            public VastProperties createNonSkippableVastProperties(boolean z, @NonNull Position position) {
                return VastProperties.createVastPropertiesForNonSkippableMedia(z, position);
            }

            @Override
            public VastProperties createSkippableVastProperties(@NonNull VastTime offset, boolean autoPlay, @NonNull Position position) {
                return VastProperties.createVastPropertiesForSkippableMedia(offset.toOmsdkSeconds(), autoPlay, position);
            }
        });
    }

    public OmsdkVideoAdSession(
            @NonNull VastAd vastAd,
            @NonNull LorlevikOpenMeasurement.NativeAdSession session,
            @NonNull LogWriter logWriter,
            @NonNull AdEventTracker tracker,
            @NonNull SessionFactory sessionFactory
    ) {
        errorListeners = new ArrayList<>();
        state = new SessionState.ReadyState();
        this.vastAd = vastAd;
        this.nativeSession = session;
        this.logWriter = logWriter;
        this.tracker = tracker;
        this.sessionFactory = sessionFactory;
    }

    /**
     * Called when an operation meets the wrong state, with the state name as the message. From
     * withStartedSession the state is Ready or Destroyed, so reportError only logs it under
     * "[AdSession not defined]". After a repeated start the state is Started, so the error reaches
     * the live OMSDK session. The loop reads size on each pass, so a listener added during onError
     * is also called.
     */
    private void reportGenericError() {
        reportError(ErrorType.GENERIC, state.toString());
        for (int i = 0; i < errorListeners.size(); i++) {
            errorListeners.get(i).onError(state.toString());
        }
    }

    @Override
    public void addErrorListener(@NonNull ErrorListener errorListener) {
        errorListeners.add(errorListener);
    }

    @Override
    public void addFriendlyObstruction(@NonNull final View view, @NonNull final FriendlyObstructionPurpose purpose) {
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                // The detailed-reason argument is passed as null.
                startedState.adSession.addFriendlyObstruction(view, purpose, null);
            }
        });
    }

    @Override
    public void finishSession() {
        // The session counts as destroyed even if finishing it fails.
        try {
            // Called in Ready, this skips finish entirely but still ends in Destroyed, so a later
            // start is refused. An exception from finish still reaches the caller after the
            // finally block runs.
            if (state instanceof SessionState.StartedState) {
                logWriter.debug("VideoOmsdkSession", "Finishing session...");
                ((SessionState.StartedState) this.state).adSession.finish();
            } else {
                logWriter.debug("VideoOmsdkSession", "Session already finished.");
            }
        } finally {
            state = new SessionState.DestroyedState();
        }
    }

    @Override
    public void finishWithResourceLoadError() {
        logWriter.debug("VideoOmsdkSession", "Finish w/ ERROR_DURING_RESOURCE_LOAD.");
        // The macros are built before the state check, so they are built even when the session is
        // not started and nothing gets sent.
        final MacroKeyValue macros = new MacroKeyValue();
        MacroKeyValue.mergeBasic(macros);
        MacroKeyValue.mergeAdVerification(macros, AdVerificationErrorReason.ERROR_DURING_RESOURCE_LOAD);

        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                // Sends the not-executed verification events captured at start, with the
                // resource-load macros, then finishes. The instance ends Destroyed only on this
                // started path; outside Started, the state stays as it was.
                getEventTracker(OmsdkVideoAdSession.this).sendTrackingEvents(startedState.notExecutedVerifications, macros);
                finishSession();
            }
        });
    }

    @Override
    public void notifyClickthrough() {
        logWriter.debug("VideoOmsdkSession", "notifyClickthroughInteraction");
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                startedState.mediaEvents.adUserInteraction(InteractionType.CLICK);
            }
        });
    }

    @Override
    public void notifyImpressionOccurred() {
        logWriter.debug("VideoOmsdkSession", "notifyImpressionOccurred");
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                    startedState.adEvents.impressionOccurred();
                }
        });
    }

    @Override
    public void notifyLoaded(final boolean skippable) {
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                final VastProperties vastProperties;
                // Both branches set autoplay to true and the position to STANDALONE; only the
                // skippable one carries the skip offset read from the VAST linear at start.
                if (skippable) {
                    vastProperties = getSessionFactory(OmsdkVideoAdSession.this).createSkippableVastProperties(startedState.skipOffset, true, Position.STANDALONE);
                } else {
                    vastProperties = getSessionFactory(OmsdkVideoAdSession.this).createNonSkippableVastProperties(true, Position.STANDALONE);
                }
                // Goes through sendLoadedEvent, which checks the state again; it is still Started
                // here because nothing in between replaces it.
                sendLoadedEventFor(OmsdkVideoAdSession.this, vastProperties);
            }
        });
    }

    @Override
    public void notifyPlayerComplete() {
        logWriter.debug("VideoOmsdkSession", "notifyPlayerComplete");
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                startedState.mediaEvents.complete();
            }
        });
    }

    @Override
    public void notifyPlayerEnterFullscreen() {
        logWriter.debug("VideoOmsdkSession", "notifyPlayerEnterFullscreen");
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                // One call sends two player-state changes in this order; exiting fullscreen sends
                // the mirror pair, NORMAL then COLLAPSED.
                startedState.mediaEvents.playerStateChange(PlayerState.EXPANDED);
                startedState.mediaEvents.playerStateChange(PlayerState.FULLSCREEN);
            }
        });
    }

    @Override
    public void notifyPlayerExitFullscreen() {
        logWriter.debug("VideoOmsdkSession", "notifyPlayerExitFullscreen");
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                startedState.mediaEvents.playerStateChange(PlayerState.NORMAL);
                startedState.mediaEvents.playerStateChange(PlayerState.COLLAPSED);
            }
        });
    }

    @Override
    public void notifyPlayerFirstQuartile() {
        logWriter.debug("VideoOmsdkSession", "notifyPlayerFirstQuartile");
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                startedState.mediaEvents.firstQuartile();
            }
        });
    }

    @Override
    public void notifyPlayerMidpoint() {
        logWriter.debug("VideoOmsdkSession", "notifyPlayerMidpoint");
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                startedState.mediaEvents.midpoint();
            }
        });
    }

    @Override
    public void notifyPlayerMute() {
        logWriter.debug("VideoOmsdkSession", "notifyPlayerMute");
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                // OMSDK volume runs from 0 to 1, so mute sends 0 and unmute sends 1 whatever the
                // player's real volume is.
                startedState.mediaEvents.volumeChange(0);
            }
        });
    }

    @Override
    public void notifyPlayerPause() {
        logWriter.debug("VideoOmsdkSession", "notifyPlayerPauseByUserInteraction");
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                startedState.mediaEvents.pause();
            }
        });
    }

    @Override
    public void notifyPlayerResume() {
        logWriter.debug("VideoOmsdkSession", "notifyPlayerResumeByUserInteraction");
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                    startedState.mediaEvents.resume();
                }
        });
    }

    @Override
    public void notifyPlayerSkipped() {
        logWriter.debug("VideoOmsdkSession", "notifyPlayerSkipped");
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                startedState.mediaEvents.skipped();
            }
        });
    }

    @Override
    public void notifyPlayerStarted(final float volume) {
        logWriter.debug("VideoOmsdkSession", "notifyPlayerStarted");
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                // The duration is the VAST linear duration captured at start, converted with
                // toOmsdkSeconds; the player volume is passed through unchanged.
                startedState.mediaEvents.start(startedState.duration.toOmsdkSeconds(), volume);
            }
        });
    }

    @Override
    public void notifyPlayerThirdQuartile() {
        logWriter.debug("VideoOmsdkSession", "notifyPlayerThirdQuartile");
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                startedState.mediaEvents.thirdQuartile();
            }
        });
    }

    @Override
    public void notifyPlayerUnmute() {
        logWriter.debug("VideoOmsdkSession", "notifyPlayerUnmute");
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                startedState.mediaEvents.volumeChange(1);
            }
        });
    }

    @Override
    public void registerAdView(@NonNull final View itemView) {
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                startedState.adSession.registerAdView(itemView);
            }
        });
    }

    @Override
    public void removeErrorListener(@NonNull ErrorListener errorListener) {
        errorListeners.remove(errorListener);
    }

    @Override
    public void reportError(@NonNull ErrorType errorType, @NonNull String errorMessage) {
        logWriter.debug("VideoOmsdkSession", "Error raised.");
        // Only a started session holds an AdSession; in Ready and Destroyed the error is logged at
        // error level and OMSDK never receives it.
        AdSession adSession = state instanceof SessionState.StartedState ? ((SessionState.StartedState) state).adSession : null;
        if (adSession != null) {
            adSession.error(errorType, errorMessage);
            this.logWriter.warn("VideoOmsdkSession", String.format(Locale.ROOT, "%s: %s", errorType.toString(), errorMessage));
            return;
        }
        this.logWriter.error("VideoOmsdkSession", String.format(Locale.ROOT, "[AdSession not defined] %s: %s", errorType.toString(), errorMessage));
    }

    @Override
    public void reportVastError(@NonNull ErrorType errorType, @NonNull ErrorContainer errorContainer) {
        // The message joins the code value and the container message with ": ", so code 402 with
        // message "timeout" becomes "402: timeout".
        reportError(errorType, errorContainer.errorCode.value + ": " + errorContainer.message);
    }

    @Override
    public void start() {
        // Only the first call from Ready builds the session; a second call, or a call after
        // finishSession, raises the generic error instead.
        if (this.state instanceof SessionState.ReadyState) {
            SessionFactory sessionFactory2 = this.sessionFactory;
            Owner owner = Owner.NATIVE;
            // The configuration is a video creative with the impression counted at
            // begin-to-render, NATIVE for both owner parameters and the last flag false; the
            // context comes from the native session that OmsdkSessionInitializer created.
            AdSession adSession = sessionFactory2.createAdSession(sessionFactory2.createAdSessionConfiguration(CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER, owner, owner, false), this.nativeSession.getAdSessionContext());
            LorlevikOpenMeasurement.NativeAdSession nativeAdSession = this.nativeSession;
            AdEvents adEvents = sessionFactory2.createAdEvents(adSession);
            MediaEvents mediaEvents = sessionFactory2.createMediaEvents(adSession);
            // Duration and skip offset are read from the creative's linear once, here, and kept in
            // the started state for notifyPlayerStarted and notifyLoaded.
            VastLinear vastLinear = this.vastAd.creative.linear;
            this.state = createStartedState(adSession, nativeAdSession, adEvents, mediaEvents, vastLinear.duration, vastLinear.skipoffset);
            adSession.start();
            return;
        }
        reportGenericError();
    }

    /**
     * These static accessors give the anonymous SessionAction classes access to an instance's
     * private members.
     */
    public static AdEventTracker getEventTracker(OmsdkVideoAdSession session) {
        return session.tracker;
    }

    public static void sendLoadedEventFor(OmsdkVideoAdSession session, VastProperties vastProperties) {
        session.sendLoadedEvent(vastProperties);
    }

    public static SessionFactory getSessionFactory(OmsdkVideoAdSession session) {
        return session.sessionFactory;
    }

    /**
     * Reads the native session's not-executed verification events at start time;
     * finishWithResourceLoadError later sends this same list.
     */
    @NonNull
    private static SessionState.StartedState createStartedState(
            @NonNull AdSession adSession,
            @NonNull LorlevikOpenMeasurement.NativeAdSession nativeAdSession,
            @NonNull AdEvents adEvents,
            @NonNull MediaEvents mediaEvents,
            @NonNull VastTime duration,
            @NonNull VastTime skipOffset) {
        return new SessionState.StartedState(
                adSession,
                nativeAdSession.getVerificationNotExecutedEvents(),
                adEvents,
                mediaEvents,
                duration,
                skipOffset
        );
    }

    /**
     * Logs, then sends AdEvents.loaded behind its own withStartedSession guard, so a
     * sendLoadedEventFor caller needs no state check of its own.
     */
    private void sendLoadedEvent(@NonNull final VastProperties vastProperties) {
        logWriter.debug("VideoOmsdkSession", "notifyLoaded");
        withStartedSession(new SessionAction() {
            @Override
            public void execute(@NonNull SessionState.StartedState startedState) {
                    startedState.adEvents.loaded(vastProperties);
                }
        });
    }

    /**
     * This is the single gate for state-dependent work: the action receives the StartedState
     * already cast, so no action tests the state itself.
     */
    private void withStartedSession(@NonNull SessionAction action) {
        if (this.state instanceof SessionState.StartedState) {
            action.execute((SessionState.StartedState) this.state);
        } else {
            reportGenericError();
        }
    }

    /**
     * Covers every OMSDK object creation in this class; the second constructor accepts any
     * implementation in place of the default.
     */
    public interface SessionFactory {
        AdEvents createAdEvents(@NonNull AdSession adSession);

        AdSession createAdSession(@NonNull AdSessionConfiguration adSessionConfiguration, @NonNull AdSessionContext adSessionContext);

        AdSessionConfiguration createAdSessionConfiguration(@NonNull CreativeType creativeType, @NonNull ImpressionType impressionType, @NonNull Owner owner, @NonNull Owner owner2, boolean z);

        MediaEvents createMediaEvents(@NonNull AdSession adSession);

        VastProperties createNonSkippableVastProperties(boolean autoPlay, Position position);

        VastProperties createSkippableVastProperties(@NonNull VastTime skipOffset, boolean autoPlay, @NonNull Position position);
    }

    public interface SessionAction {
        void execute(@NonNull SessionState.StartedState startedState);
    }
}
