/*
 * Function object that maps each input to its value property.
 */
package com.melrinia.cashdesk.android.dialog.migrationLegacy

import id.e

object EntryValueMapper: Function1<e, Any?> {
    override fun invoke(it: e): Any? {
        return it.value
    }
}
