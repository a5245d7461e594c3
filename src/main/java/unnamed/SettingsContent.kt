/*
 * Builds the settings screen in Compose as a title above a column of rows, each drawn by
 * SettingsItem and acting on tap. Most rows only start an activity, or open the system's
 * notification listener settings. Two rows carry state. The lock switch starts from the stored
 * value and writes each accepted change back through the storage repository. The notification
 * access summary is worked out again on every resume.
 */
package unnamed

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.about.AboutActivity
import com.elsavik.peepreader.line.ui.settings.display.DisplaySettingsActivity
import com.elsavik.peepreader.line.ui.settings.personalizedNotification.PersonalizedNotificationSettingsActivity
import kotlinx.coroutines.launch

/**
 * The settings: display and personalized notifications open their screens, the app lock (premium)
 * is stored as `lock_enabled`, notification access opens the system's listener settings, About opens its screen.
 */
@Composable
fun SettingsContent() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Wrapped in remember, so the repository is looked up only on the first composition and every
    // recomposition reuses the same instance.
    val storage = remember {
        (ComponentLocator.locate(context, ComponentKey::class.java) as ProviderContainer)
            .storageRepositoryProvider.get() as StorageRepository
    }
    // The stored value is read only when this state is first created; after that, only the row's
    // toggle changes it.
    var lockEnabled by remember { mutableStateOf(storage.isLockEnabled) }
    // Stays false until the first ON_RESUME fires, so the summary shows Off until then.
    var hasAccess by remember { mutableStateOf(false) }
    // Read again each time the screen returns, as access is granted in the system's settings.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { hasAccess = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName) }
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.safeDrawingPadding()) {
                Text(stringResource(R.string.settings__title), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
                SettingsItem(stringResource(R.string.display_settings__title)) {
                    context.startActivity(Intent(context, DisplaySettingsActivity::class.java))
                }
                SettingsItem(stringResource(R.string.personalized_notification_settings__title)) {
                    context.startActivity(Intent(context, PersonalizedNotificationSettingsActivity::class.java))
                }
                // The premium check and the write run in a coroutine from rememberCoroutineScope,
                // which is tied to this composition. With premium, the state flips first and the
                // new value is saved, so a switch showing off is stored as true. Without premium,
                // the switch is left unchanged and openPremium is called instead.
                SettingsItem(stringResource(R.string.settings__lock), checked = lockEnabled) {
                    scope.launch {
                        if (hasPremium(context)) {
                            lockEnabled = !lockEnabled
                            storage.setLockEnabled(lockEnabled)
                        } else {
                            openPremium(context)
                        }
                    }
                }
                SettingsItem(
                    stringResource(R.string.settings__notification_access),
                    stringResource(if (hasAccess) R.string.settings__on else R.string.settings__off),
                ) {
                    // The intent names only an action, so whichever system screen handles it is
                    // opened.
                    context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                }
                SettingsItem(stringResource(R.string.about__title)) {
                    context.startActivity(Intent(context, AboutActivity::class.java))
                }
            }
        }
    }
}

/** One entry: a title, an optional summary, and a switch when [checked] is given. */
@Composable
private fun SettingsItem(title: String, summary: String? = null, checked: Boolean? = null, onClick: () -> Unit) {
    // The whole row takes the tap, so tapping the title, the summary or the switch all run the
    // same onClick.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width left over, which keeps the switch at the
        // end of the row.
        Column(Modifier.weight(1f)) {
            Text(title)
            if (summary != null) Text(summary, style = MaterialTheme.typography.bodySmall)
        }
        // With onCheckedChange set to null the switch only displays [checked]; the change comes
        // from the row's onClick updating the caller's state.
        if (checked != null) Switch(checked, onCheckedChange = null)
    }
}
