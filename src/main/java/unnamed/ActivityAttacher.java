/*
 * Declares one operation that attaches an implementation to a ComponentActivity.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public interface ActivityAttacher {
    void attachTo(ComponentActivity activity);
}
