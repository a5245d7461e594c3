/*
 * Stands in for an adapter of a type in a dependency cycle until delegate is assigned. Until then
 * a, read and write all call CoroutineErrors.fail with the same message. Once it is set, each of
 * them forwards to it.
 */
package unnamed;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * Forwards to an adapter that is assigned after construction.
 */
public class CyclicDependencyAdapter extends ce7 {
    /**
     * Must be assigned before the first a, read or write call. It is never cleared here.
     */
    public ok8 delegate = null;

    @Override
    public final ok8 a() {
        // Each method reads the field once into a local, so the null check and the call always see
        // the same delegate.
        ok8 delegate = this.delegate;
        if (delegate != null) {
            return delegate;
        } else {
            CoroutineErrors.fail("Adapter for type with cyclic "
                    + "dependency has been used before dependency has been resolved");
            // This null return is reached only if fail returns normally instead of throwing.
            return null;
        }
    }

    @Override
    public final Object read(m54 in) throws MalformedJsonException, UnknownHostException{
        ok8 delegate = this.delegate;
        if (delegate != null) {
            return delegate.read(in);
        }
        CoroutineErrors.fail("Adapter for type with cyclic "
                + "dependency has been used before dependency has been resolved");
        return null;
    }

    @Override
    public final void write(a64 out, Object value) throws IOException {
        ok8 delegate = this.delegate;
        if (delegate != null) {
            delegate.write(out, value);
            return;
        }
        CoroutineErrors.fail("Adapter for type with cyclic "
                + "dependency has been used before dependency has been resolved");
    }
}
