/*
 * Wraps a Compose Composer so that wrappers compare, hash and print by the composer they hold.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class SkippableUpdater {

  public final Composer composer;

  public SkippableUpdater(Composer composer) {
    this.composer = composer;
  }

  @Override
  public boolean equals(Object other) {
    // There is no identity shortcut; null or any other type simply compares unequal.
    if (!(other instanceof SkippableUpdater)) {
      return false;
    } else {
      Composer otherComposer = ((SkippableUpdater) other).composer;
      return Comparisons.matches(this.composer, otherComposer);
    }
  }

  @Override
  public int hashCode() {
    return this.composer.hashCode();
  }

  @Override
  public String toString() {
    return "SkippableUpdater(composer=" + this.composer + ")";
  }
}
