package reflect.util

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

// Reference used to deserialize a function descriptor from its proto
val loadFunctionReference = MemberDeserializer::loadFunction
