// Part of the stand-in for Firebase's Firestore client (in-memory document store): maps a document's
// fields onto a class for DocumentSnapshot.toObject the way Firestore does. The class needs a
// no-argument constructor; a property is known by its public getter (getX / isX gives "x") or public
// field and is set through its setter or, failing that, its field; fields of other names are ignored.
package com.google.firebase.firestore

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Turns a document's field map into an instance of a class. Lists become lists and maps become
 * maps, recursing into their generic element types, and scalars are checked and narrowed to the
 * target type. Any other class is built by a BeanMapper, cached per class, which creates it
 * through its no-argument constructor and then fills it through setters or fields.
 */
internal object CustomClassMapper {

    private val mappers = ConcurrentHashMap<Class<*>, BeanMapper<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> convertToCustomClass(fields: Map<String, Any?>, clazz: Class<T>): T = deserialize(fields, clazz) as T

    private fun deserialize(value: Any?, type: Type): Any? = when (type) {
        is Class<*> -> deserializeToClass(value, type)
        is ParameterizedType -> {
            val raw = type.rawType as Class<*>
            when {
                value == null -> null
                List::class.java.isAssignableFrom(raw) -> (value as? List<*> ?: fail("Expected a List while deserializing, but got a ${value.javaClass}"))
                    .map { deserialize(it, type.actualTypeArguments[0]) }
                Map::class.java.isAssignableFrom(raw) -> (value as? Map<*, *> ?: fail("Expected a Map while deserializing, but got a ${value.javaClass}"))
                    .entries.associate { (key, item) -> key to deserialize(item, type.actualTypeArguments[1]) }
                else -> deserializeToClass(value, raw)
            }
        }
        is WildcardType -> deserialize(value, type.upperBounds[0])
        else -> fail("Class $type is not supported")
    }

    /**
     * Unlike Firestore, which also converts Timestamp, Date, GeoPoint, Blob and DocumentReference
     * values, this stub has no branch for them, so they reach the bean branch and fail.
     */
    private fun deserializeToClass(value: Any?, clazz: Class<*>): Any? = when {
        value == null -> null
        clazz == Any::class.java -> value
        clazz == String::class.java -> value as? String ?: fail("Failed to convert value of type ${value.javaClass.name} to String")
        clazz == Boolean::class.javaPrimitiveType || clazz == Boolean::class.javaObjectType ->
            value as? Boolean ?: fail("Failed to convert value of type ${value.javaClass.name} to boolean")
        clazz == Int::class.javaPrimitiveType || clazz == Int::class.javaObjectType -> {
            val number = value as? Number ?: fail("Failed to convert a value of type ${value.javaClass.name} to int")
            if (number.toDouble() in Int.MIN_VALUE.toDouble()..Int.MAX_VALUE.toDouble()) number.toInt()
            else fail("Numeric value out of 32-bit integer range: $number. Did you mean to use a long or double instead of an int?")
        }
        clazz == Long::class.javaPrimitiveType || clazz == Long::class.javaObjectType -> {
            val number = value as? Number ?: fail("Failed to convert a value of type ${value.javaClass.name} to long")
            if (number is Long || number.toDouble() in Long.MIN_VALUE.toDouble()..Long.MAX_VALUE.toDouble()) number.toLong()
            else fail("Numeric value out of 64-bit long range: $number. Did you mean to use a double instead of a long?")
        }
        clazz == Double::class.javaPrimitiveType || clazz == Double::class.javaObjectType ->
            (value as? Number ?: fail("Failed to convert a value of type ${value.javaClass.name} to double")).toDouble()
        clazz == Float::class.javaPrimitiveType || clazz == Float::class.javaObjectType ->
            (value as? Number ?: fail("Failed to convert a value of type ${value.javaClass.name} to float")).toFloat()
        clazz.isEnum -> {
            val name = value as? String ?: fail("Expected a String while deserializing to enum $clazz but got a ${value.javaClass}")
            clazz.enumConstants.firstOrNull { (it as Enum<*>).name == name } ?: fail("Could not find enum value of ${clazz.name} for value \"$name\"")
        }
        clazz.isArray -> fail("Converting to Arrays is not supported, please use Lists instead")
        List::class.java.isAssignableFrom(clazz) -> value as? List<*> ?: fail("Expected a List while deserializing, but got a ${value.javaClass}")
        Map::class.java.isAssignableFrom(clazz) -> value as? Map<*, *> ?: fail("Expected a Map while deserializing, but got a ${value.javaClass}")
        else -> {
            @Suppress("UNCHECKED_CAST")
            val fields = value as? Map<String, Any?> ?: fail("Can't convert object of type ${value.javaClass.name} to type ${clazz.name}")
            mappers.getOrPut(clazz) { BeanMapper(clazz) }.deserialize(fields)
        }
    }

