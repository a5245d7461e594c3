/*
 * Builds a fixed three-row list and shows it in a RecyclerView with one row layout. Each row has a
 * title, an optional summary and a tap action. The rows are made anew on each onCreateView, so the
 * list lives with the view, while the view model from viewModels outlives it. The view model's
 * events come back as toasts.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.about.AboutEvent
import com.elsavik.peepreader.line.ui.about.AboutViewModel
import com.elsavik.peepreader.line.ui.oss.OssLicensesActivity

/** The about screen: the app's name and version, the open-source licences and the trademark notice. */
class AboutFragment : Fragment() {

    /**
     * AboutViewModel.Factory builds it; the same instance survives the view being recreated.
     */
    private val viewModel: AboutViewModel by viewModels { AboutViewModel.Factory }

    private class Item(val title: String, val summary: String?, val onClick: () -> Unit)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAboutBinding(inflater.inflate(R.layout.fragment_about, container, false))
        binding.toolbar.title = getString(R.string.about__title)
        val context = requireContext()
        /**
         * versionName is formatted into about__version for the first row's summary.
         */
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // Taps on the version feed the view model's debug counter.
        val items = listOf(
            Item(getString(R.string.app_name), getString(R.string.about__version, version)) { viewModel.observeSubscription() },
            Item(getString(R.string.about__oss_licenses), null) { startActivity(Intent(context, OssLicensesActivity::class.java)) },
            Item(getString(R.string.about__trademark_dialog__title), null) {
                AlertDialog.Builder(context)
                    .setTitle(R.string.about__trademark_dialog__title)
                    .setMessage(R.string.about__trademark_dialog__message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            },
        )
        /**
         * There is a single row type, so onCreateViewHolder ignores viewType and the holder keeps
         * no fields.
         */
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                inflater.inflate(R.layout.list_item_about_clickable, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                // The binding is rebuilt over the recycled view on each bind, so the holder needs
                // no state.
                val itemBinding = ListItemAboutClickableBinding(holder.itemView)
                itemBinding.title.text = item.title
                itemBinding.summary.text = item.summary
                // A null summary hides its line, so the row shows the title alone.
                itemBinding.summary.visibility = if (item.summary == null) View.GONE else View.VISIBLE
                // Replacing the listener on each bind keeps a recycled row from running a previous
                // row's action.
                holder.itemView.setOnClickListener { item.onClick() }
            }
        }
        /**
         * Observing with viewLifecycleOwner stops delivery when the view is destroyed; events
         * other than Success and Error are ignored.
         */
        viewModel.eventsData.observe(viewLifecycleOwner) { event ->
            when (event) {
                is AboutEvent.Success -> Toast.makeText(context, event.value, Toast.LENGTH_LONG).show()
                is AboutEvent.Error -> Toast.makeText(context, event.error.message, Toast.LENGTH_LONG).show()
                else -> Unit
            }
        }
        return binding.root
    }
}
