/*
 * An immutable protocol and version value that keeps the major number as a byte but the minor only
 * as zero or nonzero. So HttpVersion("HTTP", 1, 2) equals HTTP_1_1 and prints "HTTP/1.1".
 */
package unnamed;

public final class HttpVersion {
    public static final HttpVersion HTTP_1_1 = new HttpVersion("HTTP", 1, 1);
    public final String protocol;
    public final byte major;
    public final boolean minorNonZero;

    public HttpVersion(String protocol, int major, int minor) {
        this.protocol = protocol;
        // The int is narrowed to a byte, so a major of 300 is stored as 44.
        this.major = (byte) major;
        this.minorNonZero = minor != 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HttpVersion)) {
            return false;
        }
        HttpVersion otherVersion = (HttpVersion) other;
        return this.protocol.equals(otherVersion.protocol)
            && this.major == otherVersion.major
            && this.minorNonZero == otherVersion.minorNonZero;
    }

    @Override
    public int hashCode() {
        int hash = this.protocol.hashCode() * 31;
        // The hash mixes in the same three fields that equals compares, so equal versions hash
        // alike.
        int mixed = HashUtils.mix(this.major, hash, 31);
        return Integer.hashCode(this.minorNonZero ? 1 : 0) + mixed;
    }

    @Override
    public String toString() {
        return this.protocol + '/' + this.major + '.' + (this.minorNonZero ? 1 : 0);
    }
}
