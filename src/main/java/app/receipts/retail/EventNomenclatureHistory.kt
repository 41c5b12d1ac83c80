/*
 * Pairs a name with a quantity, both kept as display text.
 */
package app.receipts.retail

data class EventNomenclatureHistory(
    val name: String,
    val quantity: String,
)
