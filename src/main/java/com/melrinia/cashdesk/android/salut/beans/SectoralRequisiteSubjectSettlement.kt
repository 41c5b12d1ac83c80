/*
 * Immutable value of four required strings, all private, so outside code cannot read them
 * directly.
 */
package com.melrinia.cashdesk.android.salut.beans

data class SectoralRequisiteSubjectSettlement(
    private val federalExecutiveAuthorityIdentifier: String,
    private val dateFoundationDocument: String,
    private val foundationDocumentNumber: String,
    private val industryAttributeValue: String
)
