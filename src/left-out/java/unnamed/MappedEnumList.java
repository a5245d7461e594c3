/*
 * A read-only List view that maps the Integer elements of a backing list to q1 constants each time
 * an element is read. Size and contents follow the backing list, so changes to it show through at
 * once.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class MappedEnumList extends AbstractList {

    public final List ordinals;
    public final EnumMapper mapper;

    public MappedEnumList(List list, EnumMapper toEnumFunc) {
        this.ordinals = list;
        this.mapper = toEnumFunc;
    }

    @Override
    public final Object get(int i) {
        // A null element fails on unboxing and a non-Integer element fails the cast.
        Object ordinal = ordinals.get(i);
        int intValue = (Integer) ordinal;
        // Numbers without a matching constant become UNRECOGNIZED.
        com.moloco.sdk.q1 mediation;
        // 0 maps to UNKNOWN, 1 to MAX and 2 to LEVEL_PLAY.
        if (intValue != 0) {
            if (intValue != 1) {
                if (intValue != 2) {
                    mediation = null;
                } else {
                    mediation = com.moloco.sdk.q1.LEVEL_PLAY;
                }
            } else {
                mediation = com.moloco.sdk.q1.MAX;
            }
        } else {
            mediation = com.moloco.sdk.q1.UNKNOWN;
        }
        return mediation == null ? com.moloco.sdk.q1.UNRECOGNIZED : mediation;
    }

    @Override
    public final int size() {
        return ordinals.size();
    }
}
