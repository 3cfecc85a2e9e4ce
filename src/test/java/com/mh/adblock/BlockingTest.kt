/*
 * Exercises the ad-blocking flow end to end under Robolectric. It covers the seeding of built-in
 * rules and subscriptions on first start, the main screen counters, membership gating of the start
 * button, the certificate and VPN consent dialogs, and a running NetBare proxy that holds back
 * matched requests. Helpers run database and engine calls on a worker thread, serve a page and a
 * rule list from a local HttpServer, and make a user a member by registering, ordering and having
 * test code mark the order paid. tearDown destroys any started service and stops the local web
 * server after each test.
 */
package com.mh.adblock

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.api.common.DataResult
import com.api.common.constants.PayTypeEnum
import com.api.common.dialog.ProgressDialog
import com.api.common.dialog.ProgressDialogImpl
import com.api.common.net.BaseDto
import com.api.common.net.common.dto.ConfirmOrderDto
import com.api.common.util.CacheUtils
import com.github.valrelia.netbare.NetBare
import com.github.valrelia.netbare.ssl.JKS
import com.mh.adblock.database.DatabaseModule
import com.mh.adblock.database.entity.Subscript
import com.mh.adblock.database.entity.TUser
import com.mh.adblock.service.AppService
import com.mh.adblock.ui.activity.setting.AboutActivity
import com.mh.adblock.ui.activity.setting.AddFilterActivity
import com.mh.adblock.ui.activity.setting.GetPermissionActivity
import com.mh.adblock.ui.activity.setting.MineActivity
import com.mh.adblock.ui.activity.setting.PayActivity
import com.mh.adblock.ui.activity.setting.UseHelpActivity
import com.mh.adblock.ui.fragment.FilterFragment
import com.mh.adblock.ui.fragment.SubscriptFragment
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.SocketTimeoutException
import java.net.URL
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import server.AppTestRunner

@RunWith(AppTestRunner::class)
class BlockingTest {
    /**
     * Read on every access, so it returns the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by startBlocking and destroyed in tearDown.
     */
    private var service: ServiceController<AppService>? = null
    private var web: HttpServer? = null

    @After
    fun tearDown() {
        service?.destroy()
        web?.stop(0)
    }

    /** Runs [work] off the main thread, where the app runs its database and engine calls. */
    private fun <T> offMain(work: () -> T): T {
        // The worker stores its value or exception in a Result. After join, the exception is
        // rethrown on the calling thread, so an assertion that fails inside work still fails the
        // test.
        var result: Result<T>? = null
        thread { result = runCatching(work) }.join()
        return result!!.getOrThrow()
    }

    /**
     * Casts to Success, so an Error result fails with a ClassCastException.
     */
    private fun <T> DataResult<T>.data() = (this as DataResult.Success).data

    /** A web server on this machine: a page, and a subscription list. */
    private fun webServer(): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // /list.txt holds one comment line and one rule for tracker.test, which the subscription
        // refresh later loads.
        mapOf("/hello" to "hello from the origin", "/list.txt" to "! test list\n||tracker.test^\n").forEach { (path, body) ->
            server.createContext(path) { ex ->
                val bytes = body.toByteArray()
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
        }
        server.start()
        web = server
        // Port 0 picks a free port, and callers build their URLs from the returned base.
        return "http://127.0.0.1:${server.address.port}"
    }

    /** Opens the main screen and waits for its first-run data. */
    private fun openMain(): MainActivity {
        val main = launch(MainActivity::class.java)
        // First-run seeding counts as done once the stored subscriptions match the number of
        // built-in subscription names.
        val count = app.resources.getStringArray(R.array.subscript_names).size
        idleUntil("built-in subscriptions") { offMain { main.databaseRepository.findAllSubscript().data().size } == count }
        // Also waits for the progress dialog to close, so later taps reach the screen and not the
        // dialog.
        idleUntil("progress dialog closed") { ShadowDialog.getLatestDialog()?.isShowing != true }
        return main
    }

