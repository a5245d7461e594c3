/*
 * A shared empty selection: each index lookup returns the same singleton and iteration returns the
 * shared empty iterator, so callers never receive null.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyTrackSelection implements TrackSelectionOutput, SubtrackIterable {
 
  public static final EmptyTrackSelection instance = new EmptyTrackSelection();

  @Override
  public final TrackSelectionOutput trackAt(int i) {
    return instance;
  }

  @Override
  public final TrackSelectionOutput trackGroupAt(int i) {
    return instance;
  }

  @Override
  public final Iterator iterator() {
    return EmptyIterator.instance;
  }
}
