package unnamed

/** The key under which AppRegistry hands out [RemoteConfig]. */
class RemoteConfigKey