    /** A user who bought ADBLOCK; the server's order is marked paid by test code alone. */
    private fun becomeMember(main: MainActivity, phone: String) = offMain {
        val network = main.network
        network.register(phone, "secret")
        // The result of register is ignored, but login must succeed.
        val login = network.login(phone, "secret").data()
        CacheUtils.setLoginData(login)
        val order = network.confirmOrder(ConfirmOrderDto(sku = "adblock_month", paymentMethod = PayTypeEnum.ALIPAY_APP,
            contactPhone = phone, remark = "", couponBalance = BigDecimal.ZERO)).data()
        // The order is marked paid directly in the server's order map. The user features are then
        // fetched again, so the stored login holds the bought feature.
        AppTestRunner.server.orders[order.orderNo]!!.payStatus = "PAID"
        login.userFeatures = network.userFeatures(BaseDto()).data()
        // Stored a second time because the login object changed after the first store.
        CacheUtils.setLoginData(login)
    }

    /**
     * Taps OK in the most recent dialog, and throws if no dialog has been shown.
     */
    private fun tapDialogOk() = ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_ok).performClick()

    private fun status(main: MainActivity) = main.findViewById<TextView>(R.id.tv_start_status).text.toString()

    /** Taps the start button through the certificate and VPN dialogs until the service runs. */
    private fun startBlocking(main: MainActivity) {
        // The first tap and OK ask for the certificate to be installed, and the keystore alias
        // must exist afterwards. The second tap and OK ask for VPN consent.
        val button = main.findViewById<View>(R.id.action)
        button.performClick()
        tapDialogOk()
        assertTrue(JKS.isInstalled(main, App.JSK_ALIAS))
        button.performClick()
        tapDialogOk()
        // The consent activity, started for a result, is answered with RESULT_OK.
        // setPrepareResult(null) comes first, so that a later VpnService.prepare reports that
        // consent has been given.
        val consent = shadowOf(main).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null)
        // Robolectric only records services that are started. So the service is built from the
        // recorded intent, and startCommand is called by hand.
        service = Robolectric.buildService(AppService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The status text changing is the sign that blocking is running.
        idleUntil("blocking started") { status(main) == "广告拦截已启动" }
    }

    /** Fetches [url] through the running proxy; null when the request is held back. */
    private fun fetchThroughProxy(url: String): String? = offMain {
        // Uses NetBare's proxy port, so the request passes through the blocking engine.
        val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", NetBare.get().proxyPort()))
        val connection = URL(url).openConnection(proxy) as HttpURLConnection
        // A held-back request never gets an answer, and the one-second read timeout turns that
        // into null instead of a hang.
        connection.readTimeout = 1000
        try {
            connection.inputStream.bufferedReader().readText()
        } catch (e: SocketTimeoutException) {
            null
        }
    }

    @Test
    fun mainScreenSeedsRulesShowsCountersAndOpensEntries() {
        val main = openMain()
        // On first run, every built-in filter name is stored, all disabled, and only the first
        // subscription is enabled.
        val filters = offMain { main.databaseRepository.findAllFilter().data() }
        assertEquals(app.resources.getStringArray(R.array.filter_names).toList(), filters.map { it.filter })
        assertTrue(filters.none { it.enable })
        assertEquals(listOf(true, false, false), offMain { main.databaseRepository.findAllSubscript().data() }.map { it.enable })

        // A later start hands the enabled rules to the engine.
        offMain { main.databaseRepository.updateFilter(filters[0].apply { enable = true }) }
        main.block.initBlock(app.filesDir.absolutePath)
        val later = openMain()
        later.block.enable()
        // The one enabled rule matches a doubleclick.net script and does not match example.org.
        assertTrue(later.block.isBlock("http://doubleclick.net/ad.js"))
        assertFalse(later.block.isBlock("http://example.org/"))
        // The filter count must read 1, and the intercept count must equal the shared counter
        // after the screen refreshes.
        idleUntil("counters") {
            later.findViewById<TextView>(R.id.tv_filter_amount).text == "1" &&
                later.findViewById<TextView>(R.id.tv_intercept_amount).text == Constants.interceptAmout.get().toString()
        }

        // Each entry must start its own screen.
        mapOf(R.id.iv_mine to MineActivity::class.java, R.id.rl_permission to GetPermissionActivity::class.java,
            R.id.rl_help to UseHelpActivity::class.java, R.id.rl_about to AboutActivity::class.java).forEach { (id, screen) ->
            later.findViewById<View>(id).performClick()
            nextStarted(screen)
        }
        later.findViewById<View>(R.id.ll_filter).performClick()
        // The filter entry opens AddFilterActivity with type 1, and the hosts card opens it with
        // type 0. openTab uses the same numbers.
        assertEquals(1, nextStarted(AddFilterActivity::class.java).getIntExtra("type", -1))
        later.findViewById<View>(R.id.card_hosts).performClick()
        assertEquals(0, nextStarted(AddFilterActivity::class.java).getIntExtra("type", -1))
    }

    /** Closing the main screen ends its once-a-second counter refresh. */
    @Test
    fun closedMainScreenStopsRefreshingCounters() {
        // Counts live threads that have ScheduledThreadPoolExecutor frames on their stacks.
        // Threads that existed before the screen opened are subtracted, so only the screen's
        // refresher is counted.
        fun refreshers() = Thread.getAllStackTraces().filter { (thread, stack) ->
            thread.isAlive && stack.any { it.className.startsWith("java.util.concurrent.ScheduledThreadPoolExecutor") }
        }.keys
        val before = refreshers()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil("refresh thread running") { (refreshers() - before).size == 1 }
        idleUntil("progress dialog closed") { ShadowDialog.getLatestDialog()?.isShowing != true }
        // Destroying the screen must end that refresher thread.
        main.pause().stop().destroy()
        idleUntil("refresh thread ended") { (refreshers() - before).isEmpty() }
    }

    /** The user search matches part of the user name. */
    @Test
    fun userSearchMatchesPartOfTheName() {
        // The database is built straight from the module, without a screen, and closed afterwards.
        val database = DatabaseModule().appDatabase(app)
        val users = database.userDao()
        offMain {
            users.save(TUser().apply { userName = "testuser"; age = 32 })
            users.save(TUser().apply { userName = "other" })
            // "stu" is in the middle of "testuser" and appears nowhere in "other".
            assertEquals(listOf("testuser"), users.findByName("stu").map { it.userName })
        }
        database.close()
    }

    @Test
    fun startNeedsMembershipThenRunsAndStops() {
        val main = openMain()
        // Without membership, the start button opens PayActivity and the proxy stays off.
        main.findViewById<View>(R.id.action).performClick()
        nextStarted(PayActivity::class.java)
        assertFalse(NetBare.get().isActive)

        becomeMember(main, "13700000601")
        startBlocking(main)
        assertTrue(NetBare.get().isActive)

        main.findViewById<View>(R.id.action).performClick()
        // The stop tap starts the service again, and that intent is delivered by hand with start
        // id 2.
        service!!.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        idleUntil("blocking stopped") { status(main) == "广告拦截未启动" }
        assertFalse(NetBare.get().isActive)
    }

    @Test
    fun runningProxyHoldsBackMatchedRequestsAndPassesOthers() {
        val origin = webServer()
        val main = openMain()
        // All rules are enabled in the database and handed to the engine.
        offMain { main.databaseRepository.updateAllFilterByEnable(true) }
        main.block.addFilters(offMain { main.databaseRepository.findAllFilter().data() }.map { it.filter })
        becomeMember(main, "13700000701")
        startBlocking(main)

        val before = Constants.interceptAmout.get()
        // The matched request gets no reply and raises the intercept counter by one. The request
        // to the local origin passes through unchanged and leaves the counter alone.
        assertEquals(null, fetchThroughProxy("http://doubleclick.net/ads/banner.js"))
        assertEquals(before + 1, Constants.interceptAmout.get())
        assertEquals("hello from the origin", fetchThroughProxy("$origin/hello"))
        assertEquals(before + 1, Constants.interceptAmout.get())
        // The main screen shows the new total after its refresh.
        idleUntil("intercept counter") { main.findViewById<TextView>(R.id.tv_intercept_amount).text == "${before + 1}" }
    }

    private fun openTab(type: Int): AddFilterActivity {
        // Starts the screen through its own static helper, then launches it from the recorded
        // intent.
        AddFilterActivity.startActivity(app, type)
        return launch(nextStarted(AddFilterActivity::class.java))
    }

    /** Taps [view] and waits, as a user does, until the progress dialog that its work shows has closed. */
    private fun tapAndWait(view: View, progress: ProgressDialog) {
        var closed = false
        (progress as ProgressDialogImpl).dialog.onDismiss { closed = true }
        view.performClick()
        idleUntil("progress dialog closed") { closed }
    }

    private fun rowCheck(list: RecyclerView, position: Int): CompoundButton {
        // Scrolls first because the row's view holder exists only once the row has been laid out.
        list.scrollToPosition(position)
        idleUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.check)
    }

    @Test
    fun rulesTabSavesTogglesAndHandsEnabledRulesToEngine() {
        val main = openMain()
        main.block.enable()
        val screen = openTab(1)
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<FilterFragment>().single()
        val list = fragment.binding.recyclerview
        // Waits until every built-in filter name is listed.
        idleUntil("rules listed") { list.adapter?.itemCount == app.resources.getStringArray(R.array.filter_names).size }
        // Ticking row 0 and saving stores exactly one enabled rule, hands that rule to the engine
        // and sets the filter setting counter to 1.
        rowCheck(list, 0).performClick()
        tapAndWait(fragment.binding.btnSave, fragment.progressDialog!!)
        assertEquals(1, offMain { main.databaseRepository.findAllFilter().data() }.count { it.enable })
        assertTrue(main.block.isBlock("http://doubleclick.net/ad.js"))
        assertEquals(1, Constants.filterSettingAmout.get())
    }

    @Test
    fun subscriptionsTabTogglesAndRefreshesLists() {
        val origin = webServer()
        val main = openMain()
        main.block.enable()
        offMain {
            // All built-in subscriptions are turned off, and one disabled subscription pointing at
            // the local list is added, which makes four rows with the local one last.
            main.databaseRepository.updateAllSubscriptByEnable(false)
            main.databaseRepository.saveSubscript(Subscript().apply { url = "$origin/list.txt"; enable = false })
        }
        val screen = openTab(0)
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<SubscriptFragment>().single()
        val list = fragment.binding.recyclerview
        idleUntil("subscriptions listed") { list.adapter?.itemCount == 4 }
        val local = rowCheck(list, 3)
        // Enabling the row saves enable=true, but tracker.test is not yet blocked. Only the
        // refresh that follows fetches the list and loads its rule.
        tapAndWait(local, fragment.progressDialog)
        assertTrue(offMain { main.databaseRepository.findSubscript("$origin/list.txt").data() }.enable)
        assertFalse(main.block.isBlock("http://tracker.test/pixel.gif"))

        tapAndWait(fragment.binding.btnRefresh, fragment.progressDialog)
        assertTrue(main.block.isBlock("http://tracker.test/pixel.gif"))

        // Turning the row off removes its rule from the engine and saves enable=false.
        tapAndWait(local, fragment.progressDialog)
        assertFalse(main.block.isBlock("http://tracker.test/pixel.gif"))
        assertFalse(offMain { main.databaseRepository.findSubscript("$origin/list.txt").data() }.enable)
    }

    @Test
    fun permissionsTurnGreenAfterCertificateAndConsent() {
        val screen = launch(GetPermissionActivity::class.java)
        val cert = screen.findViewById<TextView>(R.id.installCert)
        val vpn = screen.findViewById<TextView>(R.id.startService)
        val red = app.getColor(R.color.color_red_500)
        val green = app.getColor(R.color.color_green_500)
        idleUntil("statuses") { cert.text.isNotEmpty() }
        // Before any action, both statuses show the not-installed and disabled texts in red.
        assertEquals(listOf(app.getString(R.string.no_install_cert), app.getString(R.string.disable_service)),
            listOf(cert.text.toString(), vpn.text.toString()))
        assertEquals(listOf(red, red), listOf(cert.currentTextColor, vpn.currentTextColor))

        val button = screen.findViewById<View>(R.id.permission)
        button.performClick()
        idleUntil("certificate dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tapDialogOk()
        // OK in the certificate dialog starts the credential install intent.
        assertEquals("android.credentials.INSTALL", shadowOf(app).nextStartedActivity.action)
        button.performClick()
        // Matches the dialog by its VPN title, so the certificate dialog that just closed is not
        // picked up.
        idleUntil("VPN dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialog_title)?.text ==
            app.getString(R.string.dialog_crate_vpn) }
        tapDialogOk()
        val consent = shadowOf(screen).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK, null)
        // After consent, both statuses turn green and the VPN text changes to the enabled text.
        idleUntil("green statuses") { cert.currentTextColor == green && vpn.currentTextColor == green }
        assertEquals(app.getString(R.string.enable_service), vpn.text.toString())
    }
}
