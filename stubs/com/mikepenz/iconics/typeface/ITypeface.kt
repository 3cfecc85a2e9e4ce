// Stand-in for com.mikepenz:iconics-typeface-api 5.x ITypeface (not served): the font interface the served
// community-material typeface (CommunityMaterial) implements; rawTypeface is its default member (DefaultImpls).
package com.mikepenz.iconics.typeface

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.mikepenz.iconics.Iconics

interface ITypeface {
    val fontRes: Int
    val rawTypeface: Typeface
        get() = ResourcesCompat.getFont(Iconics.applicationContext!!, fontRes) ?: Typeface.DEFAULT
    val characters: Map<String, Char>
    val mappingPrefix: String
    val fontName: String
    val version: String
    val iconCount: Int
    val icons: List<String>
    val author: String
    val url: String
    val description: String
    val license: String
    val licenseUrl: String
    fun getIcon(key: String): IIcon
}
