// Stand-in for com.mikepenz:iconics-typeface-api 5.x IIcon (not served): one glyph of an ITypeface, as the
// served community-material icon enums implement it; formattedName is its default member (DefaultImpls).
package com.mikepenz.iconics.typeface

interface IIcon {
    val formattedName: String
        get() = "{$name}"
    val name: String
    val character: Char
    val typeface: ITypeface
}
