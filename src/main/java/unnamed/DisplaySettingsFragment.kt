/*
 * onCreateView reads the stored size into state and sets up a list of one subheading plus one row
 * per TextSizeOption. Tapping a row sends a TextSizeSelectedEvent to onEvent. onEvent writes the
 * size to the prefs, replaces state and rebinds every row, so only the new choice is marked
 * selected.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavik.peepreader.line.R

/** The display settings: the chat text size, chosen from [TextSizeOption] and kept in the prefs. */
class DisplaySettingsFragment : Fragment() {
    /**
     * Lazy because requireContext works only once the fragment is attached.
     */
    private val store by lazy {
        (ComponentLocator.locate(requireContext(), ComponentKey::class.java) as ProviderContainer)
            .prefsDataSourceProvider.get() as PrefsDataSource
    }
    private lateinit var state: DisplaySettingsUiState
    private val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDisplaySettingsBinding(inflater.inflate(R.layout.fragment_display_settings, container, false))
        binding.toolbar.title = getString(R.string.display_settings__title)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        val selected = TextSizeOption.stored(store)
        state = DisplaySettingsUiState(selected, selected.sp)
        return binding.root
    }

    fun onEvent(event: TextSizeEvent) {
        if (event is TextSizeSelectedEvent) {
            // The stored value is the size's sp number, not the option itself; apply writes it in
            // the background.
            store.prefs().edit().putInt(TextSizeOption.KEY, event.textSize.sp).apply()
            state = DisplaySettingsUiState(event.textSize, event.textSize.sp)
            adapter.notifyDataSetChanged()
        }
    }

    /** A subheading, then one entry per size; the chosen one says so and each shows its size. */
    private class Holder(val binding: DataBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        /**
         * One extra row for the subheading, so three options would give a list of four rows.
         */
        override fun getItemCount() = TextSizeOption.entries.size + 1

        /**
         * Layout ids serve as view types, so onCreateViewHolder inflates viewType directly.
         */
        override fun getItemViewType(position: Int) =
            if (position == 0) R.layout.list_item_settings_subheading else R.layout.list_item_settings_clickable

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return Holder(if (viewType == R.layout.list_item_settings_subheading) ListItemSettingsSubheadingBinding(view) else ListItemSettingsClickableBinding(view))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val binding = holder.binding
            if (binding is ListItemSettingsSubheadingBinding) {
                binding.title.text = getString(R.string.display_settings__text_size)
                return
            }
            // Row 0 is the subheading, so row 2 shows entries[1].
            val option = TextSizeOption.entries[position - 1]
            binding as ListItemSettingsClickableBinding
            binding.title.text = option.label
            // TextView.setTextSize with one argument takes sp, so each row previews its own size.
            binding.title.textSize = option.sp.toFloat()
            binding.summary.text = if (option == state.selectedTextSize) getString(R.string.display_settings__selected) else ""
            // Set on every bind, since a recycled holder may now show another option.
            holder.itemView.setOnClickListener { onEvent(TextSizeSelectedEvent(option)) }
        }
    }
}
