/*
 * Registers an icon font with the Iconics library. The enum Icon lists each glyph, and characters
 * maps each constant's name to its char, built once on first read. iconCount and icons are both
 * derived from that map, so adding an Icon constant updates them. getIcon resolves a key by enum
 * name, so a key that is not in Icon makes valueOf throw IllegalArgumentException to the caller.
 * Each Icon's typeface points back to this object.
 */
package com.api.common.icon

import com.api.common.R
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface
import java.util.LinkedList

/**
 * Ant Design icons (prefix "ant"), only those the app draws.
 */
object AntDesign : ITypeface {
    override val fontRes: Int
        get() = R.font.antdesign_font_v4_0

    override val characters: Map<String, Char> by lazy {
        Icon.values().associate { it.name to it.character }
    }

    override val mappingPrefix: String
        get() = "ant"

    override val fontName: String
        get() = "Ant Design"

    override val version: String
        get() = "4.0"

    override val iconCount: Int
        get() = characters.size

    /**
     * A new list on each read, in the map's key order, which follows the enum order.
     */
    override val icons: List<String>
        get() = characters.keys.toCollection(LinkedList())

    override val author: String
        get() = "Ant Design"

    override val url: String
        get() = "https://ant.design/"

    override val description: String
        get() = "Ant Design icons"

    override val license: String
        get() = "MIT"

    override val licenseUrl: String
        get() = "https://opensource.org/licenses/MIT"

    override fun getIcon(key: String): IIcon = Icon.valueOf(key)

    enum class Icon(override val character: Char) : IIcon {
        ant_user_outline('\u263a'),
        ant_close_circle_fill('\u2297');

        override val typeface: ITypeface by lazy { AntDesign }
    }
}
