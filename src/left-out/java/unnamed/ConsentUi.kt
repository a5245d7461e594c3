/*
 * Gathers unrelated static helpers: two composable entry points, text helpers, pointer and key
 * checks, window inset handling, a hash mixer, and calls into the consent SDK and an attestation
 * library. Both composables open a group on the passed UiComposer, render, then close the group
 * and register a restart block when endGroup returns a scope. loadForm and showForm both reach the
 * consent SDK through zza.a(activity). loadForm builds and loads a form. showForm either shows an
 * already loaded form or starts a retry of the consent info request. The class holds no fields, so
 * all state lives in the objects the helpers receive or look up.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.Window

import com.elsavik.peepreader.line.R
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzay
import com.google.android.gms.internal.consent_sdk.zzbe
import com.google.android.gms.internal.consent_sdk.zzbj
import com.google.android.gms.internal.consent_sdk.zzbk
import com.google.android.gms.internal.consent_sdk.zzbl
import com.google.android.gms.internal.consent_sdk.zzbm
import com.google.android.gms.internal.consent_sdk.zzbo
import com.google.android.gms.internal.consent_sdk.zzbp
import com.google.android.gms.internal.consent_sdk.zzbs
import com.google.android.gms.internal.consent_sdk.zzcr
import com.google.android.gms.internal.consent_sdk.zzcz
import com.google.android.gms.internal.consent_sdk.zzg
import com.google.android.gms.internal.consent_sdk.zzh
import com.google.android.gms.internal.consent_sdk.zzi
import com.google.android.gms.internal.consent_sdk.zzv

import java.util.Queue
import java.util.concurrent.Executor

abstract class ConsentUi {

    companion object {

        @JvmStatic
        fun hostScreen(target: HostTarget, options: HostOptions, body: HostBody, composer: UiComposer, changedFlags: Int) {
            composer.startGroup(-941517612)
            val maskedFlags = 0x8fffe3ff.toInt() and changedFlags
            // A controller provided through HostLocals.controller wins. Only when that lookup
            // yields null is one created from the context in AndroidLocals.
            val provided = composer.consume(HostLocals.controller) as HostController?
            val controller = provided ?: HostControllers.create(composer.consume(AndroidLocals.context) as Context)
            val shifted = maskedFlags shl 3
            // The 0x70 bits of changedFlags pass through in place and 0x208 is always added. The
            // masked flags move three bits up, and only the slices from 0x1c00 upward are kept.
            // For changedFlags 0x10, the shifted value 0x80 misses every kept mask, so render gets
            // 0x218.
            HostLayout.render(target, controller, options, body, composer,
                    (changedFlags and 0x70) or 0x208 or (shifted and 0x1c00) or (0x70000 and shifted) or (0x380000 and shifted)
                            or (0x1c00000 and shifted) or (0xe000000 and shifted) or (shifted and 0x70000000), 0)
            // With no scope, nothing is registered. Otherwise the restart carries the original
            // four arguments, including the unmasked changedFlags.
            val scope = composer.endGroup() ?: return
            scope.block = HostRestart(target, options, body, changedFlags)
        }

        @JvmStatic
        fun labeled(source: ItemSource, label: String): LabeledKey {
            val key = source.key
            return LabeledKey(label, key)
        }

        @JvmStatic
        fun trademarkDialog(controller: DialogController, composer: UiComposer, changedFlags: Int) {
            composer.startGroup(-644673299)
            val flags: Int
            // When both bits of 6 are clear, composer.changed(controller) supplies them: 4 if it
            // reports a change, else 2.
            if ((changedFlags and 6) == 0) {
                flags = (if (composer.changed(controller)) 4 else 2) or changedFlags
            } else {
                flags = changedFlags
            }
            // With changedFlags 0 and an unchanged controller, flags is 2, so shouldExecute gets
            // false as its second argument. A false answer leads to skipToGroupEnd instead of the
            // alert.
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                // Only the 0xe bits of flags reach alert, merged with 0xd80. The body lambda and
                // the restart below both use byte 2.
                Dialogs.alert(controller, UiStrings.stringResource(R.string.about__trademark_dialog__title, composer), ComposeLambdas.defaultSlot,
                        ComposeLambdas.composableLambda(-510587168, DialogBody(controller, 2.toByte()), composer), null, null, false, null, composer,
                        (flags and 0xe) or 0xd80, 240)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endGroup()
            if (scope != null) {
                // The restart keeps changedFlags as received, not the flags computed above.
                scope.block = DialogRestart(controller, changedFlags, 2.toByte())
            }
        }

        @JvmStatic
        fun format(text: String, index: Int): String {
            // The arguments go to TextFormatter.format in reverse order, index first.
            return TextFormatter.format(index, text)
        }

        @JvmStatic
        fun attest(context: Context?, mechanism: String?, callback: ads_mobile_sdk.ra?) {
            try {
                // A null context, a null mechanism, or a mechanism that is blank after trimming
                // returns without any work or logging.
                if (context != null && mechanism != null && !mechanism.trim().isEmpty()) {
                    // no.a(context) runs before no.d is read. Both sit inside the try, so anything
                    // they throw is logged rather than propagated.
                    ads_mobile_sdk.no.a(context)
                    val mechanismState = ads_mobile_sdk.no.d.get(mechanism) as ads_mobile_sdk.at0?
                    if (mechanismState != null && mechanismState.a()) {
                        val attestation = AttestationMechanisms.find(context, mechanism)
                        if (attestation != null) {
                            attestation.a(callback)
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                // Only Exception is caught, so Errors still propagate.
                Log.e("OMIDLIB", "Error during attestation with mechanism: " + mechanism, e)
            }
        }

        // Waits for an event with flag bits 0x42 whose changes all pass the check, then returns its first change.
        @JvmStatic
        suspend fun awaitMatchingChange(scope: PointerScope): Any? {
            while (true) {
                val event = scope.awaitEvent(PointerPass.Main) as PointerEventData
                val flags = event.flags
                val changes: List<*> = event.changes
                // Either bit of 0x42 is enough. An event with neither bit set is dropped and the
                // loop awaits the next one.
                if ((flags and 0x42) != 0) {
                    val size = changes.size
                    var index = 0
                    while (true) {
                        if (index >= size) {
                            return changes.get(0)
                        }
                        // The first failing change breaks only the inner loop, which returns
                        // control to the outer wait. One failing change therefore rejects the
                        // whole event.
                        if (!PointerChecks.matches(changes.get(index) as PointerChange)) {
                            break
                        }
                        index++
                    }
                }
            }
        }

        // Cuts the text to start at most ten code points before the first match, or at the match's line start.
        @JvmStatic
        fun snippetAround(text: String, query: String): String {
            if (!query.isBlank()) {
                var start = 0
                val matchIndex = text.indexOf(query, ignoreCase = true)
                if (matchIndex >= 0) {
                    // Counting code points keeps surrogate pairs whole. For a match at index 16 in
                    // ASCII text, start becomes 6.
                    if (text.codePointCount(0, matchIndex) > 10) {
                        start = text.offsetByCodePoints(matchIndex, -10)
                    }
                    val lineBreak: Int
                    if (matchIndex > 0) {
                        val before = matchIndex - 1
                        // The search begins just before the match, and the later of the two break
                        // characters counts. For text ab\ncdXY and query xy, start is 0 and the
                        // newline sits at 2, so from is 3 and the result is …cdXY.
                        lineBreak = Math.max(text.lastIndexOf('\n', before), text.lastIndexOf('\r', before))
                    } else {
                        lineBreak = -1
                    }
                    val from = Math.max(start, lineBreak + 1)
                    // A cut at 0 means nothing was dropped, so the text returns without the
                    // ellipsis.
                    if (from != 0) {
                        return "\u2026" + text.substring(from)
                    }
                }
            }
            return text
        }

        @JvmStatic
        fun isKey(key: Int, event: KeyEvent): Boolean {
            // Only the upper 32 bits of KeyEvents.key's value are compared. shr moves them down
            // and toInt keeps them.
            return (KeyEvents.key(event) shr 32).toInt() == key
        }

        @JvmStatic
        fun loadForm(activity: Activity, listener: OnConsentFormLoadFailureListener) {
            val consentSdk = zza.a(activity)
            // When consentSdk.b().a() is true, the listener completes with null and no form is
            // built. Otherwise the current time in milliseconds is queued in the zzcr provider's i
            // field before loading starts.
            if (consentSdk.b().a()) {
                listener.onComplete(null)
                return
            }
            (((consentSdk as ConsentComponent).stateProvider.zzb() as zzcr).i.get() as Queue<Any?>).add(System.currentTimeMillis())
            val formLoader = consentSdk.c()
            zzcz.a()
            // Both callbacks exist before the spec is read, so a missing spec still reports
            // through onFailed.
            val onLoaded = zzbo(activity, listener)
            val onFailed = zzbp(listener)
            zzcz.a()
            val formSpec = formLoader.c.get() as zzbs?
            if (formSpec == null) {
                onFailed.a(zzg(3, "No available form can be built.").d())
                return
            }
            val form = (formLoader.a.zzb() as zzay).e(formSpec).D().k()
            form.n = true
            form.b(onLoaded, onFailed)
        }

        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, decorFits: Boolean) {
            // From SDK 35 on, only the window call is made.
            if (Build.VERSION.SDK_INT >= 35) {
                window.setDecorFitsSystemWindows(decorFits)
                return
            }
            // Older versions also keep the layout-stable flag in sync.
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            // The 0x100 bit ends up set exactly when decorFits is false. It is written before the
            // window call.
            decorView.systemUiVisibility = if (decorFits) systemUiVisibility and 0x100.inv() else systemUiVisibility or 0x100
            window.setDecorFitsSystemWindows(decorFits)
        }

        @JvmStatic
        fun showForm(activity: Activity, listener: OnConsentFormLoadFailureListener) {
            val formLoader = zza.a(activity).c()
            zzcz.a()
            val consentInfo = zza.a(activity).b()
            // Every outcome is posted to zzcz.a rather than calling the listener directly, except
            // the shown-form path, which hands the listener to form.a.
            if (consentInfo == null) {
                zzcz.a.post(zzbj(listener))
                return
            }
            // A b() of 2 takes priority even when c.c holds a value. That case posts zzbl without
            // looking at a loaded form.
            if (consentInfo.c.c.get() != null || consentInfo.b() == 2) {
                if (consentInfo.b() == 2) {
                    zzcz.a.post(zzbl(listener))
                    return
                }
                val form = formLoader.d.get() as zzbe?
                if (form == null) {
                    zzcz.a.post(zzbm(listener))
                    return
                }
                // formLoader.a() is submitted to the executor formLoader.b only after form.a has
                // returned.
                form.a(activity, listener)
                formLoader.b.execute { formLoader.a() }
                return
            }
            // zzbk is posted before the retry decision, so it goes out whether or not a retry
            // starts.
            zzcz.a.post(zzbk(listener))
            // Starts a retry of the consent info request unless one is already running.
            if (consentInfo.d()) {
                // h is read and then set under the lock e. Once it is set, a zzv task built from
                // b, the activity, i and the zzh and zzi callbacks runs on b's executor.
                val retrying = synchronized(consentInfo.e) { consentInfo.h }
                if (!retrying) {
                    synchronized(consentInfo.e) {
                        consentInfo.h = true
                    }
                    val requestRunner = consentInfo.b
                    val requestConfig = consentInfo.i
                    val onSuccess = zzh(consentInfo)
                    val onFailure = zzi(consentInfo)
                    val retryTask = zzv(requestRunner, activity, requestConfig, onSuccess, onFailure)
                    (requestRunner.executor as Executor).execute(retryTask)
                    return
                }
            }
            // Reached when d() is false or h is already true. Both values are read again just for
            // the warning.
            val updateCalled = consentInfo.d()
            val retrying = synchronized(consentInfo.e) { consentInfo.h }
            Log.w("UserMessagingPlatform",
                    "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled + ", retryRequestIsInProgress=" + retrying)
        }

        // Murmur3-style scrambling of a 32-bit key.
        @JvmStatic
        fun mixHash(value: Int): Int {
            // Multiplying in Long and converting back keeps the low 32 bits, the same result as
            // Int overflow. Zero maps to zero.
            return (Integer.rotateLeft((value * -862048943L).toInt(), 15) * 461845907L).toInt()
        }
    }
}
