/*
 * Descriptor whose Name is declared non-null, unlike the nullable one in Named.
 */
package kotlin.descriptors.model;

import org.jetbrains.annotations.NotNull;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface Nameable extends Descriptor{
    @NotNull Name getName();
}
