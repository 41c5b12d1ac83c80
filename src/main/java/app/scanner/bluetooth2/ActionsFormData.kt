package app.scanner.bluetooth2

import androidx.databinding.BaseObservable

/** The step header's three texts, edited two-way through the step binding. */
class ActionsFormData : BaseObservable() {
    var subtitle: String? = null
    var lastName: String? = null
    var secondName: String? = null
}
