/*
 * KeyListener wrapper that forwards every call to the wrapped delegate except onKeyDown. There,
 * key codes 67 and 112 are first offered to KeyDeleteHelper.handleDelete, with false for 67 and
 * true for 112. When that reports the key handled, the text's meta key state is adjusted and true
 * is returned without asking the delegate. Otherwise, and for all other key codes, the delegate
 * decides.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DelegatingKeyListener implements KeyListener {
    public final KeyListener delegate;

    public DelegatingKeyListener(KeyListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void clearMetaKeyState(View view, Editable editable, int states) {
        this.delegate.clearMetaKeyState(view, editable, states);
    }

    @Override
    public int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event) {
        boolean handled;
        if (keyCode != 67) {
            if (keyCode != 112) {
                handled = false;
            } else {
                handled = KeyDeleteHelper.handleDelete(editable, event, true);
            }
        } else {
            handled = KeyDeleteHelper.handleDelete(editable, event, false);
        }

        if (handled) {
            // Updates the meta key state kept in the editable after the keypress, because this
            // path returns without calling the delegate.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        } else {
            return this.delegate.onKeyDown(view, editable, keyCode, event) ? true : false;
        }
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent event) {
        return this.delegate.onKeyOther(view, editable, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, editable, keyCode, event);
    }
}
