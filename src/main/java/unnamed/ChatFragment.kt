/*
 * Shows one chat. It builds its view model through the companion Factory from the app's dependency
 * container, inflates the toolbar, the premium balloon and the message list, and fills them from
 * the view model's LiveData. User actions call view model methods. The view model answers through
 * its events stream, which handle turns into dialogs, toasts, a permission request, the folder
 * picker and activity launches. The two result launchers registered as fields carry the permission
 * grant and the picked folder back to the view model, and onScreenShown is called once for each
 * fresh screen.
 */
package unnamed

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import aa.MarkAsReadUseCase
import analytics.AnalyticsStore
import chatmenu.ChatMenuState
import chatmenu.GetChatMenuUseCase
import chatmenu.UpdatePersonalizedNotificationStateUseCase
import chatmodel.ChatConverter
import chatusecase.DeleteMessageUseCase
import chatusecase.GetChatTitleUseCase
import chatusecase.GetMessageListUseCase
import chatusecase.GetShouldShowConfirmDialogUseCase
import chatusecase.SaveNeverShowConfirmDialogUseCase
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.RevenueCatClient
import com.elsavik.peepreader.line.infra.db.PeepReaderDatabase
import com.elsavik.peepreader.line.infra.db.dao.ChatDao
import com.elsavik.peepreader.line.infra.db.dao.MessageDao
import com.elsavik.peepreader.line.ui.recentChatList.chat.ChatActivity
import com.elsavik.peepreader.line.ui.recentChatList.chat.ChatEvent
import com.elsavik.peepreader.line.ui.recentChatList.chat.ChatViewModel
import com.elsavik.peepreader.line.ui.recentChatList.chat.photo.PhotoActivity
import l6.ChatId
import message.MessageId
import prefs.AppPrefsStore
import q7.Tracker
import storage.StorageAccessHelper
import timber.log.Timber

/** The chat screen: the chat's title and messages, with the actions of ChatViewModel. */
class ChatFragment : Fragment() {

    /**
     * The view model is scoped to this fragment and survives recreation. Factory builds it on
     * first access, which is the addObserver call in onCreate.
     */
    private val viewModel: ChatViewModel by viewModels { Factory }

