/*
 * A lifecycle event carrying the resumed activity; two events are equal when their activities are
 * equal, and the hash and the text both come from the activity.
 */
package unnamed;

import android.app.Activity;

public final class OnResumeEvent implements LifecycleEvent {
 
  public final Activity activity;

  public OnResumeEvent(Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return (obj instanceof OnResumeEvent) && activity.equals(((OnResumeEvent) obj).activity);
  }

  @Override
  public int hashCode() {
    return activity.hashCode();
  }

  @Override
  public String toString() {
    return "OnResume(activity=" + activity + ")";
  }
}
