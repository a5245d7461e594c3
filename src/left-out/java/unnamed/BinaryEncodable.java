/*
 * Abstract JAXWSAsyncTask subtype whose subclasses supply their own byte-array encoding.
 */
package unnamed;

public abstract class BinaryEncodable extends JAXWSAsyncTask {
    public abstract byte[] toByteArray();
}
