/*
 * Mutable set of three nullable timeouts, where null means unset. The static block registers the
 * class, tries reflective registration while ignoring any failure, and checks that its name is not
 * blank. Equality and hash cover all three fields.
 */
package unnamed;

public final class TimeoutConfig {

    public Long connectTimeout;

    public Long readTimeout;

    public Long writeTimeout;

    static {
        ClassRegistry.register(TimeoutConfig.class);
        try {
            ClassRegistry.registerReflectively(TimeoutConfig.class);
        } catch (Throwable e) {
        }
        if (StringChecks.isBlank("TimeoutConfiguration")) {
            Errors.fail("Name can't be blank");
        }
    }

    /**
     * Starts all three fields at 0, then clears them to null; only connectTimeout goes through the
     * validating setter, and null passes validation.
     */
    public TimeoutConfig() {
        Long initial = 0L;
        this.connectTimeout = initial;
        this.readTimeout = initial;
        this.writeTimeout = initial;
        setConnectTimeout(null);
        this.readTimeout = null;
        this.writeTimeout = null;
    }

    /**
     * Accepts null or any positive value, while 0 or a negative value reaches Errors.fail.
     * Example: 1 passes, and 0 and -5 fail.
     */
    public static void validateTimeout(final Long timeout) {
        if (timeout != null && timeout <= 0L) {
            Errors.fail("Only positive timeout values are allowed, for infinite timeout use HttpTimeoutConfig.INFINITE_TIMEOUT_MS");
        }
    }

    public final void setConnectTimeout(final Long value) {
        TimeoutConfig.validateTimeout(value);
        this.connectTimeout = value;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> klass = obj.getClass();
            if (TimeoutConfig.class.equals(klass)) {
                TimeoutConfig otherTimeoutConfig = (TimeoutConfig) obj;
                if (!Comparisons.areEqual(this.connectTimeout, otherTimeoutConfig.connectTimeout)) return false;
                if (!Comparisons.areEqual(this.readTimeout, otherTimeoutConfig.readTimeout)) return false;
                if (!Comparisons.areEqual(this.writeTimeout, otherTimeoutConfig.writeTimeout)) return false;
                return true;
            }
        }
        return false;
    }

    /**
     * Combines the three fields with the factor 31, counting null as 0. Example: connect 5 with
     * read and write null gives (5 * 31 + 0) * 31 + 0 = 4805.
     */
    @Override
    public final int hashCode() {
        int result;
        result = ((connectTimeout != null ? connectTimeout.hashCode() : 0) * 31);
        result = ((result + (readTimeout != null ? readTimeout.hashCode() : 0)) * 31);
        result = ((result + (writeTimeout != null ? writeTimeout.hashCode() : 0)));
        return result;
    }
}
