package unnamed

/** The Remote Config of the default Firebase app, as AppRegistry hands it out for [RemoteConfigKey]. */
class RemoteConfig(val service: ConfigService) {
    companion object
}
