package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/**
 * An {@link View.OnAttachStateChangeListener} that restores the HSDP session of an activity once
 * its view is attached to a window again, and passes the activity's current state on to the
 * session manager.
 */
public final class HsdpSessionRestorer implements View.OnAttachStateChangeListener {
  public final Activity activity;
  public final HsdpSession session;
  public final HsdpSessionManager manager;

  public HsdpSessionRestorer(HsdpLifecycleManager lifecycleManager, Activity activity, HsdpSession session, HsdpSessionManager manager) {
    this.activity = activity;
    this.session = session;
    this.manager = manager;
  }

  @Override
  public final void onViewAttachedToWindow(View view) {
    // The listener removes itself first, so one registration restores the session only on the
    // first attach.
    view.removeOnAttachStateChangeListener(this);
    HsdpLifecycleManager lifecycleManager = HsdpLifecycleManager.INSTANCE;
    // Level 4 is Log.INFO, which matches the Log.i call below.
    if(Log.isLoggable("HsdpLifecycleManager", 4)) {
      String activityName = this.activity.getClass().getName();
      StringBuilder message = new StringBuilder("Restoring HSDP session for activity: ");
      message.append(activityName);
      Log.i("HsdpLifecycleManager", message.toString());
    }

    HsdpSession session = this.session;
    // Both states are stored on the session before updateSession receives them. This way, the
    // session fields and the arguments always agree, and awaitingRestore is already false.
    session.awaitingRestore = false;
    session.primaryState = ActivityStates.primaryStateOf(this.activity);
    int secondaryState = session.secondaryState = ActivityStates.secondaryStateOf(this.activity);
    int primaryState = session.primaryState;
    this.manager.updateSession(session, primaryState, secondaryState);
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
  }
}
