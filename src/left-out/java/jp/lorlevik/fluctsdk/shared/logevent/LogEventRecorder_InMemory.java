/*
 * Buffers log events in memory and sends them in batches. addEvent freezes each event as an
 * ImmutableLogEvent and hands it to a DebouncedLogger on a cached thread pool. When the logger
 * fires its callback, tryRequest sends the batch grouped by endpoint and returns the events whose
 * send failed. IDependencies supplies the logger, the sender and the endpoint formatting, and the
 * two-argument constructor builds a default set.
 */
package jp.lorlevik.fluctsdk.shared.logevent;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.lorlevik.fluctsdk.internal.obfuscated.AdResponse2;
import jp.lorlevik.fluctsdk.internal.obfuscated.LogEventSender;
import jp.lorlevik.fluctsdk.shared.LogWriter;

import unnamed.DebounceCallback;
import unnamed.DebouncedLogger;
import unnamed.ResultPair;

/**
 * LogEventを所定の時間単位でメモリ上にRecordするためのクラス
 */
class LogEventRecorder_InMemory extends LogEventRecorder {
    private static final String TAG = "LogEventRecorder_InMemory";

    @NonNull
    private final Context applicationContext;

    @NonNull
    private final DebouncedLogger logger;

    @NonNull
    private final LogWriter logcat;

    @NonNull
    private final IDependencies deps;

    /**
     * Field initializers run before the constructor body, so this callback already exists when the
     * constructor passes it to newLogger. Its return value is the list of events that failed to
     * send.
     */
    final DebounceCallback callback = new DebounceCallback() {
        @Override
        @NonNull
        public List<ImmutableLogEvent> debounced(@NonNull List<ImmutableLogEvent> logs) {
            return tryRequest(logs);
        }
    };

    /**
     * Pool threads hand each event to the logger and write the logcat line, so addEvent returns
     * without waiting on either.
     */
    private final ExecutorService warmer = Executors.newCachedThreadPool();

    /**
     * @param applicationContext アプリケーションレベルの、もしくはActivityレベルの{@link Context}
     */
    public LogEventRecorder_InMemory(@NonNull Context applicationContext,
                                     @NonNull LogWriter logcat) {
        this(applicationContext, logcat, new IDependencies() {
            @NonNull
            @Override
            public LogEventSender<ImmutableLogEvent> newLogEventSender(@NonNull Context context,
                                                                       @NonNull LogWriter logcat) {
                return new LogEventSender<>(context, logcat);
            }

            @NonNull
            @Override
            public DebouncedLogger newLogger(long debounceDuration,
                                             @NonNull DebounceCallback callback,
                                             int bufferLimit) {
                return new DebouncedLogger(debounceDuration, callback, bufferLimit);
            }

            @NonNull
            @Override
            public String retrieveEndpoint(@NonNull URL url) {
                // Only the query is stripped, so the success log shows a URL's scheme, host and
                // path without its parameters.
                return Uri.parse(url.toString()).buildUpon().clearQuery().build().toString();
            }
        });
    }

    public LogEventRecorder_InMemory(@NonNull Context applicationContext,
                                     @NonNull LogWriter logcat,
                                     @NonNull IDependencies dependencies) {
        // Storing the application context means the recorder never keeps a reference to the
        // Activity that may have been passed in.
        this.applicationContext = applicationContext.getApplicationContext();
        this.logcat = logcat;
        // Per the IDependencies parameter names, 20000L is the debounce duration and 10 is the
        // buffer limit.
        this.logger = dependencies.newLogger(20000L, this.callback, 10);
        this.deps = dependencies;
    }

    /**
     * @param e 記録するLogEvent
     */
    @Override
    public void addEvent(final LogEvent e) {
        // The copy is taken when addEvent is called, so a later change to e is not recorded.
        final ImmutableLogEvent buf = e.copyAsImmutable();
        warmer.execute(new Runnable() {
            @Override
            public void run() {
                logger.add(buf);
                logcat.debug(TAG, LogEventSender.describeEvent(buf));
            }
        });
    }

    @NonNull
    private List<ImmutableLogEvent> tryRequest(@NonNull List<ImmutableLogEvent> bufferedEvents) {
        final List<ImmutableLogEvent> failedEvents = new LinkedList<>();

        final LogEventSender<ImmutableLogEvent> sender = deps.newLogEventSender(applicationContext, logcat);
        final List<ResultPair<AdResponse2, List<ImmutableLogEvent>>> result =
                sender.sendGroupedByEndpoint(bufferedEvents);

        for (ResultPair<AdResponse2, List<ImmutableLogEvent>> e : result) {
            if (!LogEventSender.isServerAvailable(e.first)) {
                logcat.warn(TAG, "failed to send LogEvents");
                failedEvents.addAll(e.second);
            } else {
                final URL url = e.first.getRequest().getUrl();
                final String endpoint = deps.retrieveEndpoint(url);
                logcat.debug(TAG, LogEventSender.describeSuccess(e.second.size(), endpoint));
            }
        }

        return failedEvents;
    }

    public interface IDependencies {
        @NonNull
        DebouncedLogger newLogger(long debounceDuration, @NonNull DebounceCallback callback, int bufferLimit);

        @NonNull
        LogEventSender<ImmutableLogEvent> newLogEventSender(@NonNull Context context, @NonNull LogWriter logcat);

        @NonNull
        String retrieveEndpoint(@NonNull URL url);
    }
}
