/*
 * Screen that collects feedback text and hands it to another app through the system share chooser;
 * this class sends nothing itself. initView sets the title and back button and installs the send
 * handler, and loadData has nothing to load.
 */
package com.mh.adblock.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.api.common.categories.showBack
import com.api.common.categories.toast
import com.mh.adblock.databinding.ActivityFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The server has no feedback path, so the text is handed to the system's chooser as plain text.
 */
@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            // NEW_TASK lets a Context that is not an activity, such as the application, start this
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun initView(binding: ActivityFeedbackBinding, savedInstanceState: Bundle?) {
        title = "意见反馈"
        showBack()
        binding.btnSend.setOnClickListener {
            // The text is trimmed before the check, so input made only of spaces counts as empty
            // and is refused with a toast.
            val content = binding.etContent.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                toast("请输入反馈内容")
                return@setOnClickListener
            }
            val send = Intent(Intent.ACTION_SEND)
            send.type = "text/plain"
            send.putExtra(Intent.EXTRA_TEXT, content)
            startActivity(Intent.createChooser(send, "意见反馈"))
        }
    }

    override fun loadData() {
    }
}
