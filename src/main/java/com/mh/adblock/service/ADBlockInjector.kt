/*
 * Decides for each HTTP request whether the Block rules match its full URL, and counts every match
 * in a shared counter. Both inject callbacks have empty bodies.
 */
package com.mh.adblock.service

import com.github.valrelia.netbare.http.HttpBody
import com.github.valrelia.netbare.http.HttpRequest
import com.github.valrelia.netbare.http.HttpRequestHeaderPart
import com.github.valrelia.netbare.injector.InjectorCallback
import com.github.valrelia.netbare.injector.SimpleHttpInjector
import com.mh.adblock.Constants
import com.mh.adblock.block.Block

class ADBlockInjector(private val block: Block) : SimpleHttpInjector() {

    companion object {
        const val TAG = "ADBlock"
    }

    override fun sniffRequest(request: HttpRequest): Boolean {
        // apply returns the match result unchanged and raises the counter only when that result is
        // true.
        return block.isBlock(request.url().toString()).apply {
            if (this) {
                Constants.interceptAmout.getAndIncrement()
            }
        }
    }

    override fun onRequestInject(header: HttpRequestHeaderPart, callback: InjectorCallback) {
    }

    override fun onRequestInject(request: HttpRequest, body: HttpBody, callback: InjectorCallback) {
    }
}
