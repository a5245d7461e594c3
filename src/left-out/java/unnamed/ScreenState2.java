/*
 * Groups observable state with plain fields: most fields are MutableState values set to fixed
 * initial values in the constructor, next to plain fields for config, session, panels, the dismiss
 * handler and a timestamp. Three StateCallbacks are given this object, and each instance creates
 * its own coroutine scope. The accessors read or write single states, wrapping packed sizes in
 * PackedSize.
 */
package unnamed;

public final class ScreenState2 {

    public final ContextHolder animationSpec;

    public Config config;
    public SessionHandle sessionState;
    public GestureEvent activeSession;
    public Panel panels;

    public final UpdateScope scope;

    public final Callback2 resources;

    public final CoroutineScopeHolder coroutineScope;

    public final MutableState visible;
    public final MutableState elevation;
    public final MutableState color;
    public final MutableState alignment;
    public final MutableState expanded;
    public final MutableState loading;
    public final MutableState error;
    public final MutableState dismissed;
    public final MutableState enabled;
    public final ScrollState scrollState;
    public final MutableState selected;
    public final MutableState focused;

    public final MutableState minSize;

    public final StateCallback onVisibilityChanged;

    public final MutableState maxSize;

    public final StateCallback onSizeChanged;

    public final StateCallback onPositionChanged;

    public Function1 onDismiss;
    public long timestamp;
    public boolean firstFrame;

    public ScreenState2(Config config,
                        UpdateScope scope,
                        Callback2 resources) {
        this.config = config;
        this.scope = scope;
        this.resources = resources;
        // The snapshot is built before the buffer because the buffer takes its size from
        // snapshot.size; both start from Panels.EMPTY.
        ContextHolder holder = new ContextHolder((byte) 21, false);
        Panel initialPanel = Panels.EMPTY;
        ValueSnapshot snapshot = new ValueSnapshot(initialPanel, PackedSize.ZERO, null);
        holder.snapshot = snapshot;
        holder.buffer = new ValueBuffer(initialPanel, snapshot.size);
        this.animationSpec = holder;
        // Initial values: visible, expanded, loading, error, dismissed, selected and focused start
        // false, enabled starts true, elevation at Dp 0 and color at null.
        this.visible = StateFactory.mutableStateOf(Boolean.FALSE);
        this.elevation = StateFactory.mutableStateOf(new Dp(0f));
        this.color = StateFactory.mutableStateOf(null);
        this.alignment = StateFactory.mutableStateOf(Alignment.None);
        this.expanded = StateFactory.mutableStateOf(Boolean.FALSE);
        this.loading = StateFactory.mutableStateOf(Boolean.FALSE);
        this.error = StateFactory.mutableStateOf(Boolean.FALSE);
        this.dismissed = StateFactory.mutableStateOf(Boolean.FALSE);
        this.firstFrame = true;
        this.enabled = StateFactory.mutableStateOf(Boolean.TRUE);
        this.scrollState = new ScrollState(resources, (byte) 12);
        this.selected = StateFactory.mutableStateOf(Boolean.FALSE);
        this.focused = StateFactory.mutableStateOf(Boolean.FALSE);
        this.onDismiss = new DismissHandler((byte) 25);
        // The three callbacks share this object and are told apart by bytes 1, 2 and 3.
        this.onSizeChanged = new StateCallback(this, (byte) 1);
        this.onPositionChanged = new StateCallback(this, (byte) 2);
        this.onVisibilityChanged = new StateCallback(this, (byte) 3);
        this.coroutineScope = CoroutineScopes.createScope();
        this.timestamp = Color2.Origin;
        long PackedDefault = PackedSize.ZERO;
        // minSize and maxSize get separate PackedSize objects with the same PackedSize.ZERO value.
        this.minSize = StateFactory.mutableStateOf(new PackedSize(PackedDefault));
        this.maxSize = StateFactory.mutableStateOf(new PackedSize(PackedDefault));
    }

    public final Alignment getAlignment() {
        return (Alignment) alignment.getValue();
    }

    public final boolean isVisible() {
        // Unboxes the state; a non-Boolean value in visible would throw ClassCastException here.
        return ((Boolean) visible.getValue()).booleanValue();
    }

    // Returns the session only while it is still active.
    public final GestureEvent getActiveSession() {
        GestureEvent event = activeSession;
        if (event != null && event.isActive()) {
           return event;
        }
        return null;
    }

    public final ColorValue getColor() {
        return (ColorValue) color.getValue();
    }

    public final void setMaxSize(long value) {
        // Each call stores a new PackedSize wrapping the packed long, e.g.
        // setMaxSize(PackedSize.ZERO) restores the initial value.
        maxSize.setValue(new PackedSize(value));
    }

    public final void setMinSize(long value) {
        minSize.setValue(new PackedSize(value));
    }
}
