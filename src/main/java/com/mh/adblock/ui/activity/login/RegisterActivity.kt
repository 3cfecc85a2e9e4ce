/*
 * Creates an account from a phone number and password. initView wires the register button, a
 * prompt that only closes the screen, and the same two agreement links as the login screen.
 * register() runs the login screen's checks in the same order and sends valid input to
 * LoginViewModel.register. On success it closes the screen; on failure it toasts the response
 * message.
 */
package com.mh.adblock.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.api.common.categories.launch
import com.api.common.categories.toast
import com.mh.adblock.R
import com.mh.adblock.databinding.ActivityRegisterBinding
import com.mh.adblock.ui.activity.setting.WebActivity
import com.mh.adblock.ui.viewmodel.LoginViewModel
import com.mh.adblock.utils.TextViewUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity() {

    val loginViewModel: LoginViewModel by viewModels()

    // 11-digit mobile number starting with 13 or 15-19
    var phone_pattern = Pattern.compile("^(13|15|16|17|18|19)\\d{9}$")

    override fun initView(binding: ActivityRegisterBinding, savedInstanceState: Bundle?) {
        binding.tvRegister.setOnClickListener {
            register()
        }
        // Finishing returns to whichever screen started this one, which is LoginActivity when it
        // was opened from that screen's register button.
        binding.tvRegisterPrompt.setOnClickListener {
            finish()
        }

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

        // Tapping the styled part of the second text opens the bundled page under the
        // privacy-policy title.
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

    private fun register() {
        launch {
            val phone = binding.etPhone.text.toString()
            val password = binding.etPassword.text.toString()
            // return@launch leaves only the launched block, so nothing reaches the view model
            // until the agreement box is ticked.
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
                // The !! requires register to return a non-null response; a null here throws
                // NullPointerException instead of showing a toast.
                val registerApiResponse = loginViewModel.register(phone, password)!!
                // success() picks the branch: on success the screen closes, and otherwise the
                // response's own message is toasted and the form stays open for another try.
                if(registerApiResponse.success()){
                    toast("注册成功")
                    finish()
                }else{
                    toast(registerApiResponse.message)
                }
            }
        }


    }


    /**
     * Whole-string match against the phone pattern: for example, 15912345678 passes, while
     * 1591234567 (ten digits) fails.
     */
    fun isPhone(phone: String): Boolean {
        val matcher = phone_pattern.matcher(phone)
        return matcher.matches()
    }

    companion object {
        fun startActivity(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK allows starting this screen from a non-Activity context.
            val intent = Intent(context, RegisterActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

}
