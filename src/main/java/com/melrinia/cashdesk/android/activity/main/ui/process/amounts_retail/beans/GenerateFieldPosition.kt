/*
 * Names four positions as plain constants with no data or behavior.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.beans

enum class GenerateFieldPosition {
    FIRST, SECOND, THIRD, PREPAYMENT_COURIER
}
