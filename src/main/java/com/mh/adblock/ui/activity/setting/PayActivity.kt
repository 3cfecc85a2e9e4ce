/*
 * Runs the membership purchase screen: it loads products from the view model into a checkable
 * list, lets the user pick a product and either Alipay or WeChat Pay, and asks the server to
 * create an order. The order's paymentData goes to the Alipay or WeChat SDK, and then
 * getOrderStatus polls the server once a second. When the order is PAID, the refreshed user
 * features are written to the cached login data and the screen closes. initView must run first,
 * because it sets viewBinding, list and adapter, which every later step reads with !!.
 */
package com.mh.adblock.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.api.common.DataResult
import com.api.common.await
import com.api.common.categories.launch
import com.api.common.categories.showBack
import com.api.common.categories.toast
import com.api.common.constants.PayStatusEnum
import com.api.common.constants.PayTypeEnum
import com.api.common.net.BaseDto
import com.api.common.net.common.dto.ConfirmOrderDto
import com.api.common.net.common.dto.OrderStatusDto
import com.api.common.net.common.vo.ConfirmOrderVO
import com.api.common.net.common.vo.ProductVO
import com.api.common.util.CacheUtils
import com.mh.adblock.R
import com.mh.adblock.bean.CheckableBean
import com.mh.adblock.bean.PayResult
import com.mh.adblock.databinding.ActivityPayBinding
import com.mh.adblock.ui.adapter.PayAdapter
import com.mh.adblock.ui.viewmodel.PayViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import org.json.JSONObject

@AndroidEntryPoint
class PayActivity : Hilt_PayActivity() {
    /**
     * Set in initView and dereferenced with !! everywhere else, so no method that uses it may run
     * before initView.
     */
    private var viewBinding: ActivityPayBinding? = null
    /**
     * The adapter holds this same list instance, so the product load clears and refills it in
     * place rather than replacing it.
     */
    var list: ArrayList<CheckableBean<ProductVO>>? = null
    private var adapter: PayAdapter? = null
    var confirmOrderVO: ConfirmOrderVO? = null //订单信息

    /**
     * Starts as Alipay and changes only through changePayType. Initial visibility never changes
     * it, even when the Alipay row is hidden.
     */
    var payType: PayTypeEnum = PayTypeEnum.ALIPAY_APP
    /**
     * Index into list read by placeOrder. It starts at 0 to match the first product, which the
     * load marks as checked.
     */
    private var selectPosition = 0

    // 支付宝支付结果状态
    private val ALI_TYPE_FAILURE = "4000" // 订单支付失败
    private val ALI_TYPE_REPEAT = "5000" // 重复请求
    private val ALI_TYPE_CANCEL = "6001" // 用户取消
    private val ALI_TYPE_Network_Error = "6002" // 网络错误
    private val ALI_TYPE_OTHER = "其它" // 其它支付错误

    val payViewModel by viewModels<PayViewModel>()

