package unnamed

/** The remote-config backed content settings, read with the user's analytics identity. */
class ArticleRepository(val config: ConfigService, val user: UserRepository)
