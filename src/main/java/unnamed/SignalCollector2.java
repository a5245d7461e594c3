/*
 * Three callbacks that each receive a caller's HashMap, one also getting a Context and View.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface SignalCollector2 {
    void collectSignals(HashMap map);

    void collectSignalsWithView(HashMap map, Context context, View view);

    void reportSignals(HashMap map);
}