    override fun initView(binding: ActivityPayBinding, savedInstanceState: Bundle?) {
        title = "购买会员"
        showBack()

        viewBinding = binding
        list = ArrayList()
        adapter = PayAdapter(list!!, this)
        val manager = LinearLayoutManager(activity)
        viewBinding!!.recyclerview.setAdapter(adapter)
        viewBinding!!.recyclerview.setLayoutManager(manager)
        // A tap stores the position for placeOrder and lets the adapter redraw the selection.
        adapter!!.setOnItemClickListener { quickAdapter, view, position ->
            selectPosition = position
            adapter!!.setSelectPosition(selectPosition)
        }
        viewBinding!!.scrollView.smoothScrollTo(0, 20)
        viewBinding!!.recyclerview.isFocusable = false

        //动态设置布局，需要考虑配置
        val wxAppIdMissing = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""))

        val disableAlipay =
            CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false)

        // Both payment rows start hidden, and the checks below then reveal them one at a time.
        viewBinding!!.flAlipay.visibility = View.GONE
        viewBinding!!.flWxPay.visibility = View.GONE

        val enableAlipay = !disableAlipay
        if (enableAlipay) {
            viewBinding!!.flAlipay.visibility = View.VISIBLE
        }
        // 未配置微信 appId 时不显示；支付宝可用时，仅在装了微信且未装支付宝时显示
        if (!wxAppIdMissing && !(enableAlipay && (!hasWeixin() || hasAliPay()))) {
            viewBinding!!.flWxPay.visibility = View.VISIBLE
        }

        // The product fetch runs in a coroutine. Until it succeeds the list is empty, and the pay
        // button only shows a toast.
        launch {
            val result = payViewModel.productList()
            if (result is DataResult.Success) {
                val datas: List<ProductVO> = result.data
                val tlist: MutableList<CheckableBean<ProductVO>> = ArrayList()
                for (vo in datas) {
                    tlist.add(CheckableBean(vo, false))
                }
                // Checking the first item keeps the adapter's marked item in step with
                // selectPosition starting at 0.
                if (tlist.isNotEmpty()) {
                    tlist[0].isChecked = true
                }
                list?.clear()
                list?.addAll(tlist)
                adapter?.notifyDataSetChanged()
            } else if (result is DataResult.Error) {
                toast(result.msg)
            }
        }

        viewBinding!!.tvPay.setOnClickListener {
            launch {
                // This non-empty check is what keeps list!![selectPosition] in placeOrder in
                // range.
                if (list!!.isNotEmpty()) {
                    confirmOrder()
                } else {
                    toast("请选择商品")
                }
            }
        }

        viewBinding!!.vbtnAliPay.setOnClickListener {
            changePayType(PayTypeEnum.ALIPAY_APP)
        }
        viewBinding!!.vbtnWxPay.setOnClickListener {
            changePayType(PayTypeEnum.WXPAY_APP)
        }
    }

    override fun loadData() {

    }

    /**
     * Routes to the SDK flow for the current payType. Any other enum value does nothing.
     */
    suspend fun confirmOrder() {
        when (payType) {
            PayTypeEnum.ALIPAY_APP -> aliAppPay()
            PayTypeEnum.WXPAY_APP -> wxPay()
            else -> {}
        }
    }

    //微信下单
    private suspend fun wxPay() {
        val order = placeOrder() ?: return
        // 订单支付: paymentData carries WeChat's pay parameters, signed by the server; the app id is
        // the one the configs name. WeChat reports back to the server, so the order status decides.
        val appId = CacheUtils.getLoginData().getConfig("wxappId", "")
        // org.json throws if paymentData is not valid JSON. optString gives an empty string for
        // any missing key, so an incomplete payload still builds a PayReq.
        val data = JSONObject(order.paymentData)
        val request = PayReq()
        request.appId = appId
        request.partnerId = data.optString("partnerid")
        request.prepayId = data.optString("prepayid")
        request.packageValue = data.optString("package")
        request.nonceStr = data.optString("noncestr")
        request.timeStamp = data.optString("timestamp")
        request.sign = data.optString("sign")
        val wxApi = WXAPIFactory.createWXAPI(this, appId)
        // The app id is registered with the SDK before the request is sent, using the same id that
        // was put into the request.
        wxApi.registerApp(appId)
        wxApi.sendReq(request)
        // Polling starts right after sendReq, without waiting for WeChat's result callback.
        getOrderStatus(order.orderNo)
    }

    //支付宝下单
    suspend fun aliAppPay() {
        // 获取订单
        val order = placeOrder() ?: return
        // 订单支付
        await {
            val alipay = PayTask(this@PayActivity)
            val payMap: MutableMap<String, String> =
                alipay.payV2(order.paymentData, true)
            val payResult = PayResult(payMap)
            // Known failure codes only show a toast. Every other status asks the server, because
            // the order status, not the client result, decides success.
            when (payResult.resultStatus) {
                ALI_TYPE_FAILURE -> toast("订单支付失败")
                ALI_TYPE_REPEAT -> toast("重复请求")
                ALI_TYPE_CANCEL -> toast("用户取消")
                ALI_TYPE_Network_Error -> toast("网络错误")
                ALI_TYPE_OTHER -> toast("其它支付错误")
                else -> getOrderStatus(order.orderNo)
            }
        }
    }

    /**
     * Checks the chosen product and the contact phone, then has the server make the order with the
     * chosen pay type; null, after a toast, when a check or the server refuses.
     */
    private suspend fun placeOrder(): ConfirmOrderVO? {

        // The element type is non-null, so an out-of-range index throws here rather than giving
        // null.
        val beanCheckableBean = list!![selectPosition]
        if (beanCheckableBean == null) {
            toast("请选择商品")
            return null
        }
        val sku = beanCheckableBean.data.sku

        // The phone is trimmed, so whitespace-only input counts as empty and is rejected.
        val phone = viewBinding!!.etContactPhone.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            toast("请填写手机号")
            return null
        }
        // The remark carries getPaydesc's note on which payment apps are installed. No coupon
        // balance is ever applied.
        val dto = ConfirmOrderDto(
            sku = sku,
            paymentMethod = payType,
            contactPhone = phone,
            remark = getPaydesc(),
            couponBalance = BigDecimal.ZERO
        )

        // The when expression covers both DataResult outcomes and turns a server error into a
        // toast and null.
        return when (val result = payViewModel.confirmOrder(dto)) {
            is DataResult.Success -> result.data
            is DataResult.Error -> {
                toast(result.msg)
                null
            }
        }
    }

    /**
     * Shared by every getOrderStatus call on this activity and never reset to 0. Code only
     * increments it or sets it to 11, so once it reaches 10, later calls return without querying.
     */
    val quertyOrderStatesTimes = AtomicInteger(0) //开始计数

    //获取订单状态
    suspend fun getOrderStatus(orderNo: String) {
        // 订单状态查询
        val dto = OrderStatusDto(orderNo)

        // Only a PENDING reply waits and counts, so ten PENDING replies in a row end polling after
        // about ten seconds with no message.
        while (quertyOrderStatesTimes.get() < 10) {
            val orderVO = payViewModel.orderStatus(dto)
            if (orderVO is DataResult.Success) {
                when (orderVO.data.payStatus) {
                    PayStatusEnum.PENDING -> {
                        // 等待支付
                        await {
                            delay(1000)
                            quertyOrderStatesTimes.getAndIncrement()
                        }
                    }

                    PayStatusEnum.PAID -> {
                        //支付成功
                        quertyOrderStatesTimes.set(11)  //退出轮番
                        //更新状态配置
                        val updateResult = payViewModel.userFeatures(BaseDto())
                        if (updateResult is DataResult.Success) {
                            val loginUserInfo = CacheUtils.getLoginData()
                            loginUserInfo.userFeatures = updateResult.data
                            CacheUtils.setLoginData(loginUserInfo)
                            finish()
                            toast("会员开启成功")
                        } else if (updateResult is DataResult.Error) {
                            toast(updateResult.msg)
                        }
                        return
                    }

                    PayStatusEnum.REFUNDED -> {
                        // 已退款
                        quertyOrderStatesTimes.set(11)  //退出轮番
                        // A refunded or closed order ends polling with a toast and leaves the
                        // screen open.
                        toast("已退款")
                        return
                    }

                    PayStatusEnum.CLOSED -> {
                        // 交易已关闭
                        quertyOrderStatesTimes.set(11)  //退出轮番
                        toast("交易已关闭")
                        return
                    }

                    else -> {}
                }
            } else if (orderVO is DataResult.Error) {
                toast(orderVO.msg)
            }
        }
    }

    /**
     * Stores the choice used by confirmOrder and placeOrder, and swaps the two checkbox icons so
     * that exactly one shows as checked. Row visibility is left as it is.
     */
    fun changePayType(payType: PayTypeEnum) {
        this.payType = payType
        if (payType == PayTypeEnum.ALIPAY_APP) {
            viewBinding?.ivAlipayCheckbox?.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_checked
                )
            )
            viewBinding?.ivWxPayCheckbox?.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_checkbox_unchecked
                )
            )
        } else {
            viewBinding?.ivWxPayCheckbox?.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_checked
                )
            )
            viewBinding?.ivAlipayCheckbox?.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_checkbox_unchecked
                )
            )
        }
    }

    fun hasAliPay(): Boolean {
        return checkApkExist("com.eg.android.AlipayGphone")
    }

    fun hasWeixin(): Boolean {
        return checkApkExist("com.tencent.mm")
    }

    /**
     * Builds a remark recording whether Alipay and WeChat are installed, using the same package
     * checks as hasAliPay and hasWeixin.
     */
    private fun getPaydesc(): String {
        val PayInfo = StringBuilder()
        if (checkApkExist("com.eg.android.AlipayGphone")) {
            PayInfo.append("有 支付宝；")
        } else {
            PayInfo.append("无 支付宝；")
        }
        if (checkApkExist("com.tencent.mm")) {
            PayInfo.append("有 微信。")
        } else {
            PayInfo.append("无 微信。")
        }
        return PayInfo.toString()
    }

    fun checkApkExist(packageName: String?): Boolean {
        // A null or empty name counts as not installed, without asking the package manager.
        if (packageName == null || "" == packageName) {
            return false
        }
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package. The
            // GET_UNINSTALLED_PACKAGES flag also matches apps removed with their data kept, so
            // those count as present.
            context.packageManager.getApplicationInfo(
                packageName, PackageManager.GET_UNINSTALLED_PACKAGES
            )
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, PayActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
