package unnamed

import android.content.Context

/** The TCF consent source ChatDatabaseHolder pushes to the mediation SDKs. */
class ThemeManager(val context: Context, val settings: AppSettings) : DatabaseConfig
