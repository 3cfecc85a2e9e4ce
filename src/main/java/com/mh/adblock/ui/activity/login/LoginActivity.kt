/*
 * Signs a user in with a phone number and password. initView wires the login and register buttons
 * and turns parts of two agreement texts into links that open WebActivity on a bundled page.
 * login() reads the inputs, checks them in a fixed order, and passes valid ones to
 * LoginViewModel.login; success opens MainActivity, and failure toasts the error message. loadData
 * does nothing.
 */
package com.mh.adblock.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.api.common.DataResult
import com.api.common.categories.launch
import com.api.common.categories.toast
import com.mh.adblock.MainActivity
import com.mh.adblock.R
import com.mh.adblock.databinding.ActivityLoginBinding
import com.mh.adblock.ui.activity.setting.WebActivity
import com.mh.adblock.ui.viewmodel.LoginViewModel
import com.mh.adblock.utils.TextViewUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    val loginViewModel: LoginViewModel by viewModels()

    // 11-digit mobile number starting with 13 or 15-19
    var phone_pattern = Pattern.compile("^(13|15|16|17|18|19)\\d{9}$")

    /**
     * Opening RegisterActivity leaves this screen on the stack, so finishing the register screen
     * returns here.
     */
    override fun initView(binding: ActivityLoginBinding, savedInstanceState: Bundle?) {
        binding.tvLogin.setOnClickListener {
            login()
        }
        binding.tvRegister.setOnClickListener {
            RegisterActivity.startActivity(activity)
        }

        // The lambda runs when the styled part of the agreement text is tapped, and it opens the
        // bundled disclaimer page under the user-agreement title.
        TextViewUtils.setSpan(
            this,
            binding.tvProtocol,
            R.string.tv_protocol,
            true,
            R.color.color_light_blue_500,
            7,
            11,
            {
                WebActivity.startActivity(
                    activity,
                    "用户协议",
                    "file:///android_asset/disclaimer.html"
                )
            }
        );

        TextViewUtils.setSpan(
            this,
            binding.tvProtocolEnd,
            R.string.tv_protocol_1,
            true,
            R.color.color_light_blue_500,
            0,
            4,
            {
                WebActivity.startActivity(
                    activity,
                    "隐私政策",
                    "file:///android_asset/disclaimer.html"
                )
            }
        );
    }

    override fun loadData() {

    }

    private fun login() {
        launch {
            val phone = binding.etPhone.text.toString()
            val password = binding.etPassword.text.toString()
            // Checks stop at the first failure: agreement box, then empty phone, then empty
            // password, then the phone pattern, so each tap shows at most one validation toast.
            if (!binding.cbProtocol.isChecked) {
                toast("请先同意并勾选《用户协议》《隐私政策》")
                return@launch
            }
            if (TextUtils.isEmpty(phone)) {
                toast("请输入登录名")
            } else if (TextUtils.isEmpty(password)) {
                toast("请输入密码")
            } else if (!isPhone(phone)) {
                toast("请输入正确的手机号码")
            } else {
                when(val result = loginViewModel.login(phone,password)){
                    is DataResult.Success -> {
                        // Finishing after starting MainActivity stops back navigation from
                        // returning to the login form.
                        MainActivity.startActivity(activity)
                        finish()
                    }
                    is DataResult.Error -> {
                        toast(result.msg)
                    }
                }
            }
        }

    }


    /**
     * matches() needs the whole string to fit, so 13812345678 passes, while 14812345678 (prefix 14
     * is not listed) and a ten-digit number fail.
     */
    fun isPhone(phone: String): Boolean {
        val matcher = phone_pattern.matcher(phone)
        return matcher.matches()
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context, such
         * as the application context.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

}
