/*
 * Describes an annotation by its fully qualified name, with a source element, a lazily resolved
 * type and its first argument; argument values come back as an empty map.
 */
package ag

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.storage.getValue
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import qf.k0_2

public open class c_2 (
    c: bg.h_2,
    annotation: fg.a_2?,
    fqName: FqName
): rf.c_2, kotlin.reflect.jvm.internal.impl.load.java.descriptors.f_2 {

    private val fqName: FqName = fqName

    final override fun c(): FqName = fqName

    /**
     * With no annotation present, the source falls back to k0_2.a.
     */
    final override val source: k0_2 = annotation?.let { c.a.j.a(it) } ?: k0_2.a

    /**
     * The storage delegate runs the lookup by fqName on the first read of type, not during
     * construction.
     */
    final override val type: SimpleType by c.a.a.c { c.a.o.h().i(this.fqName).k() }

    val firstArgument: fg.b_2? = annotation?.arguments?.firstOrNull()

    // The annotation's own flag is queried, but the result is always false.
    private val ideExternal: Boolean = run {
        annotation?.h()
        false
    }

    final override fun h(): Boolean = ideExternal

    override fun a(): Map<Name, ConstantValue<*>> = emptyMap()
}
