/*
 * Drives a property of a DynamicHost target and holds the current value, the spring settings and
 * two listener lists. The constructor picks a value threshold from which ch2 property it is given.
 * applyValue writes a value to the target through that property before visiting the update
 * listeners.
 */
package unnamed;

import java.util.ArrayList;

public final class SpringAnimation {
    public static final ch2 ALPHA = new ch2((byte) 1);
    public static final ch2 SCALE = new ch2((byte) 2);
    public static final ch2 TRANSLATION_X = new ch2((byte) 3);
    public static final ch2 TRANSLATION_Y = new ch2((byte) 4);
    public static final ch2 ROTATION = new ch2((byte) 5);
    public static final ch2 PIXELS = new ch2((byte) 0);
    public float value = 0.0f;
    public float maxValue = Float.MAX_VALUE;
    public us7 springConfig;
    public final DynamicHost target;
    public final ConstraintUtils property;
    public final float threshold;
    public boolean active = false;
    public boolean endRequested = false;
    public float pendingValue = Float.MAX_VALUE;
    public long lastFrameTime = 0;
    public final ArrayList endListeners = new ArrayList();
    public final ArrayList updateListeners = new ArrayList();

    public SpringAnimation(DynamicHost plane, ConstraintUtils scope) {
        this.target = plane;
        this.property = scope;
        // Properties are matched by identity against the ch2 constants: the translations and
        // rotation use 0.1, PIXELS uses 1/256, alpha and scale use 0.002, and any other property
        // uses 1.0.
        if (scope == TRANSLATION_X || scope == TRANSLATION_Y || scope == ROTATION) {
            this.threshold = 0.1f;
        } else if (scope == PIXELS) {
            this.threshold = 0.00390625f;
        } else if (scope == ALPHA || scope == SCALE) {
            this.threshold = 0.002f;
        } else {
            this.threshold = 1.0f;
        }
        this.springConfig = null;
    }

    public final void applyValue(float value) {
        this.property.setValue(this.target, value);
        for (int i = 0; i < this.updateListeners.size(); i++) {
            if (this.updateListeners.get(i) != null) {
                this.updateListeners.get(i).getClass();
                UpdateListeners.notifyListener();
                return;
            }
        }
        // Drop listener slots that were cleared.
        for (int size = this.updateListeners.size() - 1; size >= 0; size--) {
            // Walking from the end keeps the indices of unvisited slots valid while entries are
            // removed.
            if (this.updateListeners.get(size) == null) {
                this.updateListeners.remove(size);
            }
        }
    }
}
