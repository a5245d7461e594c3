package unnamed

import android.content.Context

/** The TCF consent source ChatDatabaseHolder pushes to the mediation SDKs. */
class ThemeManager(@JvmField val context: Context, @JvmField val settings: AppSettings) : DatabaseConfig
