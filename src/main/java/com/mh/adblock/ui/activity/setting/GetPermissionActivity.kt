/*
 * Guides the user through two prerequisites for NetBare traffic capture: installing the
 * certificate stored under App.JSK_ALIAS and granting VPN permission. Every onResume, and every
 * RESULT_OK return from the VPN prompt, runs checkAllPermission, which turns two status labels
 * green or red. Tapping the permission button calls authorizeAllPermission, which handles only the
 * first unmet step, certificate before VPN. Each step sits behind a confirmation dialog that
 * cannot be cancelled. After the system VPN prompt, control comes back through onActivityResult
 * and onResume, so the labels refresh without extra wiring.
 */
package com.mh.adblock.ui.activity.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.api.common.categories.launch
import com.api.common.categories.showBack
import com.api.common.ui
import com.api.common.ui.BaseActivity
import com.github.valrelia.netbare.NetBare
import com.github.valrelia.netbare.ssl.JKS
import com.mh.adblock.App
import com.mh.adblock.R
import com.mh.adblock.databinding.ActivityGetPermissionBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GetPermissionActivity : Hilt_GetPermissionActivity() {
    companion object {
        /**
         * Request code under which the VPN consent screen reports back to onActivityResult.
         */
        const val REQ_ADVANCE_SERVICE = 200
        fun startActivity(context: Context) {
            val intent = Intent(context, GetPermissionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun initView(binding: ActivityGetPermissionBinding, savedInstanceState: Bundle?) {
        title = "开启权限"
        showBack()
        binding.permission.setOnClickListener { authorizeAllPermission() }
    }

    override fun loadData() {
    }

    /**
     * Rechecks on every resume, so the labels follow changes made in screens the user visited
     * meanwhile.
     */
    override fun onResume() {
        super.onResume()
        checkAllPermission()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A denied or cancelled prompt skips the refresh here. onResume still runs one check
        // afterwards, so a granted prompt leads to two checks.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQ_ADVANCE_SERVICE ->
                checkAllPermission()
        }
    }

    fun checkAllPermission() {
        ui {
            changeText(binding.installCert, R.string.install_cert, R.string.no_install_cert,
                JKS.isInstalled(activity, App.JSK_ALIAS)
            )
            changeText(binding.startService, R.string.enable_service, R.string.disable_service, isAdvanceService
            )
        }
    }

    /**
     * Treats a null intent from prepare as VPN permission already granted. A non-null intent is
     * the consent screen that still has to be shown.
     */
    val isAdvanceService: Boolean
        get() {
            val intent = NetBare.get().prepare()
            return intent == null
        }

    /**
     * Back and outside touches are disabled, so only the two buttons close this dialog.
     */
    private fun showInstallHttpsDialog() {
        val inflate = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_apply_https, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(inflate)
        val dialog = builder.create()

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val tvOk = inflate.findViewById<TextView>(R.id.tv_ok)
        val tvCancle = inflate.findViewById<TextView>(R.id.tv_cancle)
        tvOk.setOnClickListener {
            //安装证书
            JKS.install(this@GetPermissionActivity, App.JSK_ALIAS, App.JSK_ALIAS)
            dialog.dismiss()
        }
        tvCancle.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * 授权开启vpn服务的弹窗
     */
    private fun showCreageVPNDialog() {
        // Reuses the certificate dialog layout and overwrites its title, body and both button
        // texts with the VPN strings.
        val inflate = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_apply_https, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(inflate)
        val dialog = builder.create()

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val dialogTitle = inflate.findViewById<TextView>(R.id.dialog_title)
        val dialogContent = inflate.findViewById<TextView>(R.id.dialog_content)
        val tvOk = inflate.findViewById<TextView>(R.id.tv_ok)
        tvOk.text = getString(R.string.dialog_crate_vpn_ok)
        val tvCancle = inflate.findViewById<TextView>(R.id.tv_cancle)
        tvCancle.text = getString(R.string.dialog_crate_vpn_cancel)
        dialogTitle.text = getString(R.string.dialog_crate_vpn)
        dialogContent.text = getString(R.string.dialog_crate_vpn_content)
        tvOk.setOnClickListener {
            // The intent is fetched again at tap time, and its result arrives in onActivityResult
            // under REQ_ADVANCE_SERVICE.
            val vpnIntent = NetBare.get().prepare()
            startActivityForResult(vpnIntent, REQ_ADVANCE_SERVICE)
            dialog.dismiss()
        }
        tvCancle.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Handles one step per tap. A missing certificate shows only the install dialog. With the
     * certificate present and no VPN grant, it shows the VPN dialog. With both done, it does
     * nothing.
     */
    fun authorizeAllPermission() {
        launch {
            if (!JKS.isInstalled(activity, App.JSK_ALIAS)) {
                showInstallHttpsDialog()
                return@launch
            }
            val intent = NetBare.get().prepare()
            if (intent != null) {
                //展示用户到授权弹框
                showCreageVPNDialog()
                return@launch
            }
        }
    }

    /**
     * The flag picks the first string id and green, otherwise the second and red. For example,
     * JKS.isInstalled returning false shows R.string.no_install_cert in red.
     */
    private fun changeText(textView: TextView, successText: Int, failText: Int, success: Boolean) {
        if (success) {
            textView.text = getString(successText)
            textView.setTextColor(resources.getColor(R.color.color_green_500))
        } else {
            textView.text = getString(failText)
            textView.setTextColor(resources.getColor(R.color.color_red_500))
        }
    }

}
