/*
 * Lists five SHA-family algorithms as constants, in ascending order of digest size, with no extra
 * data.
 */
package unnamed;

/**
 * Secure hash algorithms.
 */
public enum HashAlgorithm {

    SHA1,
    SHA224,
    SHA256,
    SHA384,
    SHA512;

    HashAlgorithm() {
    }
}
