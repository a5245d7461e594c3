/*
 * Declares a Measurable contract for a node with an adapter, a parent presenter, a listener,
 * refresh and layout requests, and state.
 */
package unnamed;

public interface Presenter extends Measurable {
    void attachListener(Listener listener);

    int getChildCount();

    void onDetach();

    Adapter getAdapter();

    Presenter getParentPresenter();

    void refresh();

    void requestLayout();

    State getState();
}
