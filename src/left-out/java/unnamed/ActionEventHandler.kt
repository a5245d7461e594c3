/*
 * ActionEventHandler takes ScreenAction values through emit and turns each one into a single side
 * effect. These effects are changes to actionList, activity launches (a LINE shortcut, URIs, the
 * document tree picker, the share sheet), clipboard copies, toasts built from the constructor's
 * text fields, editor selection, or ad work through adLoader and actionState. The Draft, Dismiss
 * and Save branches dismiss adLoader's current item and then launch actionRunner in scope, so that
 * work continues after emit returns. Branches that catch ActivityNotFoundException record it with
 * ErrorLog instead of rethrowing it.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elsavik.peepreader.line.R
import java.util.Objects
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActionEventHandler(
    val actionList: ActionList,
    val context: Context,
    val chatId: String,
    val actionState: ActionState,
    val textOne: String,
    val adLoader: AdLoader2,
    val textTwo: String,
    val textThree: String,
    val activityLauncher: ActivityLauncher,
    val scope: CoroutineScope,
    val textFour: String,
    val editor: TextEditor,
    val activity: Activity?,
    val textFive: String,
    val textSix: String,
    val textSeven: String,
    val textEight: String,
    val textNine: String,
    val textTen: String,
    val textEleven: String,
    val textTwelve: String,
    val textThirteen: String,
    val textFourteen: String,
    val textFifteen: String,
) : ValueEmitter<ScreenAction> {
    /**
     * emit can suspend in OpenInLineAction's delay, in SelectAllAction's frame wait and possibly
     * in RetryAction's loadAd, so the caller's emit call returns only once those finish.
     */
    override suspend fun emit(value: ScreenAction) {
        val ctx = context
        val state = actionState
        when (val action = value) {
            CloseAction -> actionList.clear()
            is OpenChatAction -> { openChat(actionList, action.destination, action.arguments, 2) }
            is AddItemAction -> { val item = ListItem(action.route); if (actionList.items.lastOrNull() != item) actionList.items.add(item) }
            is ShortcutAction -> {
                // The notice toast uses chatId as its text and is shown before the launch is
                // tried, so it appears even if the launch then fails.
                if (action.showNotice) { ctx.showToastFlags(4, chatId) }
                try {
                    // If target.value is not a String, the cast throws ClassCastException; only
                    // ActivityNotFoundException is caught here, so that error leaves emit.
                    val chatMid = action.target.value as String
                    val intent = Intent()
                    // The component is named explicitly, so when that app is not installed,
                    // startActivity throws ActivityNotFoundException and the catch below logs it.
                    intent.setClassName(
                        "jp.naver.line.android",
                        "jp.naver.line.android.activity.shortcut.ShortcutLauncherActivity",
                    )
                    intent.putExtra("shortcutType", "chatmid")
                    intent.putExtra("shortcutTargetId", chatMid)
                    intent.putExtra("shortcutTargetName", "")
                    intent.putExtra("shortcutFromOS", false)
                    intent.flags = 335544320
                    ctx.startActivity(intent)
                } catch (e: ActivityNotFoundException) { ErrorLog.record(e) }
            }
            is OpenInLineAction -> {
                try {
                    // Bring the app to its "more" screen first, then open the target shortly after.
                    val intent = Intent.parseUri("line://nv/more", Intent.URI_INTENT_SCHEME)
                    intent.flags = 335544320
                    ctx.startActivity(intent)
                    delay(30.milliseconds)
                    // A failed target launch is logged by the inner catch on its own, and the
                    // screen already started above stays open.
                    try {
                        val target = buildLineIntent(action.uri)
                        target.flags = 335544320
                        ctx.startActivity(target)
                    } catch (e: ActivityNotFoundException) { ErrorLog.record(e) }
                } catch (e: ActivityNotFoundException) { ErrorLog.record(e) }
            }
            is ViewUrlAction -> { IntentUtils.openLink(ctx, action.url) }
            is OpenLinkAction -> {
                // When no app handles the VIEW intent, the failure is logged and textOne is shown
                // as a toast.
                try { ctx.startActivity(Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(action.url)))) }
                catch (e: ActivityNotFoundException) { ErrorLog.record(e); ctx.showToastFlags(14, textOne) }
            }
            RetryAction -> {
                // Only an item whose content is PendingContent is dismissed, so a ResultContent
                // item stays shown.
                adLoader.current?.let { current -> if (current.content is PendingContent) current.dismiss() }
                // RetryRequested is dispatched only when loadAd returns ActionPerformed; any other
                // result leaves actionState unchanged.
                if (adLoader.loadAd(textTwo, textThree) == LoadResult.ActionPerformed) {
                    state.dispatch(RetryRequested)
                }
            }
            is OpenTreeAction -> {
                val intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                intent.putExtra("android.provider.extra.SHOW_ADVANCED", true)
                // The advanced flag is set under both extra keys, and the picked tree comes back
                // through activityLauncher, not through this method.
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true)
                intent.putExtra("android.provider.extra.INITIAL_URI", action.initialUri)
                activityLauncher.launch(intent)
            }
            is TextDataAction -> { ComposeUtils.copyToClipboard(ctx, "text_data", action.text) }
            is DraftAction -> {
                ComposeUtils.copyToClipboard(ctx, "draft", action.text)
                adLoader.current?.dismiss()
                // The launch returns at once; the default index here, like 1 and 2 in the Dismiss
                // and Save branches, picks which text pair actionRunner gets.
                scope.launch { actionRunner(adLoader, textTen, textEleven, state) }
            }
            ClearAction -> { ctx.showToastFlags(14, textFour) }
            ResetEditorAction -> { ActivityLinks.reset(editor) }
            DismissAction -> {
                adLoader.current?.dismiss()
                scope.launch { actionRunner(adLoader, textTwelve, textThirteen, state, index = 1) }
            }
            DismissPendingAction -> {
                adLoader.current?.let { current -> if (current.content is PendingContent) current.dismiss() }
            }
            SaveAction -> {
                adLoader.current?.dismiss()
                scope.launch { actionRunner(adLoader, textFourteen, textFifteen, state, index = 2) }
            }
            DismissResultAction -> {
                adLoader.current?.let { current -> if (current.content is ResultContent) current.dismiss() }
            }
            is LinkAction -> { ActivityLinks.open(editor, action.text) }
            SelectAllAction -> {
                // Waiting for the frame signal first means the selection is applied to the
                // editor's state after the pending frame.
                readinessOf(coroutineContext).await(FrameSignal.DEFAULT)
                val edit = editor.startEdit()
                try {
                    // For text of length 5, the selection covers range 0 to 5, which is the whole
                    // text.
                    edit.setSelection(textRange(0, edit.text.length))
                    editor.commitEdit(edit)
                } finally {
                    // finishEditing runs even if setSelection or commitEdit throws, so the edit
                    // session is always closed, but commitEdit is skipped when setSelection fails.
                    editor.finishEditing()
                }
            }
            is ShareAction -> {
                // When activity is null, no share sheet is shown.
                activity?.let { act ->
                    ShareIntents.share(act, act.getString(R.string.common__choose_app), act.getString(R.string.share__subject), action.text)
                }
            }
            ToastAction -> { ctx.showToastFlags(14, textFive) }
            is CountAction -> { ctx.showToastFlags(4, action.message.resolve(ctx)) }
            NoticeToastAction -> { ctx.showToastFlags(14, NoticeToastAction.message.resolve(ctx)) }
            AlertToastAction -> { ctx.showToastFlags(14, AlertToastAction.message.resolve(ctx)) }
            is NamedAction -> {
                val name = action.name
                // For name "Notes" with enabled true, the text is textEight formatted with "Notes"
                // and textSix; for an empty name it is textNine formatted with textSeven or
                // textSix.
                val label = if (action.enabled) textSix else textSeven
                val text = if (name.length > 0) {
                    String.format(textEight, name, label)
                } else {
                    String.format(textNine, label)
                }
                ctx.showToastFlags(14, text)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
