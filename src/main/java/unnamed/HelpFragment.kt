/*
 * Inflates fragment_help, titles the toolbar and points the WebView at a URL taken from a string
 * resource id in the arguments.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.elsavik.peepreader.line.R

/** Shows the page whose address is the string resource given as "keyUrlResId". */
class HelpFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHelpBinding(inflater.inflate(R.layout.fragment_help, container, false))
        binding.toolbar.title = getString(R.string.help__title)
        // Links stay in this WebView instead of opening a browser.
        binding.webView.webViewClient = WebViewClient()
        // requireArguments throws if the fragment has no arguments; if there are arguments but no
        // keyUrlResId, R.string.url__help is loaded.
        binding.webView.loadUrl(getString(requireArguments().getInt("keyUrlResId", R.string.url__help)))
        return binding.root
    }
}
