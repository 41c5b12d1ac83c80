/*
 * Descriptor exposing a non-null visibility plus open, abstract and final flags.
 */
package kotlin.descriptors.model;

import org.jetbrains.annotations.NotNull;

import visibility.Visibility;

public interface ModifiableDescriptor extends Descriptor{
    boolean isOpen();
    @NotNull Visibility getVisibility();
    boolean isAbstract();
    boolean isFinal();
}
