package unnamed

/** The app's access to Remote Config. */
class RemoteConfigRepository(val remote: RemoteConfig)
