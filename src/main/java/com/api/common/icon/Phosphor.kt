/*
 * Registers the Phosphor icon font with Iconics, with glyphs split over two enums, Icon and Icon2.
 * characters comes lazily from PhosphorCharacters, so iconCount and icons depend on what that map
 * holds. getIcon looks in Icon first and falls back to Icon2 when valueOf throws. A key in neither
 * enum makes Icon2.valueOf throw IllegalArgumentException to the caller. Each enum's typeface
 * points back to this object.
 */
package com.api.common.icon

import com.api.common.R
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface
import java.util.LinkedList

/**
 * Phosphor icons (prefix "pho") in two enums, only those the app draws.
 */
object Phosphor : ITypeface {
    override val fontRes: Int
        get() = R.font.phosphor_font_v1_3_0

    override val characters: Map<String, Char> by lazy(PhosphorCharacters)

    override val mappingPrefix: String
        get() = "pho"

    override val fontName: String
        get() = "Phosphor"

    override val version: String
        get() = "1.3.0"

    override val iconCount: Int
        get() = characters.size

    override val icons: List<String>
        get() = characters.keys.toCollection(LinkedList())

    override val author: String
        get() = "Phosphor Icons"

    override val url: String
        get() = "https://phosphoricons.com/"

    override val description: String
        get() = "Phosphor icons"

    override val license: String
        get() = "MIT"

    override val licenseUrl: String
        get() = "https://opensource.org/licenses/MIT"

    /**
     * Example: "pho_arrow_right" is not in Icon, so the first valueOf throws and Icon2 supplies
     * the constant.
     */
    override fun getIcon(key: String): IIcon = try {
        Icon.valueOf(key)
    } catch (e: IllegalArgumentException) {
        Icon2.valueOf(key)
    }

    enum class Icon(override val character: Char) : IIcon {
        pho_arrow_left('\u2190');

        override val typeface: ITypeface by lazy { Phosphor }
    }

    enum class Icon2(override val character: Char) : IIcon {
        pho_arrow_right('\u2192');

        override val typeface: ITypeface by lazy { Phosphor }
    }
}
