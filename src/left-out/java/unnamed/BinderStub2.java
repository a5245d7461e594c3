/*
 * Abstract android.os.Binder subclass implementing uo3, with INTERFACE_VERSION fixed at 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub2 extends Binder implements uo3 {

    public static final int INTERFACE_VERSION = 0;

}
