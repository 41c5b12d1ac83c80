/*
 * Declaration for a package fragment with a non-null qualified name, a load step, and member
 * filtering driven by a predicate the caller supplies.
 */
package kotlin.descriptors.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface PackageFragmentDescriptor extends Declaration, Descriptor{
    @NotNull FqName getFqName();
    @NotNull void load();
    @NotNull void filterMembers(@NotNull Function1 predicate);
}
