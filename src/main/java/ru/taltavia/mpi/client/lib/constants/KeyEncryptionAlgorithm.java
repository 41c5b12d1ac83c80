package ru.taltavia.mpi.client.lib.constants;

/**
 * Перечисление алгоритмов шифрования.
 */
public enum KeyEncryptionAlgorithm {

    /** Алгоритм RSA. */
    RSA,

    /** Алгоритм EC. */
    EC,

    /** Алгоритм AES. */
    AES,

    /** Алгоритм HMAC-SHA1. */
    HMAC_SHA1,

    /** Алгоритм HMAC-SHA224. */
    HMAC_SHA224,

    /** Алгоритм HMAC-SHA256. */
    HMAC_SHA256,

    /** Алгоритм HMAC-SHA384. */
    HMAC_SHA384,

    /** Алгоритм HMAC-SHA512. */
    HMAC_SHA512
}
