/*
 * Shows the about screen with the title and back button set, then fills two text views from
 * PublicUtils: the version label and a line built from the app name. loadData does nothing.
 */
package com.mh.adblock.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.api.common.categories.showBack
import com.api.common.ui.BaseActivity
import com.api.common.util.PublicUtils
import com.mh.adblock.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context, such as the application
         * context.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun initView(binding: ActivityAboutBinding, savedInstanceState: Bundle?) {
        title = "关于我们"
        showBack()
        // A version name of 1.2.0 displays as V1.2.0.
        binding.tvVersion.text = "V${PublicUtils.getAppVersionName()}"
        binding.tvPrompt.text = "${PublicUtils.getAppName()}是一个非常牛逼的去广告应用"

    }

    override fun loadData() {
    }

}
