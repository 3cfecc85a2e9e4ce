/*
 * Reflection helpers that take a ViewBinding class from a generic superclass argument and call its
 * static bind, plus a depth-first search of a view tree for a view of an exact class.
 */
package com.api.common.categories

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import com.api.common.util.GenericSuperclassUtil
import java.lang.reflect.InvocationTargetException

fun <VB : ViewBinding> Any.viewBindingClazz(idx: Int): Class<VB> {
    return GenericSuperclassUtil.getActualTypeArgument(this.javaClass, idx) as Class<VB>
}

/**
 * 查找相关view
 */
fun <T : View> Any.findView(group: ViewGroup, clazz: Class<T>): T? {
    // Classes are compared by name, so subclasses of clazz do not match; the group itself is
    // checked before its children.
    if (group.javaClass.name == clazz.name) {
        return group as T
    }
    group.children.forEach {
        if (it.javaClass.name == clazz.name) {
            return it as T
        }
        if (it is ViewGroup) {
            // Recurses into each child group before moving to the next sibling, so the first match
            // in depth-first order wins.
            val found = findView(it, clazz)
            if (found != null) {
                return found
            }
        }
    }
    return null
}

/**
 * ViewBinding.bind(layout)
 */
@Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun <VB : ViewBinding> Any.viewBindingBind(view: View, idx: Int = 0): VB {
    val clazz = viewBindingClazz<VB>(idx)
    // bind is static, so invoke receives null as its target.
    val bind = clazz.getMethod("bind", View::class.java)
    return bind.invoke(null, view) as VB
}
