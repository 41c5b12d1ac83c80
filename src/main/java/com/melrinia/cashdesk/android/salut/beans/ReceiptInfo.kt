/*
 * Holds the data for one receipt as a mutable bean: cashier, payment amounts as Long values,
 * payment and taxation strings, customer and buyer details, and the ordered product list. Only id
 * is fixed after construction; every other property can be reassigned.
 */
package com.melrinia.cashdesk.android.salut.beans

data class ReceiptInfo(
        val id: String? = null,
        var cashier: String? = null,
        var cashierInn: String? = null,
        var moneySum: Long? = null,
        var cashlessSum: Long? = null,
        var prepaymentAmount: Long? = null,
        var creditAmount: Long? = null,
        var counterpartyAmount: Long? = null,
        var orderProductList: MutableList<ProductInfo> = ArrayList<ProductInfo>(),
        var paymentType: String? = null,
        var tagFiscalDocumentReport: String? = null,
        var taxationSystem: String? = null,
        var placePayment: String? = null,
        var addressBuyer: String? = null,
        var customerName: String? = null,
        var customerInn: String? = null,
        var additionalUserDetail: AdditionalUserDetail? = null,
        var typeCorrection: Boolean = false,
        var buyerDetail: BuyerDetail? = null
) {
    /**
     * Appends to whichever list orderProductList currently holds, with no duplicate check.
     */
    fun addProductInfo(productInfo: ProductInfo) {
        orderProductList.add(productInfo)
    }
}
