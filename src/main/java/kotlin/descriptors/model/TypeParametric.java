/*
 * Descriptor exposing its type parameters as an untyped list.
 */
package kotlin.descriptors.model;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface TypeParametric extends Descriptor{
    @NotNull ArrayList getTypeParameters();
}
