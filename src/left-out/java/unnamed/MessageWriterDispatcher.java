/*
 * Routes each field of a message to a writer. Per-field writers copied from a builder take
 * priority, and repeated values can go to a repeated-field writer or a fallback. Other single
 * values are written either by the field itself or by the zzem writer.
 */
package unnamed;

import com.google.android.gms.internal.time.zzdq;
import com.google.android.gms.internal.time.zzem;
import com.google.android.gms.internal.time.zzew;
import com.google.android.gms.internal.time.zzey;
import com.google.android.gms.internal.time.zzez;
import com.google.android.gms.internal.time.zzfb;
import com.google.android.gms.internal.time.zzhh;

import java.util.HashMap;
import java.util.Iterator;

public final class MessageWriterDispatcher extends zzfb {
    public final FallbackWriter fallbackWriter;
    public final HashMap fieldWriters = new HashMap();
    public final HashMap repeatedFieldWriters = new HashMap();

    public MessageWriterDispatcher(zzew builder) {
        // Entries are copied into this object's own maps, so later changes to the builder's maps
        // do not reach this dispatcher.
        this.fieldWriters.putAll(builder.a);
        this.repeatedFieldWriters.putAll(builder.b);
        this.fallbackWriter = builder.c;
    }

    @Override
    public final void a(zzdq field, Object value, zzem writer) {
        zzez zzezVar = (zzez) this.fieldWriters.get(field);
        if (zzezVar != null) {
            zzezVar.a(field, value, writer);
        } else if (!field.d || ((zzhh) zzhh.b.get()).a <= 20) {
            field.b(value, writer);
        } else {
            writer.a(value, field.a);
        }
    }

    @Override
    public final void b(zzdq field, Iterator it, zzem writer) {
        zzey zzeyVar = (zzey) this.repeatedFieldWriters.get(field);
        if (zzeyVar != null) {
            zzeyVar.a(field, it, writer);
            return;
        }
        FallbackWriter fallback = this.fallbackWriter;
        // A field that has a single-value writer, or the lack of any fallback, sends each element
        // through a() one at a time, so a registered writer sees every element.
        if (fallback == null || this.fieldWriters.containsKey(field)) {
            while (it.hasNext()) {
                a(field, it.next(), writer);
            }
            return;
        }
        fallback.write(field, it, writer);
    }
}
