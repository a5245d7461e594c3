/*
 * Runnable that carries a target object, a payload and a long, and runs one of six actions chosen
 * by the byte value. The actions deliver a session event to its listener, report a video output to
 * the analytics collector of one of two player implementations, or forward to ad library
 * callbacks. The two constructors differ only in argument order, so callers can pass the long
 * before or after the payload.
 */
package unnamed;

import com.ironsource.Ma;
import com.unity3d.mediation.LevelPlayAdError;

public final class TaskRunnable implements Runnable {
    public final byte value;
    public final Object payload;
    public final long owner;
    public final Object target;

    public TaskRunnable(Object obj, long j, Object obj2, byte b) {
        this.value = b;
        this.target = obj;
        this.owner = j;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        byte i = value;
        long j = owner;
        Object obj = payload;
        Object obj2 = target;
        switch (i) {
            // Delivers the event with the long and the string unless the session has a job that is
            // already cancelled; with no job, the event is always delivered.
            case 0:
                EventDispatcher dispatcher = (EventDispatcher) obj2;
                String str = (String) obj;
                Session session = dispatcher.session;
                CancellableJob job = session.job;
                if (job == null || !job.cancelled.get()) {
                    ((SessionListener) session.callbacks.listener).onEvent(j, str);
                    return;
                }
                return;
            case 1:
                Ma.e((Ma) obj2, (com.ironsource.m3.c) obj, j);
                return;
            // Sends analytics event 26 with the output and the long first. Player listeners then
            // get event 26 only when obj is still, by identity, the player's current video output.
            // Case 3 does the same for the secondary player.
            case 2:
                PlayerComponentListener componentListener = (PlayerComponentListener) ((ComponentListenerHolder) obj2).componentListener;
                int i2 = PlayerUtil.sdkInt;
                ExoPlayerImpl exoPlayerImpl = componentListener.player;
                PlayerAnalytics analytics = exoPlayerImpl.analyticsCollector;
                AnalyticsEventTime eventTime = analytics.createEventTime();
                analytics.sendEvent(eventTime, 26, new AnalyticsEventLambda(eventTime, obj, j, (byte) 2));
                if (exoPlayerImpl.videoOutput == obj) {
                    exoPlayerImpl.listeners.sendEvent(26, new ListenerEventLambda((byte) 5));
                    return;
                }
                return;
            case 3:
                SecondaryPlayerComponentListener secondaryListener = (SecondaryPlayerComponentListener) ((SecondaryComponentListenerHolder) obj2).componentListener;
                int i3 = SecondaryPlayerUtil.sdkInt;
                SecondaryExoPlayerImpl secondaryPlayer = secondaryListener.player;
                SecondaryPlayerAnalytics secondaryAnalytics = secondaryPlayer.analyticsCollector;
                SecondaryAnalyticsEventTime secondaryEventTime = secondaryAnalytics.createEventTime();
                secondaryAnalytics.sendEvent(secondaryEventTime, 26, new AnalyticsEventLambda(secondaryEventTime, obj, j, (byte) 3));
                if (secondaryPlayer.videoOutput == obj) {
                    secondaryPlayer.listeners.dispatchEvent(26, new ListenerEventLambda((byte) 6));
                    return;
                }
                return;
            case 4:
                com.ironsource.cb.j((com.ironsource.cb) obj2, j, (LevelPlayAdError) obj);
                return;
            default:
                ((com.elvovia.ad.internal.q) obj2).a((com.elvovia.ad.internal.l) obj, j);
                return;
        }
    }

    public TaskRunnable(Object obj, Object obj2, long j, byte b) {
        this.value = b;
        this.target = obj;
        this.payload = obj2;
        this.owner = j;
    }
}
