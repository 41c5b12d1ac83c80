/*
 * Two build kinds, each pairing a description with a code: RELEASE 0, DEBUG 1.
 */
package com.melrinia.cashdesk.android.utils.legacy_models

/**
 * Тип сборки приложения.
 */
enum class BuildType(val description: String, val code: Int) {

    RELEASE(description = "", code = 0),
    DEBUG(description = "", code = 1);

    companion object
}
