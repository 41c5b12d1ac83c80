package com.melrinia.cashdesk.android.start

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationService
import app.di.AppComponent
import app.di.ApplicationComponent
import app.di.HiltAppBase
import app.nav.receipt.ReceiptViewModel
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.EvriTorV2Fragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.core.beans.ReferenceRequest
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.create.OrganizationWithTradeObject
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.ScaleService
import com.melrinia.cashdesk.android.sdk.ScannerService
import com.multisoft.drivers.fiscalcore.IFiscalCore
import com.multisoft.drivers.fiscalcore.IOismResultCallback
import java.lang.reflect.Proxy
import evnevex.ActionToMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assume.assumeTrue
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding2.ItemReceiptItemBindingImpl
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import stub.backend.StubBackend
import java.io.File
import java.time.Duration
import java.io.FileOutputStream
import java.io.StringReader
import java.net.URI
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The host's side of starting the app under Robolectric: finds the launcher activity in the
 * manifest, starts it, and lets its main looper run until a view with the given id is shown.
 */
object StartPath {

    private var providersCreated = false

    /** The stand-in the main screen runs on ([onTheMainScreen] sets it), where [registeredKkm] seeds the organisation's tariff. */
    lateinit var backend: StubBackend

    /** The activity the manifest names for MAIN/LAUNCHER. */
    fun launcherClassName(): String {
        assumeTrue("${StartAppRunner.APP} is not in the build yet", StartAppRunner.appInBuild())
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val found = context.packageManager.queryIntentActivities(intent, 0)
        check(found.isNotEmpty()) { "The manifest names no launcher activity" }
        return found[0].activityInfo.name
    }

