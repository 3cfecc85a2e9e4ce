/*
 * Implements the progress dialog with a MaterialDialog whose custom view is a binding inflated
 * once from the activity's inflater. The class is its own lifecycle owner by returning the
 * activity's lifecycle. Each show attaches that owner, so the dialog follows the activity, and
 * then updates the message text.
 */
package com.api.common.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.api.common.R
import com.api.common.databinding.CommonProgressViewBinding
import com.api.common.util.ViLogUtils

class ProgressDialogImpl constructor(val context: AppCompatActivity) : ProgressDialog,
    LifecycleOwner {
    val dialog = MaterialDialog(context)
    val binding = CommonProgressViewBinding.inflate(context.layoutInflater)

    init {
        dialog.customView(R.layout.common_progress_view, binding.root)
    }

    override fun cancelOnTouchOutside(cancel: Boolean) {
        dialog.cancelOnTouchOutside(cancel)
        // Both flags are set together, so one argument governs cancelling by an outside touch and
        // by the back button.
        dialog.cancelable(cancel)
    }


    override fun show(message: String) {
        dialog.lifecycleOwner(this@ProgressDialogImpl)
        dialog.show()
        ViLogUtils.e("message$message")
        // An empty message hides the text view, so the dialog keeps no blank line, and any other
        // message makes it visible again.
        if (message == "") {
            binding.message.visibility = View.GONE
        } else {
            binding.message.visibility = View.VISIBLE
        }
        binding.message.text = message

    }

    override fun dismiss() {
        dialog.dismiss()
    }


    override fun getLifecycle(): Lifecycle {
        return context.lifecycle
    }
}
