package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Collects the fields of a ProcessInfo and checks they are all set, and separately can grow a byte
 * buffer. Bits 1, 2 and 4 of flags mark which properties are present, and build needs all three
 * plus a non-null buffer.
 */
public final class ProcessInfoBuilder {
    public boolean hasData;
    public Serializable buffer;
    public final byte type;
    public byte flags;
    public int length;
    public int offset;

    public static final byte[] START_CODE = {0, 0, 1};
    public static final byte[] START_CODE_SHORT = {0, 0, 1};

    public ProcessInfoBuilder(byte kind) {
        this.type = kind;
    }

    public ProcessInfo build() {
        // Flags of 7 means all three bits are set.
        if (this.flags == 7 && this.buffer != null) {
            return new ProcessInfo((String) this.buffer, this.length, this.offset, this.hasData);
        }
        StringBuilder builder = new StringBuilder();
        if (((String) this.buffer) == null) {
            builder.append(" processName");
        }
        // Example: flags 5 with a buffer gives the message "Missing required properties:
        // importance".
        if ((this.flags & 1) == 0) {
            builder.append(" pid");
        }
        if ((this.flags & 2) == 0) {
            builder.append(" importance");
        }
        if ((this.flags & 4) == 0) {
            builder.append(" defaultProcess");
        }
        String message = "Missing required properties:" + builder;
        // After reporting the missing properties, build returns null.
        FatalLog.fatal(message);
        return null;
    }

    /**
     * The length parameter acts as an end index: the bytes copied are data[offset] up to
     * data[length - 1].
     */
    public void appendBytes(byte[] data, int offset, int length) {
        int count;
        int required;
        switch (this.type) {
            case 0: {
                // Nothing is appended unless hasData is set.
                if (this.hasData) {
                    count = length - offset;
                    required = this.length + count;
                    byte[] current = (byte[]) this.buffer;
                    if (current.length < required) {
                        // Grows to twice the needed size: with capacity 8, 6 bytes held and 4 more
                        // arriving, 10 are needed and the new array holds 20.
                        this.buffer = Arrays.copyOf(current, (required * 2));
                    }
                    System.arraycopy(data, offset, ((byte[]) this.buffer), this.length, count);
                    this.length += count;
                }
                return;
            }
            // Behaves exactly like kind 0.
            default: {
                if (this.hasData) {
                    count = length - offset;
                    required = this.length + count;
                    byte[] current = (byte[]) this.buffer;
                    if (current.length < required) {
                        this.buffer = Arrays.copyOf(current, (required * 2));
                    }
                    System.arraycopy(data, offset, ((byte[]) this.buffer), this.length, count);
                    this.length += count;
                }
                return;
            }
        }
    }
}
