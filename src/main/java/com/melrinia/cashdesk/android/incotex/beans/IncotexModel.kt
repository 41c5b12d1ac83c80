/*
 * Lists the supported register models with their display names; findByName turns a display name,
 * such as one chosen in settings, back into its constant.
 */
package com.melrinia.cashdesk.android.incotex.beans

import java.util.NoSuchElementException

enum class IncotexModel(private val modelName: String) {
    INCOTEX_119_F("Меркурий 119-Ф"),
    MERCURIUS_115_F("Меркурий 115-Ф"),
    MERCURIUS_130_F("Меркурий 130-Ф"),
    MERCURIUS_180_F("Меркурий 180-Ф"),
    MERCURIUS_185_F("Меркурий 185-Ф"),
    MERCURIUS_SMART_POS("Меркурий 105-Ф");

    fun getName(): String = modelName

    companion object {
        /**
         * Matches the display name exactly and case-sensitively; an unknown name throws
         * NoSuchElementException instead of returning null.
         */
        fun findByName(name: String): IncotexModel {
            return values().find { m -> m.modelName == name } ?: throw NoSuchElementException()
        }
    }
}
