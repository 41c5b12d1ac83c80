/*
 * Report line; count and price grow as same-named items merge.
 */
package app.reports.sales

import java.math.BigDecimal

data class SaleItemData(
    val name: String,
    var count: BigDecimal,
    var price: BigDecimal,
    val unit: String
)
