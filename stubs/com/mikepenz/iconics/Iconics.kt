// Stand-in for com.mikepenz:iconics-core 5.x Iconics (not served): the registry of icon fonts; it also keeps
// the application context that ITypeface.rawTypeface loads the font resource with.
package com.mikepenz.iconics

import android.content.Context
import com.mikepenz.iconics.typeface.ITypeface

object Iconics {
    var applicationContext: Context? = null
    private val fonts = HashMap<String, ITypeface>()

    @JvmStatic
    fun registerFont(font: ITypeface): Boolean {
        fonts[font.mappingPrefix] = font
        return true
    }
}
