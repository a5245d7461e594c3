/*
 * Observable data that subscribes to other observable sources only while it has active observers
 * of its own. Each source maps to an entry that pairs the source with its callback. onActive
 * registers every entry as a forever-observer on its source, and onInactive removes them all
 * again. observeSource records a new source and, if observers are already active, attaches it
 * straight away; otherwise the next onActive attaches it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MediatorData extends MutableObservableData {

    /**
     * Keyed by the source data, so each source appears at most once.
     */
    public SafeMap sources;

    public MediatorData() {
        sources = new SafeMap();
    }

    @Override
    public final void onActive() {
        Iterator i = sources.iterator();
        while (true) {
            SafeIterator iter = (SafeIterator) i;
            if (!iter.hasNext()) {
                return;
            }
            SourceEntry source = (SourceEntry) ((Map.Entry) iter.next()).getValue();
            ObservableData data = source.data;
            // Registration requires the main thread, and assertMainThread checks for it.
            ObservableData.assertMainThread("observeForever");
            ObserverWrapper wrapper = new ObserverWrapper(data, source);
            // putIfAbsent keeps an entry that is already registered from being wrapped and
            // activated a second time; only a newly inserted wrapper is activated.
            ObserverWrapper existing = (ObserverWrapper) data.observers.putIfAbsent(source, wrapper);
            if (existing == null) {
                wrapper.activate(true);
            }
        }
    }

    @Override
    public final void onInactive() {
        Iterator i = sources.iterator();
        while (true) {
            SafeIterator iter = (SafeIterator) i;
            if (!iter.hasNext()) {
                return;
            }
            SourceEntry source = (SourceEntry) ((Map.Entry) iter.next()).getValue();
            // Removing the entry as the observer detaches the wrapper that onActive registered for
            // it.
            source.data.removeObserver(source);
        }
    }

    public final void observeSource(ObservableData source, DataObserver onChanged) {
        if (source != null) {
            SourceEntry entry = new SourceEntry(source, onChanged);
            SourceEntry existing =
                    (SourceEntry) this.sources.putIfAbsent(source, entry);
            // Adding the same source again with the same callback does nothing; a different
            // callback throws.
            if (existing != null && existing.observer != onChanged) {
                CoroutineErrors.throwIllegalArgument("This source was already added with the different observer");
            } else if (existing == null && activeCount > 0) {
                ObservableData.assertMainThread("observeForever");
                ObserverWrapper wrapper = new ObserverWrapper(source, entry);
                ObserverWrapper existingObserver = (ObserverWrapper) source.observers.putIfAbsent(entry, wrapper);
                if (existingObserver == null) {
                    wrapper.activate(true);
                }
            }
        } else {
            Failures.nullArgument("source cannot be null");
        }
    }

    /**
     * Starts with the given value and an empty source map.
     */
    public MediatorData(Object value) {
        super(value);
        sources = new SafeMap();
    }
}
