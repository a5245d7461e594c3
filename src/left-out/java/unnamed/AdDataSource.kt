package unnamed

class AdDataSource(val consent: ChatDatabaseHolder, val adSourceRepository: AdSourceRepository)
