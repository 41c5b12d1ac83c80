/*
 * Finds the ClassDescriptor for a JavaClass: nested classes through their outer class's member
 * scope, top-level ones through the package fragment for their package, giving null whenever a
 * step finds nothing.
 */
package jvm.resolution

import javaresolver.JavaComponents
import javastructure.JavaClass
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.descriptors.model.ClassDescriptor

public class JavaClassResolver(val context: JavaComponents) {

    public fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName
        if (fqName !== null) {
            // A named class of SOURCE kind yields null before any lookup, even when nested.
            if (javaClass.kind === LightClassOriginKind.SOURCE) {
                return null
            }
        }
        val parentClass = javaClass.outerClass
        if (parentClass !== null) {
            // Outer classes resolve recursively; a null at any level, or a classifier that is not
            // a class, gives null.
            val parentDescriptor = resolveClass(parentClass)
            val memberScope = parentDescriptor?.unsubstitutedMemberScope
            val descriptor = memberScope?.getContributedClassifier(javaClass.name, NoLookupLocation.FROM_JAVA_LOADER)
            return descriptor as? ClassDescriptor
        }
        if (fqName === null) {
            return null
        }
        val parentName = fqName.parent()
        val packageFragment = context.resolverFor(parentName).firstOrNull()
        return packageFragment?.scope?.finder?.findClass(javaClass.name, javaClass)
    }
}
