/*
 * Plain holder for one listed item; only its selection flag can change.
 */
package onlineorder.nav

class ItemRecord(
    val index: Int,
    val deviceId: Long?,
    val name: String,
    var selected: Boolean,
    val quantity: Int?,
    val enabled: Boolean
)
