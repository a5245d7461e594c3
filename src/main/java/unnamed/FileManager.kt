package unnamed

/** The files the messages refer to; the graph gives it no dependencies. */
class FileManager
