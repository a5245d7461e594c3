/*
 * A zero-argument function over paged items whose result depends on the kind byte. Kind 0 reports
 * whether a refresh is loading while no items exist yet. Kind 1 combines the three load states
 * into a settle state. Any other kind returns the current snapshot.
 */
package unnamed;

public final class SettledStateProbe implements NullaryFunction {
    public final byte kind;
    public final PagedItems source;

    public SettledStateProbe(PagedItems source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        PagedItems items = this.source;
        switch (kind) {
            case 0:
                return items.getLoadStates().refresh instanceof LoadingState && items.getItemCount() == 0;
            case 1:
                LoadStatus refresh = items.getLoadStates().refresh;
                LoadStatus prepend = items.getLoadStates().prepend;
                LoadStatus append = items.getLoadStates().append;
                // Errors win: an error in any of refresh, prepend or append gives Errored even
                // while another state is still loading. Settled needs all three to be idle, and
                // every other mix returns null.
                if ((refresh instanceof ErrorState) || (prepend instanceof ErrorState) || (append instanceof ErrorState)) {
                    return SettleState.Errored;
                } else if ((refresh instanceof IdleState) && (prepend instanceof IdleState) && (append instanceof IdleState)) {
                    return SettleState.Settled;
                } else {
                    return null;
                }
            default:
                return items.getSnapshot();
        }
    }
}
