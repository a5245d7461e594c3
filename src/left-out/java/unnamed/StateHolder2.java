package unnamed;

/**
 * Bundles composition state objects that are created together: the constructor sets buffer to 3,
 * creates a SlotStore and builds the root Applier.
 */
public final class StateHolder2 {
    public byte buffer;
    public final Buffer2 content = new Buffer2(2, null);
    public Applier rootNode;
    public SuspendFunction2 slotStore = new NodeFactory((byte) 24);
    public RootNode slotTable = new RootNode((byte) 14);
    public SlotStore store;

    public StateHolder2() {
        SlotStore initialStore = new SlotStore(false);
        this.buffer = 3;
        this.store = initialStore;
        // The NodeFactory receives this holder while the constructor is still running, after the
        // field initializers have run.
        NodeFactory nodeFactory = new NodeFactory(this);
        this.rootNode = new Applier(nodeFactory, (byte) 0);
    }
}
