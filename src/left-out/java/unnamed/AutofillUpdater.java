/*
 * Compares a node's previous property config with its current one and reports differences to every
 * registered autofill binding. For each binding it reports visibility changes when the data type
 * or a text, toggle or value entry appears or disappears. It reports value changes through the
 * host's autofill manager. It also adds or removes the node id in the binding's tracked id set
 * when the tracked entry comes or goes. Callers pass the old config; the new one is read from the
 * node.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillUpdater {
   public final TreeNode root;
   public final NodeContext context;
   public final NodeMap nodes;
   public final ItemVector bindings;

   public AutofillUpdater(TreeNode root, NodeContext context, MutableNodeMap nodes) {
      this.root = root;
      this.context = context;
      this.nodes = nodes;
      // Starts empty; updateAutofill does nothing until bindings are added here.
      this.bindings = new ItemVector(2);
   }

   public final ConfigNode createConfigNode() {
      return new ConfigNode(this.context, false, this.root, new PropertyConfig());
   }

   /**
    * previous may be null, which counts as every entry being absent. current is taken from
    * node.config() inside the loop for each binding.
    */
   public final void updateAutofill(TreeNode node, PropertyConfig previous) {
      ItemVector bindings = this.bindings;
      // Only the first size slots of the backing array hold bindings, so the loop stops at size
      // rather than items.length.
      Object[] items = bindings.items;
      int size = bindings.size;

      for (int i = 0; i < size; i++) {
         AutofillBinding binding = (AutofillBinding)items[i];
         PropertyConfig current = node.config();
         int id = node.id;
         AutofillHost host = binding.host;
         AutofillHostView view = binding.view;

         DataType previousType;
         if (previous != null) {
            previousType = (DataType) previous.entries.get(AutofillProperties.dataType);
         } else {
            previousType = null;
         }

         DataType currentType;
         if (current != null) {
            currentType = (DataType) current.entries.get(AutofillProperties.dataType);
         } else {
            currentType = null;
         }

         DataType none = DataTypes.none;
         // When the new data type is none, only a transition from another type is reported, as
         // hidden. The text, toggle and value checks are skipped in that case.
         if (AutofillTree.areEqual(currentType, none)) {
            if (!AutofillTree.areEqual(previousType, none)) {
               host.notifyVisibilityChanged(view, id, false);
            }
         } else {
            // Going from none to any other type reports the node as visible before its entries are
            // compared.
            if (AutofillTree.areEqual(previousType, none) && !AutofillTree.areEqual(currentType, none)) {
               host.notifyVisibilityChanged(view, id, true);
            }

            String previousText;
            if (previous != null) {
               TextEntry entry = (TextEntry) previous.entries.get(AutofillProperties.textValue);
               if (entry != null) {
                  previousText = entry.text;
               } else {
                  previousText = null;
               }
            } else {
               previousText = null;
            }

            String currentText;
            if (current != null) {
               TextEntry entry = (TextEntry) current.entries.get(AutofillProperties.textValue);
               if (entry != null) {
                  currentText = entry.text;
               } else {
                  currentText = null;
               }
            } else {
               currentText = null;
            }

            // Strings are compared by reference, so two distinct String objects with the same
            // characters still enter this branch. For example, previous null and current "abc"
            // reports visible and sends no value.
            if (previousText != currentText) {
               if (previousText == null) {
                  host.notifyVisibilityChanged(view, id, true);
               } else if (currentText == null) {
                  host.notifyVisibilityChanged(view, id, false);
               } else if (AutofillTree.areEqual(currentType, DataTypes.text)) {
                  AutofillValue value = AutofillValue.forText(TextConversions.toCharSequence(currentText));
                  host.getAutofillManager().notifyValueChanged(view, id, value);
               }
            }

            ToggleState previousToggle;
            if (previous != null) {
               previousToggle = (ToggleState) previous.entries.get(AutofillProperties.toggleState);
            } else {
               previousToggle = null;
            }

            ToggleState currentToggle;
            if (current != null) {
               currentToggle = (ToggleState) current.entries.get(AutofillProperties.toggleState);
            } else {
               currentToggle = null;
            }

            if (previousToggle != currentToggle) {
               if (previousToggle == null) {
                  host.notifyVisibilityChanged(view, id, true);
               } else if (currentToggle == null) {
                  host.notifyVisibilityChanged(view, id, false);
               } else if (AutofillTree.areEqual(currentType, DataTypes.toggle)) {
                  // Ordinal 0 maps to checked, 1 to unchecked, and any later ordinal sends
                  // nothing.
                  int ordinal = currentToggle.ordinal();
                  Boolean checked;
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        checked = null;
                     } else {
                        checked = Boolean.FALSE;
                     }
                  } else {
                     checked = Boolean.TRUE;
                  }

                  if (checked != null) {
                     AutofillValue value = AutofillValue.forToggle(checked);
                     host.getAutofillManager().notifyValueChanged(view, id, value);
                  }
               }
            }

            ValueEntry previousValue;
            if (previous != null) {
               previousValue = (ValueEntry) previous.entries.get(AutofillProperties.autofillValue);
            } else {
               previousValue = null;
            }

            ValueEntry currentValue;
            if (current != null) {
               currentValue = (ValueEntry) current.entries.get(AutofillProperties.autofillValue);
            } else {
               currentValue = null;
            }

            // Unlike text and toggle, autofill values are compared with areEqual, and the stored
            // value is passed to the manager as is.
            if (!AutofillTree.areEqual(previousValue, currentValue)) {
               if (previousValue == null) {
                  host.notifyVisibilityChanged(view, id, true);
               } else if (currentValue == null) {
                  host.notifyVisibilityChanged(view, id, false);
               } else {
                  host.getAutofillManager().notifyValueChanged(view, id, currentValue.value);
               }
            }
         }

         // Tracking is updated for every node, including nodes whose data type is none.
         boolean wasTracked = previous != null && previous.entries.contains(AutofillProperties.tracked);
         boolean isTracked = current != null && current.entries.contains(AutofillProperties.tracked);

         // The id set only changes when membership flips: it is added when tracking starts and
         // removed when it stops.
         if (wasTracked != isTracked) {
            IdSet trackedIds = binding.trackedIds;
            if (isTracked) {
               trackedIds.add(id);
            } else {
               trackedIds.remove(id);
            }
         }
      }
   }
}
