/*
 * A set view that answers membership through the map and everything else through the list:
 * contains is true only when the map's get returns non-null, iteration and array copying go to the
 * list, and size is taken from the map's f field.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzca;

import java.util.Iterator;

public final class MapKeySetView extends zzca {
    public final transient c4a list;
    public final transient e4a map;

    public MapKeySetView(e4a map, c4a list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final int a(Object[] array) {
        return this.list.a(array);
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.get(element) != null;
    }

    @Override
    public final zzbw g() {
        return this.list;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final ImmutableIterator j_3() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.f;
    }
}
