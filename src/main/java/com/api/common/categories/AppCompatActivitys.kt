/*
 * Activity helpers that inflate a ViewBinding found from the activity's generic superclass,
 * install a Toolbar as the action bar, and build an explicit Intent to a reified class.
 */
package com.api.common.categories

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding.inflate(layoutInflater)
 */
fun <VB : ViewBinding> AppCompatActivity.viewBindingInflate(idx: Int = 0): VB {
    val clazz = viewBindingClazz<VB>(idx)
    // Looks up the static inflate(LayoutInflater) overload and calls it with the activity's own
    // inflater.
    val inflater = clazz.getMethod("inflate", LayoutInflater::class.java)
    return inflater.invoke(null, layoutInflater) as VB
}

/**
 * 加载Toolbar
 */
fun AppCompatActivity.setToolbar(
    toolbar: Toolbar,
    showBack: Boolean = false,
    back: () -> Unit = this::onBackPressed
) {
    setSupportActionBar(toolbar)
    // Without showBack the toolbar is installed but gets no up arrow or navigation listener; back
    // defaults to onBackPressed.
    if (showBack) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            back.invoke()
        }
    }
}

/**
 * create an Intent object
 */
inline fun <reified T> Activity.newIntent(): Intent {
    return Intent(this, T::class.java)
}
