/*
 * Lists device models; each label is only a constructor parameter, not a stored property.
 */
package com.melrinia.cashdesk.android.mercurius.beans

enum class IncotexModel(label: String) {
    MERCURIUS_115_F("Меркурий 115-Ф"),
    MERCURIUS_130_F("Меркурий 130-Ф"),
    MERCURIUS_180_F("Меркурий 180-Ф"),
    MERCURIUS_185_F("Меркурий 185-Ф");

    companion object {
    }
}