    /**
     * Activity-result launchers must be registered before the fragment is created, and field
     * initialisation guarantees that. The granted flag goes straight to the view model.
     */
    private val filePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewModel.onFilePermissionResult(it)
    }

    /**
     * A cancelled picker returns no data, so the view model then receives null instead of a tree
     * URI.
     */
    private val storageAccess = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onStorageAccessResult(it.data?.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model observes the fragment's lifecycle, not the view's, so it keeps receiving
        // lifecycle events while the view is torn down and rebuilt.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here, because the fragment manager adds the
        // returned view itself.
        val binding = FragmentChatBinding(inflater.inflate(R.layout.fragment_chat, container, false))
        // The container is found by class and cast, and the provider results below are cast the
        // same way, so a changed binding fails here with a ClassCastException.
        val container = ComponentLocator.locate(requireContext(), ComponentKey::class.java) as ProviderContainer
        val imageLoader = container.imageLoader2Provider.get() as ImageLoader2
        val http = container.httpHolderProvider.get() as HttpHolder
        // The text size is read once per view creation, so a stored change shows only when the
        // view is built again.
        val textSize = TextSizeOption.stored(container.prefsDataSourceProvider.get() as PrefsDataSource).sp
        // Sticker loads get the view's lifecycle scope, which ties them to this view rather than
        // to the fragment.
        val adapter = ChatMessageAdapter(viewModel, textSize) { view, url -> imageLoader.load(view, url, http, viewLifecycleOwner.lifecycleScope) }
        // stackFromEnd fills the list from the bottom, so the newest messages at the end stay in
        // view and a short chat sits at the bottom.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel)
        // Closing goes through the view model; the screen finishes only when the view model
        // answers with ChatEvent.Close.
        binding.toolbar.setNavigationOnClickListener { viewModel.onCloseClicked() }
        viewModel.chatTitleLive.observe(viewLifecycleOwner) { binding.toolbar.title = it }
        // showMenu rebuilds the toolbar menu from scratch for every new state.
        viewModel.chatMenuStateValue.observe(viewLifecycleOwner) { showMenu(binding.toolbar.menu, it) }
        // The balloon under the toolbar tells that the chat's photos need premium, and opens it.
        val balloon = BalloonPremiumPhotoBinding(inflater.inflate(R.layout.balloon_premium_photo, binding.root as ViewGroup, false))
        // A click on the balloon does the same as the premium menu item.
        balloon.root.setOnClickListener { viewModel.onPremiumClicked() }
        (binding.root as ViewGroup).addView(balloon.root, 1)
        // The balloon is visible exactly while mergedMenuLive holds true.
        viewModel.mergedMenuLive.observe(viewLifecycleOwner) { balloon.root.isVisible = it }
        // The callback of submitList runs once the new list has been applied, so
        // onMessagesDisplayed is called after the rows are in the adapter.
        viewModel.chatLiveData.observe(viewLifecycleOwner) { chat ->
            adapter.submitList(chat.items) { viewModel.onMessagesDisplayed(requireActivity()) }
        }
        // Messages load once the premium answer is known, since photos are a premium feature.
        var shown = savedInstanceState != null
        // Example: on a first creation, shown starts false, so the first premium value calls
        // onScreenShown and later values do nothing. After a recreation with saved state, shown
        // starts true and the call never happens.
        viewModel.isPremiumLive.observe(viewLifecycleOwner) {
            if (!shown) {
                shown = true
                viewModel.onScreenShown()
            }
        }
        // Every event reaches handle. For EmptyChat, setting the subtitle here is its only effect,
        // because handle ignores it.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event == ChatEvent.EmptyChat) binding.toolbar.subtitle = getString(R.string.chat__empty)
            handle(event)
        }
        return binding.root
    }

    /**
     * Clearing first keeps repeated states from stacking items. The launch item always comes
     * first, followed by at most one item for the state; for example, NotificationEnabled gives
     * launch, then disable notification.
     */
    private fun showMenu(menu: Menu, state: ChatMenuState) {
        menu.clear()
        // Returning true marks the click as handled.
        menu.add(R.string.chat__launch_line).setOnMenuItemClickListener { viewModel.onLaunchLineClicked(); true }
        when (state) {
            ChatMenuState.PremiumPhoto -> menu.add(R.string.chat__premium)
                .setOnMenuItemClickListener { viewModel.onPremiumClicked(); true }
            ChatMenuState.NotificationEnabled -> menu.add(R.string.chat__disable_notification)
                .setOnMenuItemClickListener { viewModel.onDisableNotificationClicked(); true }
            ChatMenuState.NotificationDisabled -> menu.add(R.string.chat__enable_notification)
                .setOnMenuItemClickListener { viewModel.onEnableNotificationClicked(); true }
            // None leaves the launch item on its own.
            ChatMenuState.None -> Unit
        }
    }

    private fun handle(event: ChatEvent) {
        // Events arrive only through observers tied to the view lifecycle, so the fragment is
        // attached when this runs.
        val context = requireContext()
        when (event) {
            ChatEvent.Close -> requireActivity().finish()
            ChatEvent.EmptyChat, ChatEvent.MessageDeleted -> Unit
            // The host must be a ChatActivity; any other activity makes this cast throw.
            ChatEvent.ShowPaywall -> (requireActivity() as ChatActivity).openPremium(false)
            // The answer comes back through filePermission, whose callback passes it to the view
            // model.
            ChatEvent.RequestFilePermission -> filePermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            // OK opens the folder picker and Cancel reports a skip; dismissing with back calls
            // neither.
            ChatEvent.RequestStorageAccess -> AlertDialog.Builder(context)
                .setMessage(R.string.chat__storage_access)
                .setPositiveButton(R.string.chat__ok) { _, _ -> requestStorageAccess() }
                .setNegativeButton(R.string.chat__cancel) { _, _ -> viewModel.onStorageAccessSkipped() }
                .show()
            // Both denial paths show the same long toast.
            ChatEvent.FilePermissionDenied, ChatEvent.StorageAccessDenied ->
                Toast.makeText(context, R.string.chat__storage_access_denied, Toast.LENGTH_LONG).show()
            is ChatEvent.NotificationStateChanged -> Toast.makeText(
                context,
                getString(
                    R.string.chat__notification_state_changed,
                    event.chatTitle ?: "",
                    getString(if (event.enabled) R.string.chat__on else R.string.chat__off),
                ),
                Toast.LENGTH_SHORT,
            ).show()
            is ChatEvent.ShowLaunchLineConfirmDialog -> AlertDialog.Builder(context)
                .setMessage(R.string.chat__confirm_launch_line)
                .setPositiveButton(R.string.chat__ok) { _, _ -> viewModel.onLaunchLineConfirmed(event.chatId) }
                .setNegativeButton(R.string.chat__cancel, null)
                .show()
            is ChatEvent.LaunchLine -> launchLine(context, event.chatId)
            is ChatEvent.ShowDeleteTextConfirmDialog ->
                confirmDelete(event.messageId) { id, never -> viewModel.onDeleteTextConfirmed(id, never) }
            is ChatEvent.ShowDeleteStickerConfirmDialog ->
                confirmDelete(event.messageId) { id, never -> viewModel.onDeleteStickerConfirmed(id, never) }
            is ChatEvent.ShowTextMenu -> AlertDialog.Builder(context)
                .setItems(arrayOf(getString(R.string.chat__copy), getString(R.string.chat__share), getString(R.string.chat__delete))) { _, which ->
                    when (which) {
                        // The indices follow the item array: 0 is copy, 1 is share, and any other
                        // index, here 2, is delete.
                        0 -> viewModel.onCopyTextClicked(event.bindingModel)
                        1 -> viewModel.onShareTextClicked(event.bindingModel)
                        else -> viewModel.onDeleteTextClicked(event.bindingModel.messageId)
                    }
                }
                .show()
            is ChatEvent.ShowStickerMenu -> AlertDialog.Builder(context)
                .setItems(arrayOf(getString(R.string.chat__open_sticker_shop), getString(R.string.chat__delete))) { _, which ->
                    if (which == 0) viewModel.onStickerClicked(event.bindingModel)
                    else viewModel.onDeleteStickerClicked(event.bindingModel.messageId)
                }
                .show()
            is ChatEvent.CopyText -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("text_data", event.text))
                Toast.makeText(context, R.string.chat__copied, Toast.LENGTH_SHORT).show()
            }
            is ChatEvent.ShareText -> startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.text), null)
            )
            is ChatEvent.OpenFile -> startActivity(Intent(context, PhotoActivity::class.java).putExtra("filePath", event.filePath))
            is ChatEvent.OpenStickerPage -> view(context, event.url)
            is ChatEvent.OpenUrlInApp -> view(context, event.url)
            is ChatEvent.OpenUrlInBrowser -> view(context, event.url)
        }
    }

    /**
     * Text and sticker deletions share this dialog. The confirm callback gets the message id and
     * whether never show again was ticked, and Cancel deletes nothing.
     */
    private fun confirmDelete(messageId: MessageId, onConfirmed: (MessageId, Boolean) -> Unit) {
        // Inflated without a parent, because the dialog supplies the container through setView.
        val root = layoutInflater.inflate(R.layout.view_dialog_check_box, null)
        val checkBox = ViewDialogCheckBoxBinding(root, root.findViewById(R.id.checkBox)).checkBox
        checkBox.setText(R.string.chat__never_show_again)
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.chat__confirm_delete)
            .setView(root)
            .setPositiveButton(R.string.chat__delete) { _, _ -> onConfirmed(messageId, checkBox.isChecked) }
            .setNegativeButton(R.string.chat__cancel, null)
            .show()
    }

    /** Opens LINE's folder picker at LINE's own folder, for a read grant on it. */
    private fun requestStorageAccess() {
        // A separate resolver is built for this request from the container's prefs repository.
        val container = ComponentLocator.locate(requireContext(), ComponentKey::class.java) as ProviderContainer
        val resolver = ExternalStorageUriResolver(requireContext(), container.prefsRepositoryProvider.get() as PrefsRepository)
        // ACTION_OPEN_DOCUMENT_TREE lets the user pick a folder; EXTRA_INITIAL_URI only suggests
        // where the picker opens.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            .putExtra("android.provider.extra.SHOW_ADVANCED", true)
            .putExtra(DocumentsContract.EXTRA_INITIAL_URI, resolver.buildUri(StorageUriKind.Document))
        // When the device has no picker, the failure is logged and reported as a skip, the same
        // path as Cancel in the dialog.
        try {
            storageAccess.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            viewModel.onStorageAccessSkipped()
        }
    }

    /** Opens the chat in LINE through LINE's shortcut launcher, which takes the chat's id. */
    private fun launchLine(context: Context, chatId: ChatId) {
        // The explicit package and class names mean only that app's activity can receive this
        // intent. NEW_TASK with CLEAR_TASK starts it in a fresh task, clearing any task it already
        // had.
        val intent = Intent()
            .setClassName("jp.naver.line.android", "jp.naver.line.android.activity.shortcut.ShortcutLauncherActivity")
            .putExtra("shortcutType", "chatmid")
            .putExtra("shortcutTargetId", chatId.id)
            .putExtra("shortcutTargetName", "")
            .putExtra("shortcutFromOS", false)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // When the target app is not installed, the error is only logged and the user sees no
        // message.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    /**
     * All three URL events open here with ACTION_VIEW. Uri.parse does not validate, so a URL that
     * no activity can open is only logged.
     */
    private fun view(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    companion object {
        /** Builds the view model over the application's dependency container. */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The fragment's default creation extras carry the application; requireNotNull
                // throws if they do not.
                val app = requireNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                val container = ComponentLocator.locate(app, ComponentKey::class.java) as ProviderContainer
                val database = container.databaseProvider.get() as PeepReaderDatabase
                val chatDao = container.chatDaoProvider.get() as ChatDao
                val messageDao = container.messageDaoProvider.get() as MessageDao
                val store = container.prefsDataSourceProvider.get() as PrefsDataSource
                val revenueCatClient = container.revenueCatClientProvider.get() as RevenueCatClient
                // This one resolver is shared by the message list use case and the storage access
                // helper.
                val resolver = ExternalStorageUriResolver(app, container.prefsRepositoryProvider.get() as PrefsRepository)
                val tracker = container.trackerProvider.get() as Tracker
                // One client, one prefs source and one tracker are shared among the use cases. The
                // arguments are positional, so their order must follow ChatViewModel's
                // constructor.
                ChatViewModel(
                    createSavedStateHandle(),
                    ChatConverter(app),
                    revenueCatClient,
                    GetChatTitleUseCase(chatDao),
                    GetMessageListUseCase(app, database, resolver),
                    MarkAsReadUseCase(messageDao),
                    DeleteMessageUseCase(messageDao),
                    GetChatMenuUseCase(revenueCatClient, chatDao),
                    UpdatePersonalizedNotificationStateUseCase(chatDao),
                    GetShouldShowConfirmDialogUseCase(store),
                    SaveNeverShowConfirmDialogUseCase(store),
                    AppPrefsStore(store),
                    AnalyticsStore(store, tracker),
                    StorageAccessHelper(app, resolver),
                    tracker,
                )
            }
        }
    }
}
