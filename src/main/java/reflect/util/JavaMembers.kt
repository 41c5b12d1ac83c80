package reflect.util

import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.internal.asKPropertyImpl

/**
 * Returns the JVM [Field] backing this property, or null if there is none.
 */
val KProperty<*>.backingField: Field? get() = asKPropertyImpl()?.javaField

/**
 * Returns the [Method] behind this function, or null if it is not backed by a [Method].
 */
val KFunction<*>.javaMethod: Method? get() = (asKCallableImpl()?.caller?.member as? Method)
