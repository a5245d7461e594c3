/*
 * Loads the bundled library list and shows it full screen in a Material 3 container.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.elsavik.peepreader.line.R
import com.mikepenz.aboutlibraries.ui.compose.android.rememberLibraries
import com.mikepenz.aboutlibraries.ui.compose.m3.LibrariesContainer

/** The libraries the app ships and their licences, read from res/raw/aboutlibraries.json. */
@Composable
fun OssLicensesContent() {
    // The by delegate makes libraries a State read, so the container recomposes when the loaded
    // value changes.
    val libraries by rememberLibraries(R.raw.aboutlibraries)
    MaterialTheme {
        LibrariesContainer(libraries, Modifier.fillMaxSize())
    }
}
