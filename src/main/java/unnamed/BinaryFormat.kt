package unnamed

/** A tag that names one of the app's formats by [kind]. */
class BinaryFormat(val kind: Byte)
