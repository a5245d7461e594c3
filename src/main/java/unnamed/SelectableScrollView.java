package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class SelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    /**
     * Only subclasses can construct this, and HorizontalScrollView receives their Context.
     */
    protected SelectableScrollView(Context context) {
        super(context);
    }
}
