package unnamed

/** The settings ChatSyncWorker runs with (FeatureCacheRepository). */
interface SyncConfig
