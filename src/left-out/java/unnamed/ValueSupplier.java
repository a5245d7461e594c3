/*
 * Supplies one configuration value per shared instance, chosen by the kind byte given to the
 * constructor: two int values, two number values, two object values and two boolean values, each
 * read from holders in the measurement packages. Also offers a static merge of two zzgv maps.
 */
package unnamed;

import com.google.android.gms.internal.cloudmessaging.zzs;
import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzaix;
import com.google.android.gms.internal.measurement.zzaiy;
import com.google.android.gms.internal.measurement.zzajj;
import com.google.android.gms.internal.measurement.zzajk;
import com.google.android.gms.internal.measurement.zzajm;
import com.google.android.gms.internal.measurement.zzajn;
import com.google.android.gms.internal.measurement.zzajy;
import com.google.android.gms.internal.measurement.zzajz;
import com.google.android.gms.internal.measurement.zzakk;
import com.google.android.gms.internal.measurement.zzakl;
import com.google.android.gms.internal.measurement.zzsk;
import com.google.android.gms.internal.play_billing.zzgv;
import com.google.android.gms.internal.stats.zze;
import com.google.android.gms.measurement.internal.zzgo;

import java.util.List;

public final class ValueSupplier implements ValueProvider, zze, zzsk, zzs {
    public static final ValueSupplier FIRST_INT_FLAG = new ValueSupplier((byte) 0);
    public static final ValueSupplier FIRST_NUMBER_FLAG = new ValueSupplier((byte) 1);
    public static final ValueSupplier SECOND_NUMBER_FLAG = new ValueSupplier((byte) 2);
    public static final ValueSupplier FIRST_OBJECT_FLAG = new ValueSupplier((byte) 3);
    /**
     * No constant uses kind 4, and zza handles kind 8 through its default branch.
     */
    public static final ValueSupplier SECOND_OBJECT_FLAG = new ValueSupplier((byte) 5);
    public static final ValueSupplier SECOND_INT_FLAG = new ValueSupplier((byte) 6);
    public static final ValueSupplier FIRST_BOOLEAN_FLAG = new ValueSupplier((byte) 7);
    public static final ValueSupplier SECOND_BOOLEAN_FLAG = new ValueSupplier((byte) 8);
    public final byte kind;

    public static final zzgv mergeMaps(Object obj, Object obj2) {
        zzgv zzgvVar = (zzgv) obj;
        zzgv zzgvVar2 = (zzgv) obj2;
        // An empty second map returns the first map exactly as passed, as the same instance.
        if (!zzgvVar2.isEmpty()) {
            // When the first map's a flag is false, its entries go into a new map instead: an
            // empty one, or one built from it with a set to true. The map passed in is then not
            // the one written.
            if (!zzgvVar.a) {
                if (zzgvVar.isEmpty()) {
                    zzgvVar = new zzgv();
                } else {
                    zzgvVar = new zzgv(zzgvVar);
                    zzgvVar.a = true;
                }
            }
            // f() runs on the target map before putAll adds the second map's entries.
            zzgvVar.f();
            if (!zzgvVar2.isEmpty()) {
                zzgvVar.putAll(zzgvVar2);
            }
        }
        return zzgvVar;
    }

    @Override
    public Object zza() {
        // Kind picks the source: 0 and 6 narrow a number to Integer, 1 and 2 read two accessors of
        // one holder, 3 and 5 return objects, and 7 and 8 box a boolean.
        switch (this.kind) {
            case 0:
                List list = zzgo.a;
                return Integer.valueOf((int) zzaio.b.get().t0());
            case 1:
                List list2 = zzgo.a;
                return ((zzajn) zzajm.b.a.a).D();
            case 2:
                List list3 = zzgo.a;
                return ((zzajn) zzajm.b.a.a).E();
            case 3:
                List list4 = zzgo.a;
                return ((zzaiy) zzaix.b.a.a).zzb();
            case 5:
                List list5 = zzgo.a;
                return ((zzajk) zzajj.b.a.a).zzb();
            case 6:
                List list6 = zzgo.a;
                return Integer.valueOf((int) zzaio.b.get().r0());
            case 7:
                boolean firstEnabled = ((zzajz) zzajy.b.a.a).zza();
                // new Boolean gives a fresh instance on each call, so compare results with equals,
                // not ==.
                return new Boolean(firstEnabled);
            default:
                boolean secondEnabled = ((zzakl) zzakk.b.a.a).zza();
                return new Boolean(secondEnabled);
        }
    }

    public ValueSupplier(byte kind) {
        this.kind = kind;
    }
}
