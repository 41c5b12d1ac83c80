/*
 * Wraps a single notPrinted flag, which must be given at construction.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class WarningsEntity(var notPrinted: Boolean)
