/*
 * Implements Block by forwarding each call to the native ADBlock singleton, so every instance
 * drives the same engine. addFilters is the only method that reshapes its input: it trims each
 * rule and joins the rules into one newline-terminated string.
 */
package com.mh.adblock.block

import android.content.Context

import com.obleren.adblock.jni.ADBlock

class BlockImpl(
    val context: Context,
) : Block {

    val adBlock: ADBlock = ADBlock.getInstance()

    override fun initBlock(privatePath: String) {
        adBlock.jniInit(privatePath)
    }

    override fun isBlock(url: String) = adBlock.jniIsUrlBlock(url)

    override fun addFilters(filters: Collection<String>) {
        // For example, [" a ", "b"] becomes "a\nb\n", and an empty collection sends an empty
        // string.
        val filter = StringBuilder()
        filters.forEach {
            filter.append(it.trim()).append("\n")
        }
        adBlock.jniAddFilter(filter.toString())
    }

    override fun enableSubscript(url: String) {
        adBlock.jniAddSubscript(url)
    }

    override fun disableSubscript(url: String) {
        adBlock.jniDisableSubscript(url)
    }

    override fun updateSubscript(url: String) {
        adBlock.jniUpdateSubscript(url)
    }

    override fun enable() {
        adBlock.jniEnable()
    }
}
