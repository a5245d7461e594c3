package unnamed

/** The photos already loaded. */
class ImageCache
