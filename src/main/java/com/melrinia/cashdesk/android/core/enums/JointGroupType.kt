package com.melrinia.cashdesk.android.core.enums

/**
 * Enumerates six joint group modes, from MIN through NONE, without data.
 */
enum class JointGroupType {
    MIN,
    MAX,
    ADD,
    SEQUENCE,
    DISPLACE,
    NONE;
}
