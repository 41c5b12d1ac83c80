/*
 * Enumerates attribute names, each with a Russian display label in desc. Because desc is a var on
 * a singleton constant, reassigning it changes the label everywhere the constant is used.
 */
package com.melrinia.cashdesk.android.core.documents.document.enums

enum class AttributeName(var desc: String) {
    WRITE_OFF_ARTICLE_ID("Статья списания"),
    EDI_UNI_TRANSFER_DOC("УПД"),
    GLOBAL_PURCHASE_ORDER("Заказы на закупку с поставщиками"),
    AGING_GOODS("Устаревающие остатки"),
    EGAIS_WRITE_OFF( "Списание со склада ЕГАИС"),
    EGAIS_WAY_BILL("Накладная ЕГАИС"),
    EGAIS_WRITE_OFF_SHOP( "Списание из торгового зала ЕГАИС"),
    RECEIPT_ID("Идентификатор чека"),
    ACCEPTED_WITH_DIFFERENCE("Принято с расхождениями"),
    ADJUST_BALANCES("Флаг коррекции остатков"),
    REVISION("Флаг ревизии"),
    PRICE_CHANGE("Изменение цен"),
    SUPPLY("Поставка на маркетплейс");
}
