package unnamed

/** What ChatDatabaseHolder reads consent from (ThemeManager). */
interface DatabaseConfig
