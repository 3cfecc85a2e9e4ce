/*
 * Contract for a progress dialog that shows an optional message, hides itself, and sets whether it
 * can be cancelled.
 */
package com.api.common.dialog

interface ProgressDialog {
    fun show(message: String = "")
    fun dismiss()
    fun cancelOnTouchOutside(cancel: Boolean)
}
