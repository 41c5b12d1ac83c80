package com.melrinia.cashdesk.android.core.egais

/**
 * Every field is nullable with a null default, so an instance can be built empty and filled in
 * piece by piece.
 */
class UtmRegistration (
    /**Отдельный список документов УТМ*/
    var documents: Documents? = null,
    /**Ответ ЕГАИС*/
    var chequeResponse: ChequeResponse? = null,
    var kpp: String? = null,
    var inn: String? = null,
    var name: String? = null,
)
