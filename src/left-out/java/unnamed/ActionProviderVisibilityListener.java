/*
 * Forwards visibility changes from a platform ActionProvider to an optional dt2 target. The target
 * reaches an e05 through its b field, sets that e05's h flag and calls p(true) on it.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
   public final ActionProvider actionProvider;
   public dt2 target;

   /**
    * The wrapper argument is not stored; only the provider is kept.
    */
   public ActionProviderVisibilityListener(o05 wrapper, ActionProvider actionProvider) {
      this.actionProvider = actionProvider;
   }

   @Override
   public final void onActionProviderVisibilityChanged(boolean visible) {
      // Nothing happens while target is null, so changes before a target is set are dropped.
      dt2 callback = this.target;
      if(callback != null) {
         e05 menu = ((k05)callback.b).n;
         menu.h = true;
         menu.p(true);
      }

   }
}
