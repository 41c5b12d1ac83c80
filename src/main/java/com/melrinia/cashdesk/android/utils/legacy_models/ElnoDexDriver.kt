package com.melrinia.cashdesk.android.utils.legacy_models

/**
 * Драйвер ElnoDex.
 */
enum class ElnoDexDriver { SMART_SKY, MULTIPOS }
