/*
 * Abstract base that builds its zzb superclass with null and adds RemoteInterface. DEFAULT_MODE is
 * 0.
 */
package unnamed;

import com.google.android.gms.internal.playcore_hsdp.zzb;

public abstract class StubBinder extends zzb implements RemoteInterface {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected StubBinder() {
        super(null);
    }
}
