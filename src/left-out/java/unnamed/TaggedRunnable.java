/*
 * Packs one deferred call into a Runnable: a byte tag picks the call, and five Object slots hold
 * its receiver and arguments. run() switches on the tag, casts the slots to the types that call
 * needs and makes the call. Slot types therefore depend on the tag, and slots that do not match
 * their tag fail with ClassCastException only when run() executes. Tags 1 and 6 have typed
 * constructors; every other tag comes from the general constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.work.OperationKt;
import androidx.work.Tracer;

import com.elvovia.ad.AdLoader;
import com.elvovia.ad.BidData;
import com.ironsource.wb$a;
import com.revenuecat.purchases.PurchasesOrchestrator$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.interfaces.Callback;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaggedRunnable implements Runnable {

	// Selects which deferred call run() performs.
	public final byte tag;
	/**
	 * target holds the receiver or first argument; arg1 to arg4 hold the rest in the order each
	 * case casts them.
	 */
	public final Object target;
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	public final Object arg4;

	/**
	 * The parameter order is target, arg2, arg1, arg3, arg4, tag, with arg2 before arg1, so
	 * callers must place values in the slots their chosen case reads.
	 */
	public TaggedRunnable( Object target, Object arg2, Object arg1, Object arg3, Object arg4, byte tag ) {
		this.tag = tag;
		this.target = target;
		this.arg2 = arg2;
		this.arg1 = arg1;
		this.arg3 = arg3;
		this.arg4 = arg4;
	}

	/**
	 * Sets tag 1 and puts each argument in the slot that case 1 reads it from.
	 */
	public TaggedRunnable( AdLoader adLoader, com.elvovia.ad.i adSlot, com.elvovia.ad.internal.l adState,
			com.elvovia.ad.internal.ad.a adContent, com.elvovia.ad.internal.context.g loadContext ) {
		this.tag = (byte) 1;
		this.target = adLoader;
		this.arg1 = adSlot;
		this.arg2 = adState;
		this.arg3 = adContent;
		this.arg4 = loadContext;
	}

	/**
	 * Sets tag 6; the arguments land in arg3, arg2, arg1 and arg4, so case 6 passes them back in
	 * this constructor's order.
	 */
	public TaggedRunnable( com.elvovia.ad.internal.adselector.a selector, com.elvovia.ad.internal.context.f adContext,
			com.elvovia.ad.internal.context.s sessionContext, com.elvovia.ad.internal.soundstate.a soundState,
			com.elvovia.ad.internal.adselector.b selectorCallback ) {
		this.tag = (byte) 6;
		this.target = selector;
		this.arg3 = adContext;
		this.arg2 = sessionContext;
		this.arg1 = soundState;
		this.arg4 = selectorCallback;
	}

	@Override
	public final void run() {
		// Any tag outside 0 to 7 falls to the default branch.
		switch ( this.tag ) {
			case 0:
				( (AdLoader) this.target ).b( (BidData) this.arg2, (com.elvovia.ad.i) this.arg1,
						(com.elvovia.ad.internal.context.f) this.arg3, (com.elvovia.ad.h) this.arg4 );
				return;
			case 1:
				( (AdLoader) this.target ).a( (com.elvovia.ad.i) this.arg1, (com.elvovia.ad.internal.l) this.arg2,
						(com.elvovia.ad.internal.ad.a) this.arg3, (com.elvovia.ad.internal.context.g) this.arg4 );
				return;
			case 2:
				AudioTrack audioTrack = (AudioTrack) this.target;
				AudioSinkListener listener = (AudioSinkListener) this.arg2;
				Handler handler = (Handler) this.arg1;
				AudioTrackSettings trackSettings = (AudioTrackSettings) this.arg3;
				ConditionGate releaseGate = (ConditionGate) this.arg4;
				// flush and release run inside try, so the cleanup in finally runs even if either
				// call throws.
				try {
					audioTrack.flush();
					audioTrack.release();
				} finally {
					// A null listener skips notification and leaves the handler unread; otherwise
					// the notice is posted to the handler only while its looper thread is still
					// alive.
					if ( listener != null ) {
						Looper looper = handler.getLooper();
						boolean isAlive = looper.getThread().isAlive();
						if ( isAlive ) {
							handler.post( new DispatchRunnable3( listener, trackSettings, (byte) 25 ) );
						}
					}
					// The gate is opened on every way out of this case, whether or not release
					// threw.
					releaseGate.open();
					// The shared pending count drops under releaseLock; when it reaches zero the
					// shared executor is shut down and its static reference is cleared.
					synchronized ( AudioOutputSink.releaseLock ) {
						if ( --AudioOutputSink.pendingReleaseCount == 0 ) {
							ExecutorService executorService = AudioOutputSink.releaseExecutor;
							executorService.shutdown();
							AudioOutputSink.releaseExecutor = null;
						}
					}
				}
				return;
			case 3:
				WindowStyler styler = (WindowStyler) this.target;
				BarStyle firstStyle = (BarStyle) this.arg2;
				BarStyle secondStyle = (BarStyle) this.arg1;
				ComponentActivity componentActivity = (ComponentActivity) this.arg3;
				View view = (View) this.arg4;
				Window window = componentActivity.getWindow();
				ContentFunction contentFunction = firstStyle.resourcesCheck;
				Resources resources = view.getResources();
				// Each style's resourcesCheck runs against the view's resources, and both Boolean
				// results are unboxed, so a null result throws NullPointerException.
				boolean firstResult = (Boolean) contentFunction.invoke( resources );
				ContentFunction contentFunction2 = secondStyle.resourcesCheck;
				Resources resources2 = view.getResources();
				// Receives both styles, the activity's window, the view and the two check results
				// together.
				styler.apply( firstStyle, secondStyle, window, view, firstResult, (Boolean) contentFunction2.invoke( resources2 ) );
				return;
			case 4:
				// Forwards the five slots unchanged to a static helper.
				OperationKt.a( (Tracer) this.target, (String) this.arg2, (OperationBlock) this.arg1, (OperationState) this.arg3, (OperationCompleter) this.arg4 );
				return;
			case 5:
				PurchasesOrchestrator$Companion$canMakePayments$2$1.a( (AtomicBoolean) this.target, (PaymentsQuery) this.arg2, (Callback) this.arg1, (PaymentsClient) this.arg3, (List) this.arg4 );
				return;
			case 6:
				( (com.elvovia.ad.internal.adselector.a) this.target ).a( (com.elvovia.ad.internal.context.f) this.arg3,
						(com.elvovia.ad.internal.context.s) this.arg2, (com.elvovia.ad.internal.soundstate.a) this.arg1,
						(com.elvovia.ad.internal.adselector.b) this.arg4 );
				return;
			case 7:
				wb$a.c( (LevelPlayInitRequest) this.target, (com.ironsource.qe) this.arg2, (Context) this.arg1, (com.ironsource.l5) this.arg3, (LevelPlayInitListener) this.arg4 );
				return;
			// Also covers tag 8 and any other value not matched above.
			default:
				com.vungle.ads.internal.ui.x.a( (com.vungle.ads.internal.ui.view.n) this.target, (String) this.arg2,
						(com.vungle.ads.internal.ui.x) this.arg1, (WebView) this.arg3, (Uri) this.arg4 );
				return;
		}
	}
}
