/*
 * Collects three offload flags and builds an OffloadSupport from them. It refuses when a secondary
 * flag is set without formatSupported.
 */
package unnamed;

public final class OffloadAttributes {
    public boolean formatSupported;
    public boolean secondaryEnabled;
    public boolean tertiaryEnabled;

    public OffloadAttributes(boolean formatSupported, boolean secondaryEnabled, boolean tertiaryEnabled) {
        this.formatSupported = formatSupported;
        this.secondaryEnabled = secondaryEnabled;
        this.tertiaryEnabled = tertiaryEnabled;
    }

    public OffloadSupport build() {
        // Example: (false, true, false) is reported through FatalLog and yields null, while
        // (false, false, false) builds.
        if (this.formatSupported || !(this.secondaryEnabled || this.tertiaryEnabled)) {
            return new OffloadSupport(this);
        }
        FatalLog.report("Secondary offload attribute fields are true but primary isFormatSupported is false");
        return null;
    }

    public OffloadAttributes() {
    }
}
