/*
 * Immutable value describing an operating system by platform code, version string, build version
 * string and a jailbroken flag. Equality, hash code and text form all use these same four fields,
 * so equal values always hash alike.
 */
package unnamed;

public final class OperatingSystemInfo extends OperatingSystem {
    public final String buildVersion;
    public final boolean jailbroken;
    public final int platform;
    public final String version;

    public OperatingSystemInfo(int platform, String version, boolean jailbroken, String buildVersion) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    /**
     * Compares all four fields; version and buildVersion must be non-null here, since equals is
     * called on them.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OperatingSystem) {
            OperatingSystemInfo operatingSystemInfo = (OperatingSystemInfo) ((OperatingSystem) obj);
            return this.platform == operatingSystemInfo.platform && this.version.equals(operatingSystemInfo.version) && this.buildVersion.equals(operatingSystemInfo.buildVersion) && this.jailbroken == operatingSystemInfo.jailbroken;
        }
        return false;
    }

    public int hashCode() {
        // Folds the fields in a fixed order with the multiplier 1000003, XOR-ing each one in and
        // multiplying before the next; the flag adds 1231 for true and 1237 for false, the values
        // Boolean.hashCode uses.
        return ((((((this.platform ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003) ^ this.buildVersion.hashCode()) * 1000003) ^ (this.jailbroken ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OperatingSystem{platform=");
        builder.append(this.platform);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", buildVersion=");
        builder.append(this.buildVersion);
        builder.append(", jailbroken=");
        return HashUtils.appendAndClose(builder, this.jailbroken, "}");
    }
}
