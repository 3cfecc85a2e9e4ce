package com.api.common.util

import java.lang.reflect.ParameterizedType

object GenericSuperclassUtil {
    /**
     * The class given at index in the nearest generic superclass of clazz that names one, so
     * subclasses of the declaring class (e.g. Hilt's generated bases) are seen through.
     */
    @JvmStatic
    fun getActualTypeArgument(clazz: Class<*>, index: Int): Class<*> {
        var c: Class<*>? = clazz
        while (c != null) {
            val type = c.genericSuperclass
            if (type is ParameterizedType) {
                when (val arg = type.actualTypeArguments[index]) {
                    is Class<*> -> return arg
                    is ParameterizedType -> return arg.rawType as Class<*>
                }
            }
            c = c.superclass
        }
        throw IllegalArgumentException("${clazz.name} has no generic superclass with a class at $index")
    }
}
