package unnamed;

/**
 * Preset selectors that each wrap a format object in a LockAdapter whose mode byte depends on the
 * runtime: 2 when PlatformCheck.isAndroid() holds, 0 when the java.vendor property equals The
 * Android Project, and 1 otherwise. The constants are built when the class loads, so the mode
 * reflects the platform at that moment.
 */
public final class PlatformSelector {
    public static final PlatformSelector BINARY_16 = new PlatformSelector(new BinaryFormat((byte) 16));
    public static final PlatformSelector JSON_17 = new PlatformSelector(new JsonFormat((byte) 17));
    public static final PlatformSelector BINARY_18 = new PlatformSelector(new BinaryFormat((byte) 18));
    public static final PlatformSelector TEXT_17 = new PlatformSelector(new TextFormat((byte) 17));
    public static final PlatformSelector BINARY_17;
    public static final PlatformSelector TEXT_16;
    public final LockAdapter adapter;

    static {
        new PlatformSelector(new JsonFormat((byte) 16));
        BINARY_17 = new PlatformSelector(new BinaryFormat((byte) 17));
        TEXT_16 = new PlatformSelector(new TextFormat((byte) 16));
    }

    public PlatformSelector(LockProvider lockProvider) {
        // The checks run in order, so the vendor property is read only when isAndroid is false.
        if (PlatformCheck.isAndroid()) {
            this.adapter = new LockAdapter(lockProvider, (byte) 2);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.adapter = new LockAdapter(lockProvider, (byte) 0);
        } else {
            this.adapter = new LockAdapter(lockProvider, (byte) 1);
        }
    }
}
