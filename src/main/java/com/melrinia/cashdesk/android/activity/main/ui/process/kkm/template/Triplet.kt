/*
 * Mutable holder of three optional values for the left, center and right positions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template

data class Triplet<L, C, R>(
    var left: L? = null,
    var center: C? = null,
    var right: R? = null,
)
