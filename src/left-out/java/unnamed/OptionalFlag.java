/*
 * Boolean option value that is either absent or present with a flag. The no-argument constructor
 * makes the absent form and the boolean constructor makes the present one.
 */
package unnamed;

import java.util.Arrays;

public final class OptionalFlag extends OptionValue {
    public final boolean flag;
    public final boolean isPresent;

    public OptionalFlag() {
        this.isPresent = false;
        this.flag = false;
    }

    @Override 
    public final boolean equals(Object o) {
        if (o instanceof OptionalFlag) {
            OptionalFlag other = (OptionalFlag) o;
            // Both fields are compared, so absent never equals present-with-false.
            return this.flag == other.flag && this.isPresent == other.isPresent;
        }
        return false;
    }

    @Override 
    public final int hashCode() {
        Object[] values = new Object[]{Boolean.valueOf(this.isPresent), Boolean.valueOf(this.flag)};
        return Arrays.hashCode(values);
    }

    public OptionalFlag(boolean value) {
        this.isPresent = true;
        this.flag = value;
    }
}
