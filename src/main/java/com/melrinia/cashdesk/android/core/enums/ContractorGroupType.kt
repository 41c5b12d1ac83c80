package com.melrinia.cashdesk.android.core.enums

/**
 * Enumerates three contractor groups: principal, buyer and supplier.
 */
enum class ContractorGroupType {
    PRINCIPAL,
    BUYER,
    SUPPLIER;
}
