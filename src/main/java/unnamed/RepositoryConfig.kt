package unnamed

/** The settings tag UserRepository is built with (25 in the graph). */
class RepositoryConfig(val value: Byte)
