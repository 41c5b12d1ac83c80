package migration

import androidx.databinding.BaseObservable

/**
 * Migration state the legacy migration holds for its lifetime; the migration dialog's label shows its text.
 */
class ScratchBuffer : BaseObservable() {
    @JvmField
    var text: String? = null
}