    private fun fail(message: String): Nothing = throw RuntimeException("Could not deserialize object. $message")

    private class BeanMapper<T>(private val clazz: Class<T>) {
        private val constructor: Constructor<T>? =
            try { clazz.getDeclaredConstructor().also { it.isAccessible = true } } catch (_: NoSuchMethodException) { null }
        private val properties = HashMap<String, String>()
        private val setters = HashMap<String, Method>()
        private val fields = HashMap<String, Field>()

        // This stub reads no annotations, unlike Firestore, where @PropertyName renames a property
        // or enum constant, @Exclude hides one, @DocumentId fills the id, and
        // @ThrowOnExtraProperties makes unknown fields an error.
        init {
            for (method in clazz.methods) {
                if (isGetter(method)) propertyName(method.name)?.let { properties[it.lowercase(Locale.US)] = it }
            }
            for (field in clazz.fields) {
                if (isIncludedField(field)) properties[field.name.lowercase(Locale.US)] = field.name
            }
            // Setters and fields may be private for properties known from a public getter or field.
            var current: Class<*>? = clazz
            while (current != null && current != Any::class.java) {
                for (method in current.declaredMethods) {
                    if (!isSetter(method)) continue
                    val name = propertyName(method.name) ?: continue
                    if (properties.containsKey(name.lowercase(Locale.US)) && !setters.containsKey(name)) {
                        method.isAccessible = true
                        setters[name] = method
                    }
                }
                for (field in current.declaredFields) {
                    if (isIncludedField(field) && properties.containsKey(field.name.lowercase(Locale.US)) && !fields.containsKey(field.name)) {
                        field.isAccessible = true
                        fields[field.name] = field
                    }
                }
                current = current.superclass
            }
        }

        fun deserialize(values: Map<String, Any?>): T {
            val instance = (constructor ?: fail("Class ${clazz.name} does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped"))
                .newInstance()
            for ((key, value) in values) {
                val setter = setters[key]
                val field = fields[key]
                when {
                    setter != null -> setter.invoke(instance, deserialize(value, setter.genericParameterTypes[0]))
                    field != null -> field.set(instance, deserialize(value, field.genericType))
                    // Firestore only warns about a field the class has no setter or field for.
                }
            }
            return instance
        }

        private fun isGetter(method: Method): Boolean =
            (method.name.startsWith("get") || method.name.startsWith("is")) &&
                method.declaringClass != Any::class.java && Modifier.isPublic(method.modifiers) &&
                !Modifier.isStatic(method.modifiers) && method.returnType != Void.TYPE && method.parameterCount == 0

        private fun isSetter(method: Method): Boolean =
            method.name.startsWith("set") && method.declaringClass != Any::class.java &&
                !Modifier.isStatic(method.modifiers) && method.returnType == Void.TYPE && method.parameterCount == 1

        private fun isIncludedField(field: Field): Boolean =
            !Modifier.isStatic(field.modifiers) && !Modifier.isTransient(field.modifiers)

        /** "getFooBar" / "isFooBar" / "setFooBar" -> "fooBar" (leading capitals lower-cased). */
        private fun propertyName(methodName: String): String? {
            val prefix = listOf("get", "set", "is").firstOrNull { methodName.startsWith(it) } ?: return null
            val chars = methodName.substring(prefix.length).toCharArray()
            var i = 0
            while (i < chars.size && Character.isUpperCase(chars[i])) {
                chars[i] = Character.toLowerCase(chars[i])
                i++
            }
            return String(chars)
        }
    }
}
