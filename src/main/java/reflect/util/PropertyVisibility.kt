/*
 * Reports whether a property's Java members are accessible. Members that are null, because the
 * property has none, count as accessible since null is not equal to false.
 */
package reflect.util

import kotlin.reflect.KMutableProperty
import kotlin.reflect.jvm.internal.KPropertyImpl

val KPropertyImpl<*>.isAccessible: Boolean
    get() =
        when (this) {
            is KMutableProperty<*> -> {
                // Mutable properties also require the setter's method to be accessible.
                backingField?.isAccessible != false && getter.javaMethod?.isAccessible != false && setter.javaMethod?.isAccessible != false
            }
            else -> {
                backingField?.isAccessible != false && getter.javaMethod?.isAccessible != false
            }
        }
