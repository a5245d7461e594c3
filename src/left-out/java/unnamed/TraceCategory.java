/*
 * CategoryBase subclass built from an array of TraceStage values plus a kind byte; isSupported
 * returns true for every kind. The class also declares shared TraceStage constants, each created
 * from a label and byte 27. Labels such as Before, State and Receive repeat, yet each field holds
 * its own instance.
 */
package unnamed;

public final class TraceCategory extends CategoryBase {
    /**
     * Read only by isSupported, where every branch returns true.
     */
    public final byte kind;
    /**
     * Fields that share a label are still distinct objects, so == tells beforeStage1 apart from
     * beforeStage2.
     */
    public static final TraceStage beforeStage1 = new TraceStage("Before", (byte)27);
    public static final TraceStage stateStage1 = new TraceStage("State", (byte)27);
    public static final TraceStage afterStage1 = new TraceStage("After", (byte)27);
    public static final TraceStage beforeStage2 = new TraceStage("Before", (byte)27);
    public static final TraceStage stateStage2 = new TraceStage("State", (byte)27);
    public static final TraceStage transformStage1 = new TraceStage("Transform", (byte)27);
    public static final TraceStage renderStage = new TraceStage("Render", (byte)27);
    public static final TraceStage sendStage = new TraceStage("Send", (byte)27);
    public static final TraceStage receiveStage1 = new TraceStage("Receive", (byte)27);
    public static final TraceStage parseStage = new TraceStage("Parse", (byte)27);
    public static final TraceStage transformStage2 = new TraceStage("Transform", (byte)27);
    public static final TraceStage stateStage3 = new TraceStage("State", (byte)27);
    public static final TraceStage afterStage2 = new TraceStage("After", (byte)27);
    public static final TraceStage beforeStage3 = new TraceStage("Before", (byte)27);
    public static final TraceStage stateStage4 = new TraceStage("State", (byte)27);
    public static final TraceStage monitoringStage = new TraceStage("Monitoring", (byte)27);
    public static final TraceStage engineStage = new TraceStage("Engine", (byte)27);
    public static final TraceStage receiveStage2 = new TraceStage("Receive", (byte)27);

    public TraceCategory(TraceStage[] stages, byte kind) {
        // The stage array is passed to CategoryBase as given.
        super(stages);
        this.kind = kind;
    }

    @Override
    public boolean isSupported() {
        byte kind = this.kind;
        switch(kind) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            default:
                return true;
        }
    }
}
