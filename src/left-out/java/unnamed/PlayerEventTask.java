/*
 * Runnable that reports one player event to analytics. It takes the PlayerListener stored in
 * owner.target, gets that listener's player and its AnalyticsDispatcher, and sends one event code
 * stamped with the dispatcher's current event time. The event type, fixed by the constructor that
 * was used, selects the code.
 */
package unnamed;

public final class PlayerEventTask implements Runnable {
    /**
     * Selects the event code in run; the typed constructors fix it at 3, 7, 1 or 8, and the last
     * constructor takes it directly.
     */
    public final byte eventType;
    public final ConfigBundle owner;

    public PlayerEventTask(ConfigBundle owner, int positionMs, long initialParser, long timeUs) {
        // Always type 3, which run sends as code 1011.
        this.eventType = 3;
        this.owner = owner;
    }

    public PlayerEventTask(ConfigBundle owner, Format format, ReuseEvaluation decoderReuseEvaluation) {
        // Always type 7, which run sends as code 1009.
        this.eventType = 7;
        this.owner = owner;
    }

    public PlayerEventTask(ConfigBundle owner, long timeUs) {
        this.eventType = 1;
        this.owner = owner;
    }

    public PlayerEventTask(ConfigBundle owner, String name, long framesPerBlock, long dataSize) {
        this.eventType = 8;
        this.owner = owner;
    }

    /**
     * Any byte is accepted. Types 0 to 8 have their own codes, and every other value falls to the
     * default code 1012.
     */
    public PlayerEventTask(ConfigBundle owner, Object payload, byte eventType) {
        this.eventType = eventType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Codes by type: 0 gives 1007, 1 gives 1010, 2 gives 1032, 3 gives 1011, 4 gives 1031, 5
        // gives 1029, 6 gives 1014, 7 gives 1009, 8 gives 1008, and any other value gives 1012.
        // Every branch sends a new EventCallback((byte) 24).
        switch (this.eventType) {
            case 0 -> {
                // The cast throws ClassCastException if owner.target is not a PlayerListener;
                // every branch makes this cast.
                PlayerListener listener = (PlayerListener) owner.target;
                int sdk = RuntimeInfo.sdkInt;
                PlayerImpl player = listener.player;
                int marker = PlayerImpl.classMarker;
                AnalyticsDispatcher dispatcher = player.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1007, new EventCallback((byte) 24));
                return;
            }
            case 1 -> {
                PlayerListener listener = (PlayerListener) owner.target;
                int sdk = RuntimeInfo.sdkInt;
                AnalyticsDispatcher dispatcher = listener.player.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1010, new EventCallback((byte) 24));
                return;
            }
            case 2 -> {
                PlayerListener listener = (PlayerListener) owner.target;
                int sdk = RuntimeInfo.sdkInt;
                AnalyticsDispatcher dispatcher = listener.player.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1032, new EventCallback((byte) 24));
                return;
            }
            case 3 -> {
                PlayerListener listener = (PlayerListener) owner.target;
                int sdk = RuntimeInfo.sdkInt;
                AnalyticsDispatcher dispatcher = listener.player.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1011, new EventCallback((byte) 24));
                return;
            }
            case 4 -> {
                PlayerListener listener = (PlayerListener) owner.target;
                int sdk = RuntimeInfo.sdkInt;
                AnalyticsDispatcher dispatcher = listener.player.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1031, new EventCallback((byte) 24));
                return;
            }
            case 5 -> {
                PlayerListener listener = (PlayerListener) owner.target;
                int sdk = RuntimeInfo.sdkInt;
                AnalyticsDispatcher dispatcher = listener.player.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1029, new EventCallback((byte) 24));
                return;
            }
            case 6 -> {
                PlayerListener listener = (PlayerListener) owner.target;
                int sdk = RuntimeInfo.sdkInt;
                AnalyticsDispatcher dispatcher = listener.player.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1014, new EventCallback((byte) 24));
                return;
            }
            case 7 -> {
                PlayerListener listener = (PlayerListener) owner.target;
                int sdk = RuntimeInfo.sdkInt;
                PlayerImpl player = listener.player;
                int marker = PlayerImpl.classMarker;
                AnalyticsDispatcher dispatcher = player.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1009, new EventCallback((byte) 24));
                return;
            }
            case 8 -> {
                PlayerListener listener = (PlayerListener) owner.target;
                int sdk = RuntimeInfo.sdkInt;
                AnalyticsDispatcher dispatcher = listener.player.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1008, new EventCallback((byte) 24));
                return;
            }
            default -> {
                PlayerListener listener = (PlayerListener) owner.target;
                int sdk = RuntimeInfo.sdkInt;
                AnalyticsDispatcher dispatcher = listener.player.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1012, new EventCallback((byte) 24));
                return;
            }
        }
    }
}
