/*
 * Lists the operation kinds, each with a string code equal to its name.
 */
package ru.fenvavo.external.core

enum class OperationType(
    val code: String
) {
    PAYMENT("PAYMENT"),
    REFUND("REFUND"),
    REVERSAL("REVERSAL"),
    CLOSE_DAY("CLOSE_DAY"),
    OPERATIONS_LIST("OPERATIONS_LIST")
}
