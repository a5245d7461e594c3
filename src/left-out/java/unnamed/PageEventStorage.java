/*
 * Merges paging events into one deque of pages, two item counts and the latest local and remote
 * load states. buildEvents then collapses them into a single event: a REFRESH holding every page
 * when pages exist, or a load-state event otherwise. applyEvent and buildEvents cast pages to
 * PageDeque and pageStore to LoadStateStore, which is what the no-argument constructor creates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stores the pages and load states received so far, so that they can be replayed as events.
 */
public final class PageEventStorage {
    public final List pages;
    public final Object pageStore;
    public Object remoteState;
    /**
     * Set by the first applyEvent; until then buildEvents returns an empty list.
     */
    public boolean initialized;
    /**
     * Counts taken from refresh events and reset events, and passed back unchanged in the rebuilt
     * refresh.
     */
    public int itemsBefore;
    public int itemsAfter;

    public PageEventStorage(PrefetchState remoteState, List pages) {
        this.remoteState = remoteState;
        this.pages = pages;
        this.pageStore = (List[]) new List<?>[pages.size()];
        if (((Collection) pages).isEmpty()) {
            Checks.throwIllegalArgument("NestedPrefetchController shouldn't be created with no states");
        }
    }

    public void applyEvent(PagingEvent event) {

        PageDeque pages = (PageDeque) this.pages;
        LoadStateStore pageStore = (LoadStateStore) this.pageStore;
        this.initialized = true;
        if (event instanceof RefreshEvent) {
            RefreshEvent event2 = (RefreshEvent) event;
            SourceLoadState loadState = event2.loadState;
            int itemsBefore = event2.itemsBefore;
            int itemsAfter = event2.itemsAfter;
            List items = event2.items;
            pageStore.setLoadState(loadState);
            remoteState = event2.remoteState;
            // 0: refresh, 1: prepend, 2: append
            switch (event2.kind.ordinal()) {
                // A full refresh replaces every page and both counts.
                case 0:
                    pages.clear();
                    this.itemsAfter = itemsAfter;
                    this.itemsBefore = itemsBefore;
                    pages.addAll((Collection) items);
                    break;
                // Items are inserted from last to first with addFirst, so they keep their order in
                // front of the existing pages; prepending [a, b] onto [c] gives [a, b, c]. Only
                // itemsBefore changes.
                case 1:
                    this.itemsBefore = itemsBefore;
                    int startIndex = items.size() - 1;
                    int endIndex = ArrayUtils.progressionLast(startIndex, 0, -1);
                    IndexStepIterator iterator = new IndexStepIterator(startIndex, endIndex, -1);
                    while (iterator.hasNext) {
                        pages.addFirst(items.get(iterator.nextInt()));
                    }
                    break;
                // An append adds items at the end and updates only itemsAfter.
                case 2:
                    this.itemsAfter = itemsAfter;
                    pages.addAll((Collection) items);
                    break;
                default:
                    ErrorReporter.unexpectedCase();
                    break;
            }
        } else if (event instanceof ErrorEvent) {
            pageStore.setErrorState(null, LoadError.INITIAL);
            throw null;
        } else if (event instanceof LoadStateEvent) {
            // Only the local and remote states are updated; pages and counts are untouched.
            LoadStateEvent event2 = (LoadStateEvent) event;
            pageStore.setLoadState(event2.loadState);
            remoteState = event2.remoteState;
        } else if (event instanceof ResetEvent) {
            // Clears everything and leaves one PageItem at index 0 that holds the event's page,
            // with both counts set to zero.
            ResetEvent event2 = (ResetEvent) event;
            pages.clear();
            itemsAfter = 0;
            itemsBefore = 0;
            pages.addLast(new PageItem(0, event2.page));
        } else {
            ErrorReporter.unexpectedCase();
        }
    }

    public List buildEvents() {
        PageDeque pages = (PageDeque) this.pages;
        if (!initialized) {
            return Comparisons.EMPTY_LIST;
        }
        ArrayList simpleList = new ArrayList();
        SourceLoadState state = ((LoadStateStore) pageStore).getLoadState();
        // Once initialized, the result always holds exactly one event, and the pages are copied
        // into a new list.
        if (!pages.isEmpty()) {
            List list1 = ListUtils.toList(pages);
            int before = itemsBefore;
            int after = itemsAfter;
            SourceLoadState remote = (SourceLoadState) remoteState;
            simpleList.add(new RefreshEvent(PageLoadType.REFRESH, list1, before, after, state, remote));
            return simpleList;
        }

        simpleList.add(new LoadStateEvent(state, (SourceLoadState) remoteState));
        return simpleList;
    }

    public PageEventStorage() {
        pages = new PageDeque();
        pageStore = new LoadStateStore((byte) 20);
    }
}
