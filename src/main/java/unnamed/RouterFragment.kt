package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.main.router.RouterActivity

/** Shown by RouterActivity with the launch's "path"; its work ends in opening MainActivity. */
class RouterFragment : Fragment(R.layout.fragment_router) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as RouterActivity).openMainActivity()
    }
}
