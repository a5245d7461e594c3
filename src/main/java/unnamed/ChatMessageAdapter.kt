package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.PhotoBindingModel
import binding.StickerBindingModel
import binding.TextBindingModel
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.recentChatList.chat.ChatViewModel

/** The chat's messages: a text, sticker or photo row for each binding model, wired to the view model. */
class ChatMessageAdapter(private val viewModel: ChatViewModel) :
    ListAdapter<Any, ChatMessageAdapter.Holder>(Diff) {

    class Holder(val binding: DataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TextBindingModel -> R.layout.list_item_text_message
        is StickerBindingModel -> R.layout.list_item_sticker_message
        else -> R.layout.list_item_photo_message
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return Holder(
            when (viewType) {
                R.layout.list_item_text_message -> ListItemTextMessageBinding(view)
                R.layout.list_item_sticker_message -> ListItemStickerMessageBinding(view)
                else -> ListItemPhotoMessageBinding(view)
            }
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            is TextBindingModel -> (holder.binding as ListItemTextMessageBinding).apply {
                text.text = item.text
                time.text = item.time
                root.setOnLongClickListener { viewModel.onTextLongClicked(item) }
            }
            is StickerBindingModel -> (holder.binding as ListItemStickerMessageBinding).apply {
                time.text = item.time
                root.setOnClickListener { viewModel.onStickerClicked(item) }
                root.setOnLongClickListener { viewModel.onStickerLongClicked(item) }
            }
            is PhotoBindingModel -> (holder.binding as ListItemPhotoMessageBinding).apply {
                time.text = item.time
                // Without the file (no access, or not premium) the row keeps its placeholder.
                if (item.filePath != null) {
                    photo.setImageURI(PhotoFiles.uriOf(item.filePath))
                    root.setOnClickListener { viewModel.onFileClicked(item.filePath) }
                } else {
                    photo.setImageDrawable(null)
                    root.setOnClickListener(null)
                }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = idOf(oldItem) == idOf(newItem)

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        private fun idOf(item: Any) = when (item) {
            is TextBindingModel -> item.messageId
            is StickerBindingModel -> item.messageId
            is PhotoBindingModel -> item.messageId
            else -> item
        }
    }
}
