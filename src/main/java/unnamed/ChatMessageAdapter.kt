/*
 * Shows the chat's messages with a ListAdapter over mixed binding models, diffing by message id so
 * that list updates touch only changed rows. The view type is the row's layout id:
 * onCreateViewHolder inflates that id directly and picks the matching binding, and
 * onBindViewHolder casts the holder's binding back to that type. Clicks and long clicks on every
 * row go to the view model, and sticker images load through the function the fragment passes in.
 */
package unnamed

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.PhotoBindingModel
import binding.StickerBindingModel
import binding.TextBindingModel
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.recentChatList.chat.ChatViewModel

/** The chat's messages: a text, sticker or photo row for each binding model, wired to the view model; texts in [textSizeSp]. */
class ChatMessageAdapter(private val viewModel: ChatViewModel, private val textSizeSp: Int, private val loadSticker: (ImageView, String?) -> Unit) :
    ListAdapter<Any, ChatMessageAdapter.Holder>(Diff) {

    class Holder(val binding: DataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any item that is neither text nor sticker gets the photo layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TextBindingModel -> R.layout.list_item_text_message
        is StickerBindingModel -> R.layout.list_item_sticker_message
        else -> R.layout.list_item_photo_message
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // attachToRoot is false because the RecyclerView adds the row itself.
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
                // Web addresses become links that go through the view model; the text, which the
                // link handling makes clickable, takes the row's long click too.
                text.text = SpannableString(item.text.orEmpty()).apply {
                    Linkify.addLinks(this, Linkify.WEB_URLS)
                    // getSpans returns a copy, so the replacement spans added in the loop do not
                    // feed it; each replacement covers the same range as the span it removes.
                    getSpans(0, length, URLSpan::class.java).forEach { span ->
                        setSpan(object : URLSpan(span.url) { override fun onClick(widget: View) = viewModel.onUrlClicked(url) }, getSpanStart(span), getSpanEnd(span), 0)
                        removeSpan(span)
                    }
                }
                // Without LinkMovementMethod, the spans are drawn but clicks on them do nothing.
                text.movementMethod = LinkMovementMethod.getInstance()
                // The textSize setter takes scaled pixels, which matches the sp value.
                text.textSize = textSizeSp.toFloat()
                time.text = item.time
                // The listener returns the view model's answer, which tells the view whether the
                // long click was consumed.
                val longClick = View.OnLongClickListener { viewModel.onTextLongClicked(item) }
                root.setOnLongClickListener(longClick)
                text.setOnLongClickListener(longClick)
            }
            is StickerBindingModel -> (holder.binding as ListItemStickerMessageBinding).apply {
                time.text = item.time
                loadSticker(sticker, item.stickerUrl)
                root.setOnClickListener { viewModel.onStickerClicked(item) }
                root.setOnLongClickListener { viewModel.onStickerLongClicked(item) }
            }
            is PhotoBindingModel -> (holder.binding as ListItemPhotoMessageBinding).apply {
                time.text = item.time
                // Without the file (no access, or not premium) the row keeps its placeholder.
                if (item.filePath != null) {
                    // Both branches set the image and the click listener, so a recycled row never
                    // keeps the previous item's photo or click.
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
        /**
         * Rows of any type are matched by message id alone; other items are compared as
         * themselves.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = idOf(oldItem) == idOf(newItem)

        /**
         * Compared with equals, so a row is rebound only when its model is no longer equal to the
         * old one.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        private fun idOf(item: Any) = when (item) {
            is TextBindingModel -> item.messageId
            is StickerBindingModel -> item.messageId
            is PhotoBindingModel -> item.messageId
            else -> item
        }
    }
}
