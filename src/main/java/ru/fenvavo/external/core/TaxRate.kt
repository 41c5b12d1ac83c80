/*
 * Enumerates a fixed set of named tax rate constants.
 */
package ru.fenvavo.external.core

enum class TaxRate {
    WITHOUT_TAX,
    TAX_0,
    TAX_10,
    TAX_18,
    TAX_10_110,
    TAX_18_118,
    TAX_20
}
