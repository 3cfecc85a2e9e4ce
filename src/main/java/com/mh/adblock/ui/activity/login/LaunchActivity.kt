/*
 * Start screen that routes the user. On first launch it shows a consent dialog with two clickable
 * links. Otherwise, it opens login or the main screen depending on cached credentials. The
 * first-launch flag is cleared only when the user accepts the dialog.
 */
package com.mh.adblock.ui.activity.login

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.api.common.ui.BaseActivity
import com.api.common.util.CacheUtils
import com.api.common.util.SPUtils
import com.mh.adblock.Constants
import com.mh.adblock.MainActivity
import com.mh.adblock.R
import com.mh.adblock.databinding.ActivityLaunchBinding
import com.mh.adblock.ui.activity.setting.WebActivity

class LaunchActivity : BaseActivity<ActivityLaunchBinding>() {
    override fun initView(binding: ActivityLaunchBinding, savedInstanceState: Bundle?) {
        // Defaults to true, so a launch with no stored value shows the dialog.
        val isFrist = SPUtils.getParam(Constants.SP_IS_FIRST, true) as Boolean
        if (isFrist){
            showFristEnterDialog()
        }else{
            EnterAPP()
        }
    }



    /**
     * Opens the main screen only when both the cached user name and password are non-empty. A
     * missing record or an empty field leads to login. Every branch finishes this activity, so
     * pressing back does not return here.
     */
    private fun EnterAPP(){
        val userPassword = CacheUtils.getUserPassword()
        val account: String
        val password: String
        if (userPassword != null) {
            account = userPassword.userName
            password = userPassword.password
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                LoginActivity.startActivity(activity)
                finish()
            } else {
                MainActivity.startActivity(activity)
                finish()
            }
        } else {
            LoginActivity.startActivity(activity)
            finish()
        }
    }

    override fun loadData() {

    }

    /**
     * 进入APP时提示框
     */

    private fun showFristEnterDialog(){
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.dialog_frist_enter, null)
        // The link spans below are placed by counting from the end of this text. The string
        // resource must keep both link titles at those positions.
        val content: String = resources.getString(R.string.dialog_frist_enter)
        val builder = AlertDialog.Builder(activity)
        builder.setView(inflate)
        val dialog = builder.create()
        // Neither back nor an outside tap can close the dialog, so the user must press one of its
        // two buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val mContent =
            inflate.findViewById<TextView>(R.id.dialog_content)
        inflate.findViewById<View>(R.id.tv_ok)
            .setOnClickListener {
                dialog.dismiss()
                EnterAPP()
                // Only accepting stores false. Cancelling leaves the flag true, so the dialog
                // appears again on the next launch.
                SPUtils.setParam(Constants.SP_IS_FIRST, false)
            }
        inflate.findViewById<View>(R.id.tv_cancle)
            .setOnClickListener {
                dialog.dismiss()
                // Declining closes this screen without recording anything.
                finish()
            }
        val info = SpannableString(content)
        val length = content.length
        val protocol: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //用户协议
                WebActivity.startActivity(
                    activity, "用户协议",
                    "file:///android_asset/disclaimer.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // Red and underlined, so the range reads as a link.
                ds.color = ContextCompat.getColor(activity, R.color.color_red_700)
                ds.isUnderlineText = true //有下划线
            }
        }
        // For a text of length 100, this span covers characters 86 to 91 (the end is exclusive). A
        // text shorter than 14 characters gives a negative start, and setSpan throws.
        info.setSpan(protocol, length - 14, length - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val privacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //隐私协议
                WebActivity.startActivity(
                    activity, "隐私政策",
                    "file:///android_asset/disclaimer.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(activity, R.color.color_red_700)
                ds.isUnderlineText = true //有下划线
            }
        }
        // Covers length-7 up to length-1, leaving the final character unlinked. For length 100,
        // that is characters 93 to 98.
        info.setSpan(privacy, length - 7, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mContent.setText(info)
        mContent.movementMethod = LinkMovementMethod.getInstance() //加上这个才能对文本中的连接进行点击，其他地方传递
        dialog.show()
    }

}
