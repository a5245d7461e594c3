/*
 * A State whose value is always the typeface given to the constructor; enabled is fixed at true.
 */
package unnamed;

import android.graphics.Typeface;
import androidx.compose.runtime.State;

public final class TypefaceValue implements State {
  
  public final Object typefaceHandle;
  public final boolean enabled;

  public TypefaceValue(Typeface typefaceHandle) {
    this.typefaceHandle = typefaceHandle;
    this.enabled = true;
  }

  @Override
  public Object getValue() {
    return typefaceHandle;
  }
}
