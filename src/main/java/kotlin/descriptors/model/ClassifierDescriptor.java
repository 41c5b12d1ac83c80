/*
 * Marker that combines declaration and non-null naming for class-like descriptors and adds no
 * members.
 */
package kotlin.descriptors.model;

public interface ClassifierDescriptor extends Declaration, Nameable{
}
