/*
 * Contract for the ad-block engine: initialize it with a private path, load filters and
 * subscriptions, then query URLs.
 */
package com.mh.adblock.block

interface Block {

    fun initBlock(privatePath: String)

    fun isBlock(url:String): Boolean

    fun addFilters(filters: Collection<String>)

    fun enableSubscript(url: String)

    fun disableSubscript(url: String)

    fun updateSubscript(url: String)

    fun enable()
}
