package com.melrinia.cashdesk.android.utils.legacy_models

/**
 * Тип подключения ElnoDex.
 */
enum class ElnoDexConnectionType { BLUETOOTH, USB }
