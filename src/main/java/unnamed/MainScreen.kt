/*
 * Shows the recent chat list inside MaterialTheme and then marks the screen as ready.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.elsavik.peepreader.line.ui.recentChatList.RecentChatListScreen

/** The main screen, the recent chat list; isReady is set once it is shown, which lets the splash screen go. */
@Composable
fun MainScreen(isReady: MutableState<Boolean>) {
    MaterialTheme {
        RecentChatListScreen()
    }
    // The effect is keyed on Unit, so it runs once after the first composition and not on
    // recompositions. isReady is therefore set to true a single time.
    LaunchedEffect(Unit) { isReady.value = true }
}
