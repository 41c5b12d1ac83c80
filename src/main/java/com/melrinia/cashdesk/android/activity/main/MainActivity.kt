package com.melrinia.cashdesk.android.activity.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.method.TextKeyListener
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.view.menu.ActionMenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding2.NavHeaderMainBindingImpl
import app.common.log.FileLogger
import app.enter.CrashHandler
import app.main.DrawerGroupClickListener
import app.main.HeaderMarginListener
import app.main.CheckPlayServicesLambda
import app.main.LocationUpdateHandler
import app.util.LocationFinder
import app.main.HiltBaseActivity
import app.main.KkmServiceProvider
import app.main.MainActivityArgs
import app.main.MainViewModel
import app.main.connectDefaultKkmJob
import app.main.MenuChildClickListener
import app.menu.MenuAdapter
import app.menu.MenuModel
import app.menu.MenuSubItemModel
import androidx.core.os.bundleOf
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import app.repository.KkmLicenseValidator
import app.repository.NotificationRepository
import app.repository.OrganizationRepository
import app.base.EventObserver
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.ActivityMainBinding
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.ScaleService
import com.melrinia.cashdesk.android.sdk.ScannerService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * The working screen: drawer menu, mobile_navigation in nav_host_fragment (a second pane in
 * nav_host_fragment_right), and the bound KKM and scanner services the screens print and scan
 * through.
 */
class MainActivity : HiltBaseActivity(), KkmServiceProvider {

    // Filled by the activity component (HiltActivityComponent.inject).
    @get:JvmName("userContextValue")
    lateinit var userContext: UserContext

    @JvmField
    var contextStore: FileLogger? = null

    @JvmField
    var prefs: AppPreferences? = null

    @JvmField
    var settingsHelper: NotificationRepository? = null

    @JvmField
    var deviceHelper: OrganizationRepository? = null

    @JvmField
    var okHttpClient: OkHttpClient? = null

    /** The app log; CrashHandler writes uncaught errors to it. */
    val logger: FileLogger
        get() = contextStore!!

    val organizationRepository: OrganizationRepository
        get() = deviceHelper!!

    fun getUserContext(): UserContext = userContext

    val mainViewModel: MainViewModel by viewModels()

    lateinit var binding: ActivityMainBinding

    lateinit var navController: NavController

    private lateinit var toggle: ActionBarDrawerToggle

    /** Drawer groups; the click listeners find the clicked group by id or group id. */
    val menuModels = ArrayList<MenuModel>()

    /** Keys from a hardware scanner that reach the activity are collected here. */
    val et: Editable = Editable.Factory.getInstance().newEditable("")

    var textKeyListener: TextKeyListener? = TextKeyListener.getInstance()

    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    @get:JvmName("kkmServiceValue")
    lateinit var kkmService: KkmService

    /** Same bound service as kkmService, under the name the payment screens use. */
    @get:JvmName("kkmService2Value")
    val kkmService2: KkmService
        get() = kkmService

    fun getKkmService2(): KkmService = kkmService

    var kkmBound = false

    @get:JvmName("scannerServiceValue")
    lateinit var scannerService: ScannerService

    fun getScannerService(): ScannerService = scannerService

    var scannerBound = false

    var scannerEnabled = false

