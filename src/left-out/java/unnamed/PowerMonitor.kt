package unnamed

import android.app.Application
import android.os.PowerManager
import kotlinx.coroutines.CoroutineDispatcher

class PowerMonitor(
    val application: Application,
    val storage: StorageRepository,
    val network: NetworkClient,
    val sync: SyncRepository,
    val powerManager: PowerManager,
    val http: HttpClientHolder,
    val channels: NotificationChannelManager,
    val notificationPoster: NotificationPoster,
    val consent: ChatDatabaseHolder,
    val settings: AppSettings,
    val user: UserRepository,
    val dispatcher: CoroutineDispatcher,
)
