package unnamed

/** A measured step of the app's start. */
enum class StartupStep {
    RevenueCatConfiguration,
}
