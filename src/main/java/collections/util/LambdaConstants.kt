/*
 * Holds single shared function instances; only TrueFunction and UnitFunction3 are visible outside,
 * exposed as plain Java fields through @JvmField.
 */
package collections.util

internal object LambdaConstants {
    private val NullConstant: (Any?) -> Any? = { null }
    @JvmField
    val TrueFunction: (Any?) -> Any? = { true }
    private val UnitFunction1: (Any?) -> Any? = { Unit }
    private val UnitFunction2: (Any?, Any?) -> Any? = { _, _ -> }
    @JvmField
    val UnitFunction3: (Any?, Any?, Any?) -> Any? = { _, _, _ -> }
    private val IdentityFunction: (Any?) -> Any? = { it }
}