    /**
     * Starts the launcher activity. While the start chain is not yet in the build the caller is
     * skipped (an assumption), not failed.
     */
    @Suppress("UNCHECKED_CAST")
    fun startLauncher(): ActivityController<Activity> {
        val name = launcherClassName()
        val type = try {
            Class.forName(name) as Class<Activity>
        } catch (e: ClassNotFoundException) {
            assumeTrue("$name is not in the build yet", false)
            throw e
        }
        // Room's multi-instance invalidation binds its service; the host hands over the service's binder.
        val app = RuntimeEnvironment.getApplication()
        val room = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java), room.onBind(Intent()))
        return Robolectric.buildActivity(type).setup()
    }

    /** Runs the main looper until [found] gives a value (background work runs on its own threads). */
    fun <T : Any> waitFor(what: String, timeoutMillis: Long = 30_000, found: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    /** Runs the main looper until [id] is shown. */
    fun waitForView(activity: Activity, id: Int, timeoutMillis: Long = 30_000): View =
        waitFor("view ${activity.resources.getResourceName(id)}", timeoutMillis) {
            activity.findViewById<View>(id)?.takeIf { it.isShown }
        }

    /** Runs the main looper until the navigation reaches [id]. */
    fun waitForDestination(nav: NavController, id: Int) {
        waitFor("destination ${RuntimeEnvironment.getApplication().resources.getResourceName(id)}") {
            nav.currentDestination?.takeIf { it.id == id }
        }
    }

    /** Clicks the shown view whose text is [text], as a finger on the screen would. */
    fun clickText(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        checkNotNull(find(activity.window.decorView)) { "No shown view reads $text" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Hands over the binders of the services MainActivity binds: Room's invalidation service and the device services. */
    fun handServices() {
        val app = RuntimeEnvironment.getApplication()
        fun <T : Service> hand(type: Class<T>) =
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent(app, type), ComponentName(app, type), Robolectric.setupService(type).onBind(Intent()))
        hand(MultiInstanceInvalidationService::class.java)
        hand(KkmService::class.java)
        hand(ScannerService::class.java)
        hand(ScaleService::class.java)
    }

    /**
     * The enter screens' path over the app's own graph, for tests that begin on the main screen: the stand-in's account
     * (79001234567 / s3cret-pass, seeded by the caller) signs in (ProfileRepository.login), creates its organisation and
     * trade object, and they are chosen as SelectOrganization/SelectEvneVex leave them (the user's context, the local
     * database, the member's [permissions]); [seed] gets the organisation id before the start. MainActivity then starts
     * with the context they hand to it (ActionToMainActivity) and shows its start screen. End it with [endMainActivity]
     * and the returned runner's exception handler.
     */
    @Suppress("UNCHECKED_CAST")
    fun startMainActivity(permissions: BigInteger = BigInteger.ZERO.setBit(Permission.RECEIPTS_CASH_PAYMENT.code),
                          seed: (String) -> Unit = {}): Pair<ActivityController<MainActivity>, Thread.UncaughtExceptionHandler?> {
        handServices()
        val app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's content providers as the app starts; Robolectric does not. ML Kit's start-up
        // provider initialises a context that lives as long as the sandbox, so they are created once.
        if (!providersCreated) app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        providersCreated = true
        val graph = (app as HiltAppBase).generatedComponent() as ApplicationComponent
        val component = AppComponent(graph)
        val user = graph.userContext.get()
        runBlocking(Dispatchers.IO) {
            val errors = ArrayList<String>()
            check(component.profileRepositoryProvider.get().login("79001234567", "s3cret-pass", null, "", user, {}, { errors += it })) { errors.toString() }
            val orgId = ApiCallWrapper.safeApiCall {
                component.organizationApiProvider.get().createOrganizationWithTradeObject(
                    OrganizationWithTradeObject(Organization(name = "Kiosk Ltd", inn = "7700000000"), TradeObject(name = "Shop 1")), null, ""
                ).await()
            }.getOrThrow()
            val tradeObjects = ApiCallWrapper.safeApiCall { component.organizationApiProvider.get().getBelroRex(orgId).await() }.getOrThrow()
            user.currentOrganization = orgId
            user.currentTradeOject = tradeObjects.single().id
            graph.databaseProvider.get().organizationDao().insert(OrganizationEntity(orgId, "Kiosk Ltd", null, "", "7700000000",
                false, null, null, null, emptySet(), emptySet()))
            graph.databaseProvider.get().tradeObjectDao().insertTradeObject(EvneVexEntity(user.currentTradeOject!!, "Shop 1", null, null, null, "", null, orgId))
            user.permissions = permissions
            // The member's row of the organisation, as its choice leaves it (the fiscalisation reads the cashier from it).
            graph.databaseProvider.get().organizationsMemberDao().insertMember(OrganizationsMemberEntity(
                userId = user.userId!!, organizationId = orgId, firstName = "Ivan", lastName = "Petrov"))
            seed(orgId)
        }
        val intent = Intent(app, MainActivity::class.java).putExtras(ActionToMainActivity(user).arguments)
        // MainActivity installs the app's crash handler, which ends the process on any uncaught exception, also on one of work that an
        // earlier test left running (a receipt insert of its cancelled view model on its closed database): the runner's goes back at once.
        val runnersHandler = Thread.getDefaultUncaughtExceptionHandler()
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        Thread.setDefaultUncaughtExceptionHandler(runnersHandler)
        waitForView(controller.get(), R.id.receiptViewPager)
        return controller to runnersHandler
    }

    /**
     * Ends a MainActivity a test started: destroying it clears its MainViewModel, whose timers and syncs end with
     * it; the main looper then lets their cancelled work finish, so none is left holding the sessions' sync lock.
     * MainActivity installs the app's crash handler, which ends the process: [runnersHandler] goes back in its place.
     * Background work still running (a goods sync's reload) is let end ([backgroundWorkEnded]) while the test's database is
     * there: failing later on its deleted files, it would reach the next test's MainActivity crash handler.
     */
    fun endMainActivity(controller: ActivityController<*>, runnersHandler: Thread.UncaughtExceptionHandler?) {
        controller.pause().stop().destroy()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        backgroundWorkEnded()
        Thread.setDefaultUncaughtExceptionHandler(runnersHandler)
    }

    /**
     * Runs the main looper until no coroutine worker, Room query thread or OkHttp call is running (three quiet looks in a row),
     * up to [timeoutMillis]: the screens' background work (syncs, reloads) has ended.
     */
    fun backgroundWorkEnded(timeoutMillis: Long = 10_000) {
        val end = System.currentTimeMillis() + timeoutMillis
        var quiet = 0
        while (quiet < 3 && System.currentTimeMillis() < end) {
            val busy = Thread.getAllStackTraces().keys.any { t -> t.state == Thread.State.RUNNABLE &&
                listOf("DefaultDispatcher-worker", "arch_disk_io", "OkHttp http").any { t.name.startsWith(it) } }
            quiet = if (busy) 0 else quiet + 1
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    /** The texts (and hints of empty fields) of the visible views, top to bottom. */
    fun visibleTexts(root: View): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) {
                val text = view.text?.toString().orEmpty()
                val shown = if (text.isNotBlank()) text else view.hint?.toString().orEmpty()
                if (shown.isNotBlank()) texts.add(shown)
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /** Asserts that [list] shows two or more rows and that no two of them overlap on screen (rows laid out readably). */
    fun rowsApart(list: RecyclerView) {
        val rows = waitFor("two shown rows") { (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown && it.height > 0 }.takeIf { it.size >= 2 } }
        val boxes = rows.map(::box)
        for (i in boxes.indices) for (j in i + 1 until boxes.size)
            check(!Rect.intersects(boxes[i], boxes[j])) { "Rows $i ${boxes[i]} and $j ${boxes[j]} overlap" }
    }

    /**
     * [dialog]'s window shows its [question] above its [buttons] (questions read below them), and its [field], where it
     * has one, between them; the window's screenshot goes to target/[shot].png.
     */
    fun asksAboveItsButtons(dialog: DialogFragment, question: Int, shot: String, vararg buttons: View, field: View? = null) {
        val text = waitFor("the question") { firstOrNull(dialog.requireView()) {
            it is TextView && it.isShown && it.isLaidOut && it.text.toString() == dialog.getString(question) } }
        for (button in buttons) check(box(text).bottom <= box(button).top) { "the question ${box(text)} is not above the ${button.javaClass.simpleName} ${box(button)}" }
        for (button in buttons) field?.let { check(box(it).bottom <= box(button).top) { "the field ${box(it)} is not above the ${button.javaClass.simpleName} ${box(button)}" } }
        screenshot(dialog, File("target/$shot.png"))
    }

    /** Where [view] lies on the screen. */
    fun box(view: View): Rect = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** [view], laid out, has a size inside [activity]'s window and covers none of [others] (buttons of no size took no finger). */
    fun tappableClearOf(activity: Activity, view: View, vararg others: View) {
        val at = box(waitFor("the view's layout") { view.takeIf { it.isLaidOut && !it.isLayoutRequested } })
        val window = activity.window.decorView.let { Rect(0, 0, it.width, it.height) }
        check(!at.isEmpty && window.contains(at)) { "${activity.resources.getResourceEntryName(view.id)} at $at has no size inside the window $window" }
        for (other in others) check(!Rect.intersects(at, box(other))) { "${activity.resources.getResourceEntryName(view.id)} at $at covers ${other.javaClass.simpleName} at ${box(other)}" }
    }

    /** The binding of the first receipt line that the basket's open page shows, once it shows one. */
    fun basketLine(activity: Activity): ItemReceiptItemBindingImpl = waitFor("the basket's line") { firstOrNull(activity.window.decorView) {
        it.isShown && DataBindingUtil.getBinding<ViewDataBinding>(it) is ItemReceiptItemBindingImpl }?.let { DataBindingUtil.getBinding<ItemReceiptItemBindingImpl>(it) } }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File): File = screenshot(activity.window.decorView, file)

    /** Draws [dialog]'s own window into a PNG file (the activity's window does not show it). */
    fun screenshot(dialog: DialogFragment, file: File): File = screenshot(dialog.requireDialog().window!!.decorView, file)

    /** Taps [view] at its centre in [dialog]'s own window, as a finger does: a view of no size, or covered, takes no tap. */
    fun tap(dialog: DialogFragment, view: View) = tap(dialog.requireDialog().window!!.decorView, view)

    /** Taps [view] at its centre in [activity]'s window, as a finger does: the touch goes to whichever view lies on top there. */
    fun tap(activity: Activity, view: View) = tap(activity.window.decorView, view)

    /** Taps [view] at its centre in the window whose root is [window] (a plain dialog's, a popup's), as a finger does. */
    fun tap(window: View, view: View) {
        waitFor("the view's layout") { view.takeIf { it.isLaidOut && !it.isLayoutRequested } }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) window.dispatchTouchEvent(
            MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [view] drawn alone into a bitmap of its size. */
    fun drawn(view: View): Bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).apply { view.draw(Canvas(this)) }

    /** Draws the window whose root is [root] (a popup's) into a PNG file. */
    fun screenshot(root: View, file: File): File {
        // the window's drawing time, which view animations read, as a frame drawn now would have it (the test host never draws one)
        ReflectionHelpers.getField<Any?>(root, "mAttachInfo")?.let { ReflectionHelpers.setField(it, "mDrawingTime", SystemClock.uptimeMillis()) }
        val bitmap = drawn(root)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * A test on the main screen: the stand-in backend on the app's base_url with the signed-in account seeded,
     * MainActivity started as [startMainActivity] starts it ([seed] gets the backend and the organisation id), [test]
     * run on it, and both ended after it.
     */
    fun onTheMainScreen(permissions: BigInteger = BigInteger.ZERO.setBit(Permission.RECEIPTS_CASH_PAYMENT.code), seed: (StubBackend, String) -> Unit = { _, _ -> },
                        test: (MainActivity, StubBackend) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        // Another test run on this machine may hold the port for a while.
        val backend = waitFor("the stand-in's port", 120_000) { runCatching { StubBackend.start(URI(app.getString(R.string.base_url)).port) }.getOrNull() }
        this.backend = backend
        try {
            backend.seed(StringReader("""{"accounts":[{"login":"79001234567","password":"s3cret-pass","firstName":"Ivan","lastName":"Petrov"}]}"""))
            // The host plays the screens' sounds (scan beeps) as silent clips.
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
            val (controller, runnersHandler) = startMainActivity(permissions) { seed(backend, it) }
            try {
                test(controller.get(), backend)
            } finally {
                endMainActivity(controller, runnersHandler)
            }
        } finally {
            backend.stop()
        }
    }

    /**
     * Runs the main looper until MainActivity's main pane shows a resumed [T] (a screen or a dialog) with its view. A screen that
     * closes itself once its background work is done (a print dialog) may open and close within one run of the looper: it counts.
     */
    inline fun <reified T : Fragment> waitForScreen(activity: MainActivity): T {
        val screens = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        var opened: T? = null
        val watch = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { if (f is T && f.view != null) opened = f }
        }
        screens.registerFragmentLifecycleCallbacks(watch, false)
        try {
            return waitFor(T::class.java.simpleName) { screens.fragments.filterIsInstance<T>().lastOrNull { it.isResumed && it.view != null } ?: opened }
        } finally {
            screens.unregisterFragmentLifecycleCallbacks(watch)
        }
    }

    /** Runs the main looper until the history's receipt page shows with its receipt loaded: its menu's items act on that receipt, and do nothing before. */
    fun receiptPage(activity: MainActivity): ReceiptFragment {
        val page = waitForScreen<ReceiptFragment>(activity)
        waitFor("the receipt page's receipt") { ViewModelProvider(page)[ReceiptViewModel::class.java].receiptLive.value }
        return page
    }

    /** Taps the drawer's group that leads to [destination] and waits for its screen. */
    inline fun <reified T : Fragment> openFromDrawer(activity: MainActivity, destination: Int): T {
        val position = activity.menuModels.indexOfFirst { it.navId == destination }
        activity.binding.expandableList.performItemClick(null, position, position.toLong())
        return waitForScreen(activity)
    }

    /** The app bar's button (☰ or ←) as a finger finds it: the shown button that draws the toolbar's navigation icon. */
    fun navigationButton(activity: Activity): View = activity.findViewById<Toolbar>(R.id.toolbar)!!.let { bar ->
        waitFor("the app bar's button") { firstOrNull(bar) { it is ImageButton && it.isShown && it.drawable != null && it.drawable === bar.navigationIcon } } }

    /**
     * A finger on the app bar's ☰ opens the drawer. It slides open over frames: the clock moves past its slide (600 ms at most),
     * and the screenshot target/[shot].png draws a frame.
     */
    fun drawerOpenedByItsButton(activity: MainActivity, shot: String) {
        tap(activity, navigationButton(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        screenshot(activity, File("target/$shot.png"))
        waitFor("the drawer open") { activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START).takeIf { it } }
    }

    /** The first view of type [T] under [root], depth first. */
    inline fun <reified T : View> firstOf(root: View): T = checkNotNull(firstOrNull(root) { it is T }) { "No ${T::class.simpleName} under $root" } as T

    fun firstOrNull(root: View, found: (View) -> Boolean): View? = if (found(root)) root else
        (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { firstOrNull(group.getChildAt(it), found) } }

    /** Picks entry [index] of the dropdown list that a touch on [field] opens (the app's DropdownPopupHelper). */
    fun pickFromDropdown(field: View, index: Int) {
        field.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(index))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Stands in the MSPOS vendor's fiscal-core service, which the MSPOS register and printer bind: each call goes to [onCall]
     * (its name and arguments), then is answered as an FFD 1.2 register with an open shift answers; the check of the marking
     * code last sent is answered with the result that [marks] holds for it (none for a code it does not hold).
     */
    fun standInFiscalCore(marks: Map<String, Int> = emptyMap(), onCall: (String, Array<Any?>?) -> Unit) {
        var mark: String? = null
        val core = Proxy.newProxyInstance(IFiscalCore::class.java.classLoader, arrayOf(IFiscalCore::class.java)) { _, method, args ->
            onCall(method.name, args)
            if (method.name == "SendMarkupCodeFnCheck") mark = args!![0] as String
            if (method.name == "GetMarkupCodeOismResult") marks[mark]?.let { (args!![1] as IOismResultCallback).OismResult(it, 0, "", "", "", "", "", "$it") }
            when (method.returnType) {
                java.lang.Boolean.TYPE -> true
                Integer.TYPE -> when (method.name) { "GetDayState" -> 1; "GetCurrentFfdVersion" -> 4; else -> 0 }
                java.lang.Long.TYPE -> 0L
                String::class.java -> if (method.name.endsWith("DateTime")) "2026-12-15T06:00:00.000Z" else ""
                else -> null
            }
        } as IFiscalCore
        val fiscalCore = "com.multisoft.drivers.fiscalcore"
        standInService(fiscalCore, "$fiscalCore.IFiscalCore", "$fiscalCore.FiscalCoreService", Binder().apply { attachInterface(core, "$fiscalCore.IFiscalCore") })
    }

    /** Answers the app's bind of another app's service ([action] in [pkg]) with [binder]; as on Android, the app's own unbind tells its connection of no disconnection. */
    fun standInService(pkg: String, action: String, service: String, binder: IBinder) = shadowOf(RuntimeEnvironment.getApplication()).run {
        setComponentNameAndServiceForBindServiceForIntent(Intent(action).setPackage(pkg), ComponentName(pkg, service), binder)
        setUnbindServiceCallsOnServiceDisconnected(false)
    }

    /** Goods added on the backend as the current organisation's and loaded by the reference sync; answers their ids. */
    fun addGoods(vararg goods: Nomenclature): List<Long> = runBlocking(Dispatchers.IO) {
        val graph = (RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent
        val component = AppComponent(graph)
        val orgId = graph.userContext.get().currentOrganization!!
        val ids = goods.map { ApiCallWrapper.safeApiCall { component.referencesApiProvider.get().addNomenclature(ReferenceRequest(orgId, it)).await() }.getOrThrow()!! }
        component.referencesRepositoryProvider.get().syncNomenclature(orgId)
        ids
    }

    /**
     * The KKM [kkm] saved for the current organisation as the KKM screens save a connected one (DevicesRepository.save:
     * registered on the backend, then stored), so that the backend validates its licence with the organisation's paid tariff (seeded
     * on [backend]: the stand-in holds none of itself): [kkm] under the backend's id.
     */
    /** The organisation's paid tariff, as a test seeds it (the stand-in holds none of itself): its KKMs pass the licence check. */
    fun paidTariff(backend: StubBackend, orgId: String) =
        backend.seed(StringReader("""{"collections":{"tariffs/organization":[{"organizationId":"$orgId","tariffName":"Base","stock":30,"stockType":"DAY"}]}}"""))

    fun registeredKkm(kkm: DeviceSetting): DeviceSetting = runBlocking(Dispatchers.IO) {
        val graph = (RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent
        val devices = AppComponent(graph).devicesRepositoryProvider.get()
        val user = graph.userContext.get()
        paidTariff(backend, user.requiredOrgId())
        val info = kkm.info!!
        val errors = ArrayList<String>()
        check(devices.save(user, user.requiredOrgId(), kkm.settings, kkm.artifactId!!, KkmInfo(info.vendor, info.model!!, info.sn)) { errors += it }) { errors.toString() }
        kkm.copy(id = devices.kkmSettingDao.findByOrganizationId(user.requiredOrgId()).last { it.info == info }.id)
    }

    /**
     * The basket's add button opens the catalogue, where the row showing [name] is scrolled to and tapped once the catalogue is not loading: it drops
     * taps while a load runs (each change of the session reloads it).
     */
    fun pickInTheCatalogue(activity: MainActivity, name: String) {
        waitForView(activity, R.id.addButton).performClick()
        val catalogue = waitForScreen<CalretecFragment>(activity)
        val goods = catalogue.binding.divider as RecyclerView
        waitFor(name) { catalogue.viewModel.itemsLiveData.value?.indexOfFirst { it.item.name == name }?.takeIf { it >= 0 }
            ?.let { goods.scrollToPosition(it); goods.findViewHolderForAdapterPosition(it)?.itemView }
            ?.takeIf { name in visibleTexts(it) && !catalogue.viewModel.busyState.busy.get() } }.performClick()
    }

    /**
     * On the screens, as a cashier starts a sale: the organisation's goods item Tea (90, or [price]), the trade object's
     * one tax system, the KKM emulator ([registeredKkm]) connected as the device settings connect a KKM; the basket's add button opens the
     * catalogue, where Tea is tapped; back on the basket ([teaOnThePaymentScreen]) its pay button opens the payment methods.
     */
    fun teaInTheBasket(activity: MainActivity, price: String = "90"): ReceiptsRetailFragment {
        addGoods(Nomenclature(name = "Tea", sellingPrice = BigDecimal(price), markType = MarkType.UNKNOWN))
        readyToSell(activity, DeviceSetting(info = DeviceVendorInfo("emulator", "Эмулятор", null),
            artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.emulator", settings = mapOf("name" to "test")))
        pickInTheCatalogue(activity, "Tea")
        waitFor("the receipt line") { activity.mainViewModel.sessionStatus.value?.container?.receipt?.items?.firstOrNull() }
        activity.onBackPressedDispatcher.onBackPressed()
        return waitForScreen(activity)
    }

    /** The trade object's one tax system, and the register [kkm] ([registeredKkm]) connected as the device settings connect a KKM. */
    fun readyToSell(activity: MainActivity, kkm: DeviceSetting) {
        val graph = (RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent
        runBlocking(Dispatchers.IO) {
            val dao = graph.databaseProvider.get().tradeObjectDao()
            val trade = dao.findTradeObjectById(graph.userContext.get().currentTradeOject!!)!!
            dao.updateTradeObject(EvneVexEntity(trade.id, trade.name, trade.kpp, trade.mdlp, trade.url, trade.address, 1 shl TaxSystem.SIMPLIFIED.code, trade.organizationId))
        }
        activity.kkmService.createConnection(registeredKkm(kkm), activity) {}
        waitFor("the KKM") { activity.kkmService.kkmSetting }
    }

    fun teaOnThePaymentScreen(activity: MainActivity, price: String = "90"): EvriTorV2Fragment {
        teaInTheBasket(activity, price).binding.nextButton.performClick()
        return waitForScreen(activity)
    }

    /** Runs the main looper until the app's receipt [id] is closed (fiscalised) and answers it. */
    fun closedReceipt(id: Long): ReceiptContainerEntity = waitFor("the fiscalised receipt") {
        val graph = (RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent
        runBlocking(Dispatchers.IO) { graph.databaseProvider.get().receiptDao().findById(id) }?.takeIf { it.status == ReceiptStatus.CLOSED }
    }
}
