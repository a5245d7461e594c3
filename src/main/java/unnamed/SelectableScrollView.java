package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class SelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    /**
     * Only subclasses can construct this, and HorizontalScrollView receives a null Context.
     */
    protected SelectableScrollView() {
        super(null);
    }
}
