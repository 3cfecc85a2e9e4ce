/*
 * Screen that loads the page named by the "url" extra into a WebView and shows the "title" extra
 * as its title; startActivity fills both extras.
 */
package com.mh.adblock.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.api.common.categories.showBack
import com.api.common.ui.BaseActivity
import com.mh.adblock.databinding.ActivityWebBinding

/**
 * Shows the page at the url extra under the title extra, e.g. the agreement in assets.
 */
class WebActivity : BaseActivity<ActivityWebBinding>() {

    companion object {
        fun startActivity(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            // NEW_TASK allows launching from a Context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun initView(binding: ActivityWebBinding, savedInstanceState: Bundle?) {
        title = intent.getStringExtra("title")
        showBack()
        // A missing url extra is replaced by an empty string, so loadUrl always gets a non-null
        // argument.
        binding.webview.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun loadData() {
    }
}
