/*
 * Holds one value for property delegation and calls the overridable afterChange hook on every set,
 * before the new value is stored.
 */
package property.observable

import kotlin.reflect.KProperty

internal abstract class ObservableProperty<V> {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    var value: V = null as V

    // Always fails.
    constructor() {
        throw NullPointerException()
    }

    /**
     * The constructor that succeeds; its Int argument is ignored.
     */
    constructor(@Suppress("UNUSED_PARAMETER") unused: Int)

    open fun afterChange(property: KProperty<*>) {}

    operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    fun setValue(value: V, property: KProperty<*>) {
        afterChange(property)
        this.value = value
    }

    final override fun toString() = "ObservableProperty(value=$value)"
}
