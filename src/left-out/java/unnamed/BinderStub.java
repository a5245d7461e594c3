/*
 * Abstract Binder base for a RemoteInterface, exposing interface version 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteInterface {
    public static final int INTERFACE_VERSION = 0;
}
