/*
 * Shows a profile screen with the cached user name, the app version, white icon drawables for the
 * avatar and the close button, and rows that open the about, feedback and web pages. Logging out
 * goes through a confirm dialog. Confirming clears the cached credentials and opens LoginActivity
 * in a new task that replaces the current one.
 */
package com.mh.adblock.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.api.common.icon.AntDesign
import com.api.common.util.CacheUtils
import com.api.common.util.PublicUtils
import com.mh.adblock.R
import com.mh.adblock.databinding.ActivityMineBinding
import com.mh.adblock.ui.activity.login.LoginActivity
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.mikepenz.iconics.utils.actionBar
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineActivity: Hilt_MineActivity() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, MineActivity::class.java).apply {
                // NEW_TASK lets callers pass a context that is not an Activity, such as the
                // application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initView(binding: ActivityMineBinding, savedInstanceState: Bundle?) {
        val username = CacheUtils.getUserPassword().userName
        binding.tvName.text = username
        // A version name of "1.2.0" is shown as "V1.2.0".
        binding.tvVersion.text = "V${PublicUtils.getAppVersionName()}"
        // sizeDp is set after actionBar(), so the 50dp given here is the size that holds.
        binding.ivAvatar.background = IconicsDrawable(context, CommunityMaterial.Icon.cmd_account_child_circle).actionBar().apply {
            colorRes = R.color.white
            sizeDp = 50
        }
        binding.ivClose.background = IconicsDrawable(context, AntDesign.Icon.ant_close_circle_fill).actionBar().apply {
            colorRes = R.color.white
            sizeDp = 24
        }
        // Closing only finishes this screen and leaves the cached login in place.
        binding.ivClose.setOnClickListener { finish() }

        binding.about.setOnClickListener { AboutActivity.startActivity(activity) }
        binding.feedback.setOnClickListener { FeedbackActivity.startActivity(activity) }
        binding.yinsi.setOnClickListener { WebActivity.startActivity(activity, "隐私政策", "file:///android_asset/disclaimer.html") }
        binding.xieyi.setOnClickListener { WebActivity.startActivity(activity, "用户协议", "file:///android_asset/disclaimer.html") }
        binding.tvLogout.setOnClickListener { logoutDialog() }
    }

    override fun loadData() {
    }

    private fun logoutDialog(){
        val builder = AlertDialog.Builder(activity)
        builder.setTitle( "温馨提示")
        builder.setMessage("确定退出登录本软件")
        // The positive button clears the stored credentials before it leaves, so the next screen
        // sees no saved login.
        builder.setPositiveButton("确定") { dialog, which ->
            CacheUtils.setUserNamePassword("", "")
            val intent = Intent(context, LoginActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            // This assignment replaces the flags set just above. CLEAR_TASK together with NEW_TASK
            // removes every activity in the current task, so Back cannot return here after logout.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            activity.finish()
        }
        // Cancel only dismisses the dialog.
        builder.setNegativeButton("取消") { dialog, which -> }
        val alertDialog = builder.create()
        alertDialog.show()
    }
}
