/*
 * Starts the interstitial load in onCreate, before any view exists, so the ad can be ready by the
 * time the user leaves. In onCreateView the photo is decoded off the main thread and placed once
 * decoding ends. The ad field is written only from the load callback, and the photo load is scoped
 * to the view's lifecycle.
 */
package unnamed

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elsavik.peepreader.line.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Shows the photo given as "filePath" (a file or a content uri), zoomable, and loads the
 * interstitial that PhotoActivity shows when the user goes back.
 */
class PhotoFragment : Fragment() {

    /** The loaded interstitial; null until it loads, or when it failed to. */
    var interstitialAd: InterstitialAd? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InterstitialAd.load(
            requireContext(),
            getString(R.string.admob__photo_interstitial),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // Keeps the ad for PhotoActivity to read. Until this runs, the getter returns
                    // null.
                    this@PhotoFragment.interstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failed load is only logged, and interstitialAd stays null.
                    Timber.w(loadAdError.message)
                }
            },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_photo, container, false)
        val binding = FragmentPhotoBinding(
            root,
            root.findViewById(R.id.adContainer),
            root.findViewById(R.id.photo),
            root.findViewById(R.id.progressBar),
        )
        // The fragment must be created with a "filePath" string argument. Without it,
        // requireArguments or the !! throws.
        val filePath = requireArguments().getString("filePath")!!
        val resolver = requireContext().contentResolver
        viewLifecycleOwner.lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                // Any error while opening or decoding is logged and the result becomes null.
                // openInputStream returning null also gives null, and BitmapFactory returns null
                // for data it cannot decode.
                runCatching { resolver.openInputStream(PhotoFiles.uriOf(filePath))?.use { BitmapFactory.decodeStream(it) } }
                    .onFailure { Timber.e(it) }
                    .getOrNull()
            }
            // The spinner goes away even when bitmap is null, and setImageBitmap(null) then leaves
            // the view empty.
            binding.progressBar.visibility = View.GONE
            binding.photo.setImageBitmap(bitmap)
        }
        return root
    }
}
