package unnamed

class LinkRepository(val consent: ChatDatabaseHolder)
