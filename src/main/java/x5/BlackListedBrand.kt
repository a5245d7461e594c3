package x5

/** Phone brands whose battery management is known to stop notification listeners. */
enum class BlackListedBrand {
    ASUS,
    HUAWEI,
    OPPO,
    SAMSUNG,
    SONY,
    XIAOMI,
}
