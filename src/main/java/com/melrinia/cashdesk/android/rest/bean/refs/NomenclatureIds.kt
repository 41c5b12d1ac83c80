/*
 * Wraps a list of Long nomenclature ids as one object.
 */
package com.melrinia.cashdesk.android.rest.bean.refs

data class NomenclatureIds(
    val ids: List<Long>
)
