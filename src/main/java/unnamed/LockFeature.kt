/*
 * Holds one constant only, BiometricLock, with no fields or methods.
 */
package unnamed

/** The features the app lock can use. */
enum class LockFeature {
    BiometricLock,
}
