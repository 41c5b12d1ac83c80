/*
 * Pairs a snack type with its message for errorSnack typed snackbars.
 */
package app.base

import com.melrinia.cashdesk.android.models.SnackType

data class ErrorData(val type: SnackType, val message: String)
