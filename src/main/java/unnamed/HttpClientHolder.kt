package unnamed

class HttpClientHolder(val config: HttpConfig)
