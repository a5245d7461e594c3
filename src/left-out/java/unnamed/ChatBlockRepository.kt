package unnamed

class ChatBlockRepository(val consent: ChatDatabaseHolder)
