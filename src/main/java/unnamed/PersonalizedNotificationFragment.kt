/*
 * Reads all chats from ChatDao into the chats list on the DAO's IO dispatcher, then has the
 * adapter redraw. Every switch change goes through onSwitched, which writes only for premium users
 * and then reloads the list. The repository is built lazily from the component container, so it is
 * first touched inside onCreateView's coroutine, once the fragment has a context. The chats field
 * is the adapter's only data and is replaced whole, never edited in place.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.appcompat.widget.Toolbar
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.infra.db.dao.ChatDao
import com.elsavik.peepreader.line.infra.db.entity.ChatEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import l6.ChatId

/**
 * The stored chats, each with its re-notify switch (`chat.should_notify`). Changing a switch is a
 * premium feature: an unpaid user gets the premium prompt and the switch goes back.
 */
class PersonalizedNotificationFragment : Fragment() {
    /**
     * requireContext throws before the fragment is attached, so this lazy value must not be read
     * earlier. The ChatDao comes from the container's provider.
     */
    private val repository by lazy {
        val container = ComponentLocator.locate(requireContext(), ComponentKey::class.java) as ProviderContainer
        NotificationSettingsRepository(container.chatDaoProvider.get() as ChatDao)
    }
    /**
     * The list starts empty, so it shows no rows until the first load finishes.
     */
    private var chats: List<ChatEntity> = emptyList()
    private val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_personalized_notificatin_settings, container, false)
        val binding = FragmentPersonalizedNotificatinSettingsBinding(
            root, root.findViewById<RecyclerView>(R.id.recyclerView), root.findViewById<Toolbar>(R.id.toolbar))
        binding.toolbar.title = getString(R.string.personalized_notification_settings__title)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The coroutine is tied to the view's lifecycle. If the view is destroyed before the read
        // finishes, the coroutine is cancelled and the list is left as it was.
        viewLifecycleOwner.lifecycleScope.launch {
            chats = withContext(repository.dispatcher) { repository.chatDao.chats() }
            adapter.notifyDataSetChanged()
        }
        return binding.root
    }

    /** The list is read again either way, so a refused change shows the stored value again. */
    private fun onSwitched(chat: ChatEntity, shouldNotify: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            // By this point the switch already shows the new value. For a non-premium user nothing
            // is written, and the reload below puts the switch back.
            if (hasPremium(requireContext())) {
                withContext(repository.dispatcher) { repository.setShouldNotify(ChatId(chat.chatId), shouldNotify) }
            } else {
                openPremium(requireContext())
            }
            // This runs after either branch. For example, an unpaid user turning a chat off sees
            // its switch return to on once the reload lands.
            chats = withContext(repository.dispatcher) { repository.chatDao.chats() }
            adapter.notifyDataSetChanged()
        }
    }

    private class Holder(val binding: ListItemPersonalizedNotificationSettingsBinding) : ViewHolder(binding.root)

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = chats.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ListItemPersonalizedNotificationSettingsBinding(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_personalized_notification_settings, parent, false)))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val chat = chats[position]
            val switch = holder.binding.switchView
            // A chat with no title shows its raw chat id.
            holder.binding.name.text = chat.title ?: chat.chatId
            // The listener is removed before isChecked is set. Otherwise restoring a recycled
            // row's state would call onSwitched and write, or prompt for, a change the user never
            // made.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = chat.shouldNotify
            // The lambda captures this row's chat, so each rebind attaches a fresh listener for
            // the new item.
            switch.setOnCheckedChangeListener { _, checked -> onSwitched(chat, checked) }
        }
    }
}
