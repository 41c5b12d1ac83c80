/*
 * Immutable pair of strings: type defaults to other and mark to null.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class MarkingCode(
    val type: String = "other",
    val mark: String? = null
) {}
