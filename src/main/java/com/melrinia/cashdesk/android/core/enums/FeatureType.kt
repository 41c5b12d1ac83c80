package com.melrinia.cashdesk.android.core.enums

/**
 * Enumerates seven feature value types, from BOOLEAN to TIMESTAMP.
 */
enum class FeatureType {
    BOOLEAN,
    STRING,
    NUMBER,
    TAG,
    DATE,
    INTERVAL,
    TIMESTAMP;
}
