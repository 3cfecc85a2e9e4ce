package com.api.common.util

import android.content.Context
import android.widget.Toast
import com.api.common.ui

object ToastUtils {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context
    }

    /**
     * Safe from any thread: the toast is shown on the main thread.
     */
    fun showToast(message: String) {
        ui {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
