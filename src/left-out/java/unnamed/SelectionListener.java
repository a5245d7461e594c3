/*
 * Callback for a selection UI that receives either the chosen option or a dismissal.
 */
package unnamed;

public interface SelectionListener {
    void onSelect(SelectionOption option);

    void dismiss();
}
