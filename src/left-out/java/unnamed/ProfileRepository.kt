package unnamed

class ProfileRepository(val consent: ChatDatabaseHolder)
