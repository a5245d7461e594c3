/*
 * Runnable that reports one player event to the EventCollector reached through the host's
 * listener, with the event code chosen by kind. Kind 0 and the default branch stamp the event with
 * the time of the tracker's reading period. Kinds 1 to 5 use the current event time. Each
 * constructor records only the host and a kind; the overload shapes decide which kind is set.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {
    public final byte kind;
    public final EventDispatcher host;

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // host.listener must be a PlayerListenerAdapter, or the cast throws
                // ClassCastException; every branch relies on this.
                PlayerListenerAdapter adapter = (PlayerListenerAdapter) host.listener;
                int level = PlatformInfo.level;
                EventCollector collector = adapter.owner.eventCollector;
                // The reading period is cast to MediaPeriodKey so the event is timed against that
                // period. Kind 0 sends code 1018.
                collector.sendEvent(collector.eventTimeFor((MediaPeriodKey) collector.periodTracker.readingPeriod), 1018, new CollectorEvent((byte) 23));
            }
            case 1 -> {
                PlayerListenerAdapter adapter = (PlayerListenerAdapter) host.listener;
                int level = PlatformInfo.level;
                EventCollector collector = adapter.owner.eventCollector;
                // Kinds 1 to 5 share this shape and differ only in their code: 1019, 1030, 1016,
                // 1015 and 1017 in turn.
                collector.sendEvent(collector.currentEventTime(), 1019, new CollectorEvent((byte) 23));
            }
            case 2 -> {
                PlayerListenerAdapter adapter = (PlayerListenerAdapter) host.listener;
                int level = PlatformInfo.level;
                EventCollector collector = adapter.owner.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1030, new CollectorEvent((byte) 23));
            }
            case 3 -> {
                PlayerListenerAdapter adapter = (PlayerListenerAdapter) host.listener;
                int level = PlatformInfo.level;
                EventCollector collector = adapter.owner.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1016, new CollectorEvent((byte) 23));
            }
            case 4 -> {
                PlayerListenerAdapter adapter = (PlayerListenerAdapter) host.listener;
                int level = PlatformInfo.level;
                EventCollector collector = adapter.owner.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1015, new CollectorEvent((byte) 23));
            }
            case 5 -> {
                PlayerListenerAdapter adapter = (PlayerListenerAdapter) host.listener;
                int level = PlatformInfo.level;
                EventCollector collector = adapter.owner.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1017, new CollectorEvent((byte) 23));
            }
            // Reached by kind 6 from the (long, int) constructor, and by any value above 5 passed
            // in explicitly. Like kind 0, it sends code 1021 with the reading-period time.
            default -> {
                PlayerListenerAdapter adapter = (PlayerListenerAdapter) host.listener;
                int level = PlatformInfo.level;
                EventCollector collector = adapter.owner.eventCollector;
                collector.sendEvent(collector.eventTimeFor((MediaPeriodKey) collector.periodTracker.readingPeriod), 1021, new CollectorEvent((byte) 23));
            }
        }
    }

    /**
     * Sets kind 0, which sends code 1018.
     */
    public DispatchTask2(EventDispatcher host, int size, long records) {
        this.kind = (byte) 0;
        this.host = host;
    }

    /**
     * Sets kind 6, which has no case of its own and falls to the default branch with code 1021.
     */
    public DispatchTask2(EventDispatcher host, long offset, int size) {
        this.kind = (byte) 6;
        this.host = host;
    }

    /**
     * Sets kind 5, which sends code 1017.
     */
    public DispatchTask2(EventDispatcher host, ConfigFlags configFlags, FormatEvaluation evaluation) {
        this.kind = (byte) 5;
        this.host = host;
    }

    /**
     * Uses the kind exactly as given: values 0 to 5 pick their own branch, and every other value
     * picks the 1021 branch.
     */
    public DispatchTask2(EventDispatcher host, Object obj, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Sets kind 3, which sends code 1016.
     */
    public DispatchTask2(EventDispatcher host, String name, long startTime, long duration) {
        this.kind = (byte) 3;
        this.host = host;
    }
}
