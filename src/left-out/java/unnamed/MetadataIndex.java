/*
 * Builds a compact index over metadata entries drawn from two tables treated as one sequence, then
 * replays that index to a visitor. The constructor folds equal entries into one slot of order. a
 * walks those slots: single values go through zzabrVar.a, and grouped ones go through zzabrVar.b
 * as a RepeatedValueView. fieldAt provides the shared mapping from index to table.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaam;
import com.google.android.gms.internal.measurement.zzabd;
import com.google.android.gms.internal.measurement.zzabk;
import com.google.android.gms.internal.measurement.zzabr;
import com.google.android.gms.internal.measurement.zzacb;

import java.util.Set;

public final class MetadataIndex extends zzacb {
    public final zzabk firstTable;
    /**
     * The low 5 bits of each slot hold an entry index. For an entry whose c is true, bit i+4 is
     * also set for each later equal entry i. Only the first count slots are filled.
     */
    public final int[] order;
    public final int count;
    public final zzabk secondTable;

    public MetadataIndex(zzabk firstTable, zzabk secondTable) {
        this.firstTable = firstTable;
        this.secondTable = secondTable;

        int size = secondTable.a();
        // The cap of 28 keeps indexes within the 5-bit mask and the highest shift, 27+4, within a
        // 32-bit int.
        if (size > 28) {
            CoroutineErrors.fail("metadata size too large");
            throw null;
        }

        this.order = new int[size];
        long bits = 0L;
        int count = 0;
        for (int i = 0; i < size; i += 1) {
            zzaam metadata = this.fieldAt(i);
            long merged = metadata.e | bits;
            int index = -1;
            // The search runs only when every bit of e already appeared in an earlier entry; an
            // entry that brings new bits is appended directly.
            if (merged == bits) {
                // Look for an earlier entry holding the same metadata
                for (int j = 0; j < count; j += 1) {
                    if (metadata.equals(this.fieldAt(this.order[j] & 31))) {
                        index = j;
                        break;
                    }
                }
            }

            if (index != -1) {
                // Example with e values 1, 2, 1, where entries 0 and 2 are equal. If c is false,
                // slot 0 becomes 2, so the later entry wins. If c is true, slot 0 becomes 0 | 1<<6
                // = 64.
                this.order[index] = metadata.c ? this.order[index] | 1 << (i + 4) : i;
            } else {
                this.order[count++] = i;
            }
            bits = merged;
        }
        this.count = count;
    }

    @Override
    public final void a(zzabr zzabrVar, zzabd zzabdVar) {
        for (int i = 0; i < this.count; i += 1) {
            int bitfield = this.order[i];
            zzaam field = this.fieldAt(bitfield & 31);
            if (!field.c) {
                zzabk table = this.firstTable;
                int size = table.a();
                int index = bitfield;
                // An index at or past firstTable.a() is read from secondTable after shifting it
                // down, which mirrors fieldAt.
                if (bitfield >= size) {
                    table = this.secondTable;
                    index -= size;
                }
                Object value = table.c(index);
                zzabrVar.a(field, field.b.cast(value), zzabdVar);
                continue;
            }
            // The whole packed bitfield goes into the view so it can reach every grouped
            // occurrence.
            zzabrVar.b(field, new RepeatedValueView(this, field, bitfield), zzabdVar);
        }
    }

    @Override
    public final int b() {
        return this.count;
    }

    @Override
    public final Set c() {
        return new IndexKeySet(this, (byte) 2);
    }

    public final zzaam fieldAt(int index) {
        zzabk table = this.firstTable;
        int size = table.a();
        // Indexes below firstTable.a() read firstTable; the rest read secondTable, shifted down by
        // that amount.
        if (index >= size) {
            return this.secondTable.b(index - size);
        }
        return table.b(index);
    }
}
