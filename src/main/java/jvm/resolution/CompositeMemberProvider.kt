/*
 * Implements MemberProvider by running each query over a list of providers and combining their
 * output: the name and constructor queries concatenate into a new ArrayList, while the collect
 * methods hand the caller's container to every provider to fill. The list iterated here is
 * emptyList, so the queries return empty lists and the collect methods leave result as it was.
 */
package jvm.resolution

import javaresolver.JavaResolutionContext
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import results.ResultCollector
import kotlin.descriptors.model.ClassDescriptor
import kotlin.descriptors.model.ConstructorDescriptor
import descriptors.PropertyDescriptor
import descriptors.SimpleFunctionDescriptor

class CompositeMemberProvider : MemberProvider {
    public override fun functionNames(
        context: JavaResolutionContext,
        thisDescriptor: ClassDescriptor
    ): ArrayList<Name> {
        // A new list per call; addAll keeps provider order and any duplicate names, with nothing
        // deduplicated.
        val result = ArrayList<Name>()
        for (provider in emptyList<MemberProvider>()) {
            val names = provider.functionNames(context, thisDescriptor)
            result.addAll(names)
        }
        return result
    }

    public override fun constructors(
        context: JavaResolutionContext,
        thisDescriptor: JavaClassDescriptor
    ): ArrayList<ConstructorDescriptor> {
        // Takes a JavaClassDescriptor, unlike the name queries, and concatenates constructors in
        // provider order.
        val result = ArrayList<ConstructorDescriptor>()
        for (provider in emptyList<MemberProvider>()) {
            val constructors = provider.constructors(context, thisDescriptor)
            result.addAll(constructors)
        }
        return result
    }

    public override fun nestedClassNames(
        context: JavaResolutionContext,
        thisDescriptor: ClassDescriptor
    ): ArrayList<Name> {
        // Nested class names are gathered the same way as function names.
        val result = ArrayList<Name>()
        for (provider in emptyList<MemberProvider>()) {
            val names = provider.nestedClassNames(context, thisDescriptor)
            result.addAll(names)
        }
        return result
    }

    /**
     * Appends to the caller's list, so names already in result stay and repeats across providers
     * are not filtered.
     */
    public override fun collectFunctionNames(
        context: JavaResolutionContext,
        thisDescriptor: ClassDescriptor,
        result: ArrayList<Name>
    ) {
        for (provider in emptyList<MemberProvider>()) {
            provider.collectFunctionNames(context, thisDescriptor, result)
        }
    }

    public override fun collectFunctions(
        context: JavaResolutionContext,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ArrayList<SimpleFunctionDescriptor>
    ) {
        for (provider in emptyList<MemberProvider>()) {
            provider.collectFunctions(context, thisDescriptor, name, result)
        }
    }

    /**
     * Properties go to a ResultCollector rather than an ArrayList, so how duplicates are handled
     * depends on that collector.
     */
    public override fun collectProperties(
        context: JavaResolutionContext,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ResultCollector<PropertyDescriptor>
    ) {
        for (provider in emptyList<MemberProvider>()) {
            provider.collectProperties(context, thisDescriptor, name, result)
        }
    }

    /**
     * Static functions use a JavaClassDescriptor and are appended as SimpleFunctionDescriptor
     * entries.
     */
    public override fun collectStaticMembers(
        context: JavaResolutionContext,
        thisDescriptor: JavaClassDescriptor,
        name: Name,
        result: ArrayList<SimpleFunctionDescriptor>
    ) {
        for (provider in emptyList<MemberProvider>()) {
            provider.collectStaticMembers(context, thisDescriptor, name, result)
        }
    }
}
