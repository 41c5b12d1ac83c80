/*
 * Four order operations, each holding its scope string in scope; REFUND maps to the order.cancel
 * scope.
 */
package com.melrinia.cashdesk.android.sberbank_sbp.beans

enum class RequestScope (val scope: String) {

    CREATE("https://api.sberbank.ru/qr/order.create"), GET_STATUS("https://api.sberbank.ru/qr/order.status"),
    REVOCATION("https://api.sberbank.ru/qr/order.revoke"), REFUND("https://api.sberbank.ru/qr/order.cancel")

}
