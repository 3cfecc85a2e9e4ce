/*
 * Builds one map from icon name to glyph character over both Phosphor icon enums; on a duplicate
 * name, the Icon2 entry replaces the Icon one.
 */
package com.api.common.icon

internal object PhosphorCharacters : () -> Map<String, Char> {
    override fun invoke(): Map<String, Char> = buildMap {
        putAll(Phosphor.Icon.values().map { icon -> icon.name to icon.character })
        putAll(Phosphor.Icon2.values().map { icon -> icon.name to icon.character })
    }
}
