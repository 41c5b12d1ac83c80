package app.beer

import androidx.databinding.BaseObservable

/**
 * What the bottled-beer opening screen shows and reads: the product's alcohol code, name, price
 * and capacity label, and the capacity typed in for unpacked (draught) products with its error.
 */
class EgaisProductFormState : BaseObservable() {
    var alcCode: String = ""
    var productName: String = ""
    var priceLabel: String = ""
    var capacityLabel: String = ""
    var capacity: String = ""
    var capacityError: String? = null
}
