/*
 * Receiver for timestamped float arrays, with a separate reset call.
 */
package unnamed;

public interface FloatSink {
    void accept(long timestamp, float[] values);

    void reset();
}