    private val kkmConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            kkmService = (service as KkmService.LocalBinder).getService()
            kkmService.setKkmValidator(KkmLicenseValidator(mainViewModel.devicesRepository))
            kkmBound = true
            mainViewModel.viewModelScope.launch { mainViewModel.connectDefaultKkmJob(kkmService, false) }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            kkmBound = false
        }
    }

    private val scannerConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            scannerService = (service as ScannerService.LocalBinder).service
            scannerBound = true
            ConnectAction(this@MainActivity)()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            scannerBound = false
        }
    }

    private val scaleConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            mainViewModel.scaleService = (service as ScaleService.LocalBinder).getService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    override fun isKkmReady(): Boolean = kkmBound

    fun isKkmReady2(): Boolean = kkmBound && kkmService.isConnected()

    override fun getKkmService(): KkmService = kkmService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this, 1))
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val args = intent.extras?.let { MainActivityArgs.fromBundle(it) }
        args?.userContext?.let { userContext.copy(it) }

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        // The app bar shows each screen's label (none: no title) until the screen sets its own; a dialog keeps the screen's,
        // and so does the screen it closes back to (the same entry, whose title is not written again).
        var titled: NavBackStackEntry? = null
        navController.addOnDestinationChangedListener { controller, destination, _ ->
            if (destination !is FloatingWindow && controller.currentBackStackEntry !== titled) {
                supportActionBar?.title = destination.label
                titled = controller.currentBackStackEntry
            }
            // Back on the start screen (the basket, which the drawer opens with its ☰), its ☰ returns once a drawer
            // navigation that passes it (a group's screen, with its ←) has ended.
            if (destination.id == controller.graph.startDestinationId) binding.root.post {
                if (controller.currentDestination?.id == destination.id) updateAppBar(true)
            }
        }
        val secondHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_right) as NavHostFragment?
        val navControllerSecond = Ref.ObjectRef<NavController?>().apply { element = secondHost?.navController }

        toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, toolbar, R.string.app_name, R.string.app_name
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        // The toggle owns the toolbar's button: without its drawer indicator (updateAppBar(false)) the ← is Up, the options item
        // android.R.id.home, which a screen may take (additional settings asks its save question) and else onSupportNavigateUp.
        toggle.setToolbarNavigationClickListener { onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, ActionMenuItem(this, 0, android.R.id.home, 0, 0, null)) }

        fillMenu()
        val adapter = MenuAdapter(this, menuModels)
        binding.expandableList.setAdapter(adapter)
        binding.expandableList.setOnGroupClickListener(DrawerGroupClickListener(adapter, this, navController))
        binding.expandableList.setOnChildClickListener(MenuChildClickListener(adapter, this, navController, navControllerSecond))
        binding.navigationView.viewTreeObserver.addOnGlobalLayoutListener(HeaderMarginListener(this))
        // The drawer's header shows the signed-in user's name and role.
        DataBindingUtil.bind<NavHeaderMainBindingImpl>(binding.navigationView.getHeaderView(0))!!.setUser(userContext)
        // The unread notifications' count goes on the notifications entry (id 4), as LoadUnreadCountJob sets it.
        mainViewModel.errorCodes.observe(this, EventObserver { count ->
            menuModels.find { it.id == 4L }?.unreadNotificationsText = count.toString()
            adapter.notifyDataSetChanged()
        })

        // The location permissions' answer (CheckPlayServicesLambda asks on each heartbeat) starts a location fix of the
        // courier, which LocationUpdateHandler hands to the view model.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            LocationFinder(this).requestLocation(LocationUpdateHandler(this))
        }
        mainViewModel.heartbeatState.observe(this, EventObserver<Boolean>(CheckPlayServicesLambda(this)))

        // The default KKM that connectDefaultKkmJob found is connected through the bound service.
        mainViewModel.kkmSettingState.observe(this, EventObserver { kkm ->
            kkmService.createConnection(DeviceSetting(kkm.id, kkm.info, kkm.artifactId, kkm.settings ?: emptyMap()), this) {}
        })

        args?.navigateTo?.let { destination ->
            val id = resources.getIdentifier(destination, "id", packageName)
            if (id != 0) navController.navigate(id)
        }
    }

    override fun onStart() {
        super.onStart()
        KkmService.startService(this)
        bindService(Intent(this, KkmService::class.java), kkmConnection, Context.BIND_AUTO_CREATE)
        bindService(Intent(this, ScannerService::class.java), scannerConnection, Context.BIND_AUTO_CREATE)
        bindService(Intent(this, ScaleService::class.java), scaleConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        unbindService(kkmConnection)
        kkmBound = false
        unbindService(scannerConnection)
        scannerBound = false
        unbindService(scaleConnection)
    }

    /**
     * The drawer's groups, each at the position its id names (the group listener finds a group by
     * id, the child listener by groupId): 2 holds the receipt types, 4 is notifications.
     */
    private fun fillMenu() {
        fun receipt(name: Int, type: ReceiptType) =
            MenuSubItemModel(name, R.id.receiptsRetailFragment, bundleOf("receiptType" to type))
        val receiptTypes = listOf(
            receipt(R.string.drawer_sale, ReceiptType.SALE),
            receipt(R.string.drawer_sale_return, ReceiptType.SALE_RETURN),
            receipt(R.string.drawer_purchase, ReceiptType.PURCHASE),
            receipt(R.string.drawer_purchase_return, ReceiptType.PURCHASE_RETURN),
            receipt(R.string.drawer_correction_sale, ReceiptType.CORRECTION_SALE)
        )
        listOf(
            R.id.onlineOrdersFragment to R.drawable.ic_menu_online_orders to R.string.drawer_online_orders,
            R.id.solvaNexFragment to R.drawable.ic_menu_route_sheets to R.string.drawer_route_sheets,
            R.id.receiptsFragment to R.drawable.ic_menu_receipts to R.string.drawer_receipts,
            R.id.reportsFragment to R.drawable.ic_reports to R.string.drawer_reports,
            R.id.notificationsListFragment to R.drawable.ic_notifications to R.string.drawer_notifications,
            R.id.kktOperationsFragment to R.drawable.ic_kkt_operations to R.string.drawer_kkt_operations,
            R.id.inventoriesFragment to R.drawable.ic_inventories_item to R.string.drawer_inventories,
            R.id.goodsSearchFragment to R.drawable.ic_goods_search to R.string.drawer_goods_search,
            R.id.calretecFragment to R.drawable.ic_refs to R.string.drawer_references,
            R.id.supplyDocumentsFragment to R.drawable.ic_item_box to R.string.drawer_supply,
            R.id.purchaseInvoicesFragment to R.drawable.ic_purchase_invoce_item to R.string.drawer_purchase_invoices,
            R.id.purchaseOrdersFragment to R.drawable.ic_purchase_orders_item to R.string.drawer_purchase_orders,
            R.id.displacementDocumentsFragment to R.drawable.ic_item_pallet to R.string.drawer_displacements,
            R.id.tareOpeningFragment to R.drawable.ic_keg to R.string.tare_opening,
            R.id.edoFragment to R.drawable.ic_pdf to R.string.drawer_edo,
            R.id.managementFragment to R.drawable.ic_organization to R.string.drawer_management,
            R.id.loyaltyClientsFragment to R.drawable.ic_pm_card to R.string.drawer_loyalty_clients,
            R.id.nav_settings_list to R.drawable.ic_menu_settings to R.string.drawer_settings,
            R.id.aboutFragment to R.drawable.ic_menu_about to R.string.drawer_about,
            R.id.exitDialog to R.drawable.ic_menu_exit to R.string.drawer_exit
        ).forEachIndexed { position, (destination, name) ->
            val (navId, icon) = destination
            menuModels += if (position == 2) {
                MenuModel(position.toLong(), position, navId, icon, name, receiptTypes)
            } else {
                MenuModel(position.toLong(), navId = navId, icon = icon, name = name,
                    args = if (navId == R.id.calretecFragment) bundleOf("navCalretec" to true, "editMode" to true) else null)
            }
        }
    }

    /** Shows the drawer toggle (true) or the back arrow (false) in the app bar. */
    fun updateAppBar(showDrawer: Boolean) {
        toggle.isDrawerIndicatorEnabled = showDrawer
        supportActionBar?.setDisplayHomeAsUpEnabled(!showDrawer)
        // Turning the up arrow off takes the toolbar's navigation icon away: the toggle puts its drawer icon back.
        if (showDrawer) toggle.syncState()
    }

    /**
     * Opens a drawer destination: the exit dialog over the current screen, any other destination
     * as the new top of the main pane (and navIdSecond in the second pane when given).
     */
    /** Opens the free-price item editor for the receipt the arguments name (receiptId, receiptType). */
    fun navigateToNewFreeItem(args: Bundle) = navController.navigate(R.id.editReceiptItemEditFragment, args)

    fun navigateToDestination(
        navId: Int,
        args: Bundle?,
        navController: NavController,
        isExitButton: Boolean = false,
        navIdSecond: Int? = null,
        navControllerSecond: NavController? = null
    ) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        if (isExitButton) {
            navController.navigate(navId, args)
            return
        }
        navController.popBackStack(navController.graph.startDestinationId, false)
        if (navId != navController.graph.startDestinationId || args != null) {
            navController.navigate(navId, args)
        }
        if (navIdSecond != null && navControllerSecond != null) {
            navControllerSecond.navigate(navIdSecond, args)
        }
    }

    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp() || super.onSupportNavigateUp()
}
