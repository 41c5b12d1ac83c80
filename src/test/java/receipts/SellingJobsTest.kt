package receipts

import app.binding2.FragmentPaymentRetailCashBindingImpl
import app.di.AppComponent
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import android.os.Parcel
import android.os.Binder
import androidx.appcompat.widget.SearchView
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.ZalbeRaPaymentFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.EvriTorV2Fragment
import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan.EvriLioFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterFragment
import com.melrinia.cashdesk.android.dialog.melvoTixDialog.MelvoTixDialog
import com.melrinia.cashdesk.android.dialog.printReceiptDialog.PrintReceiptDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.content.Context
import android.view.View
import android.graphics.BitmapFactory
import kotlin.math.abs
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Color
import android.content.Intent
import android.app.Activity
import app.cardpayment.CardPaymentViewModel
import android.widget.Button
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountFragment
import com.melrinia.cashdesk.android.dialog.alroDor.AlroDorDialog
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.binding2.FragmentReceiptsBindingImpl
import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.ReceiptsSearchDialog
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send.ReceiptSendFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import app.receipts.retail.ReceiptsRetailPagerAdapter
import app.di.ApplicationComponent
import app.di.HiltAppBase
import com.melrinia.cashdesk.android.App
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.DraveRenFragment
import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialog
import com.melrinia.cashdesk.android.start.StartPath
import org.robolectric.annotation.Config
import app.cardpayment.startPaymentCoroutine
import app.modifiers.nav.ModifiersViewModel
import app.receipts.retail.selectModifiersCoroutine
import com.melrinia.cashdesk.android.core.enums.CompositeType
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.utils.gson
import app.repository.TerminalShiftRepository
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import androidx.databinding.DataBindingUtil
import app.binding2.DialogSearchOnServerBinding
import org.robolectric.annotation.GraphicsMode
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FragmentModifiersBinding
import app.binding2.ScannerBinding
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyFragment
import app.binding2.ReceiptItemEditBinding
import app.binding2.WeightBinding
import com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate.NomenclatureCalculateFragment
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.beans.Template
import com.melrinia.cashdesk.android.core.enums.FeatureType
import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import app.binding2.FragmentFeaturesBinding
import app.binding2.FragmentNomenclatureCalculateBinding
import java.io.File
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight.WeightFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditFragment
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import stub.scanner.StandInScanner
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import app.receipts.remove.RemoveInvalidItemsViewModel
import app.evdavik.nav.DeleteErrorsAction
import app.repository.SoldMarkCodesRepository
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikViewModel
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import com.melrinia.cashdesk.android.prefs.StringPref
import org.junit.Assert.fail
import androidx.lifecycle.ViewModelProvider
import app.weight.WeightViewModel
import java.io.StringReader
import java.util.concurrent.atomic.AtomicBoolean
import app.receipts.remove.RemoveItemsBlock
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import org.junit.Assert.assertFalse
import app.datamatrix.handleBarcodeEvent
import app.receipt.elrelia.ReceiptElreLiaBarcodeViewModel
import app.receipts.retail.`deleteReceiptItem$lambda$0`
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity
import com.melrinia.cashdesk.android.repository.MsposRepository
import app.nomenclature.scan.CalretecScanViewModel
import org.robolectric.shadows.ShadowMediaPlayer
import app.ui.receiptsend.ReceiptSendViewModel
import app.ui.receiptsend.send
import app.nav.receipt.ReceiptViewModel
import app.main.MainViewModel
import app.repository.ReceiptTemplatePictureSource
import app.repository.RepositoryDependencies
import app.repository.TransactionRepository
import app.repository.UtmRepository
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.ObvimexViewModel
import app.obvimex.start
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.remove.RemoveInvalidItemsFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeFragment
import app.binding2.FragmentRemoveInvalidItemsBinding
import android.widget.ImageView
import com.melrinia.cashdesk.android.sdk.KkmService
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import app.repository.awaitValue
import app.evrilio.EvriLioViewModel
import app.repository.ValvotraRepository
import app.binding2.DialogValvotraOrderInfoBindingImpl
import app.binding2.DialogValvotraOrderRefundBindingImpl
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderInfoDialogFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund.ValvotraOrderRefundDialogFragment
import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus
import com.melrinia.cashdesk.android.rest.api.ValvotraApi
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel
import app.receipts.retail.handleScannerResultCoroutine
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.NomenclatureStatus
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.common.log.FileLogger
import app.common.log.PrimaryTextCache
import app.repository.ActionEntityMapper
import app.repository.ActionNomenclatureSync
import app.repository.CalretecSimpleRepository
import app.repository.ContractorActivityFilter
import app.repository.CrptRepository
import app.repository.DevicesRepository
import app.repository.EmployeesRepository
import app.repository.EvneVexRepository
import app.repository.GoodsRepository
import app.repository.JointGroupRepository
import app.repository.NomenclatureRepository
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.PluginsRepository
import app.repository.ProfileRepository
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptsRepository
import app.repository.ScannersRepository
import app.repository.TareOpeningRepository
import app.repository.WorkplaceRepository
import app.repository.WorkplaceTemplatesRepository
import app.util.ActionsCache
import app.repository.signIn
import app.draveren.DraveRenViewModel
import app.zalbera.payment.ZalbeRaPaymentViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.tariff.TariffType
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.EmployeesApi
import com.melrinia.cashdesk.android.rest.api.TradeObjectApi
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.api.LocationApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoLocalApi
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.PluginsApi
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.api.ReceiptSessionApi
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.api.ScannerSettingsApi
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.backendRetrofit
import com.melrinia.cashdesk.android.rest.api.SignInAgainstStandInTest.Companion.baseUrl
import com.melrinia.cashdesk.android.rest.api.TareOpeningApi
import com.melrinia.cashdesk.android.rest.api.VisitApi
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import stub.backend.StubBackend
import java.math.BigDecimal
import app.cardpayment.savePaymentEntityCoroutine
import com.melrinia.cashdesk.android.core.beans.CardPayment
import com.melrinia.cashdesk.android.core.beans.PaymentStatus
import com.melrinia.cashdesk.android.core.beans.OnlineOrderPaymentTransactionStatus
import com.google.gson.JsonParser
import okhttp3.Request
import java.math.BigInteger

/**
 * Selling jobs (13, 15, 16, 17, 18, 19, 20, 21, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33) through the view models their screens use, over an in-memory
 * AppDatabase and the stand-in backend, with the repositories built as CentralRepositoriesTest builds them; the tests marked
 * "on the screens" start MainActivity (StartPath) and go through its screens.
 */
@RunWith(RobolectricTestRunner::class)
class SellingJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val userContext = UserContext()
    private lateinit var db: AppDatabase
    private lateinit var backend: StubBackend
    private lateinit var retrofit: Retrofit
    private lateinit var prefs: AppPreferences
    private lateinit var logger: FileLogger
    private lateinit var receipts: ReceiptsRepository
    private lateinit var orders: OnlineOrdersRepository
    private lateinit var goods: NomenclatureRepository
    private lateinit var organizations: OrganizationRepository
    private lateinit var devices: DevicesRepository
    private lateinit var crpt: CrptRepository
    private lateinit var actionsCache: ActionsCache
    private lateinit var tradeObjects: EvneVexRepository

    @Before
    fun setUp(): Unit = runBlocking {
        // As on Android, unbinding (a terminal's connection closed by the next payment) doesn't call onServiceDisconnected.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        backend = StubBackend.start(0)
        retrofit = backendRetrofit(baseUrl(backend.port()), userContext)
        signIn(backend, retrofit.create(ProfileApi::class.java), userContext)
        db.userDao().insert(UserEntity(id = 7, login = "owner", firstName = "Ivan", lastName = "Petrov", refreshToken = "r", deviceToken = "d", lastSync = 0))
        db.organizationDao().insert(OrganizationEntity(
            "org-1", "Shop", null, "Main st. 1", "7700000000", false, null, null, null,
            setOf(Permission.TO_EDIT), setOf(TariffType.SHARED_KKMS_SENDER)
        ))
        db.organizationsMemberDao().insertMember(OrganizationsMemberEntity(userId = 7, organizationId = "org-1", firstName = "Ivan", lastName = "Petrov"))
        db.tradeObjectDao().insertTradeObject(EvneVexEntity("to-1", "Shop 1", null, null, null, "Main st. 1", null, "org-1"))
        db.calretecDao().insert(NomenclatureEntity(id = 5, organizationId = "org-1", name = "Tea", sellingPrice = BigDecimal("90"),
            weighted = false, grouped = false, adultsOnly = false, custom = false, container = false, visible = true, focused = false))
        userContext.userId = 7
        userContext.currentOrganization = "org-1"
        userContext.currentTradeOject = "to-1"
        // What choosing the organisation leaves in the context (the member's permissions, this device's id).
        userContext.permissions = BigInteger.ZERO
        userContext.deviceIdentifier = "device-1"
        build()
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    /** On the screens: with Tea on the basket's receipt, the menu's add-receipt item opens a new sale receipt, which the basket shows. */
    @Test
    @Config(application = App::class)
    fun newSaleReceiptIsOpenedFirstBesideTheOpenOnes() = StartPath.onTheMainScreen { activity, _ ->
        val pager = StartPath.teaInTheBasket(activity).binding.pager
        val open = activity.mainViewModel.sessionStatus.value!!.container.id
        shadowOf(activity).clickMenuItem(R.id.addNewReceipt)
        val shown = StartPath.waitFor("the new receipt's page") {
            (pager.adapter as ReceiptsRetailPagerAdapter).receipts.takeIf { it.size == 2 }?.get(pager.currentItem)?.takeIf { it.id != open } }
        assertEquals(ReceiptType.SALE, shown.receipt.type)
        assertEquals(shown.id, activity.mainViewModel.sessionStatus.value!!.container.id)
    }

    /** A scanned code that no goods carry finds nothing. */
    @Test
    fun scannedCodeNoGoodsCarryFindsNothing() = runBlocking {
        val basket = retail()
        basket.receiptContainer = receipts.createReceipt(ReceiptType.SALE, "org-1", "to-1")
        basket.handleScannerResultCoroutine("4600000000000\n")
        assertEquals(context.getString(R.string.nomenclature_not_found), awaitValue(basket.infoMessage)?.getContentIfNotHandled())
    }

    /** A scanned code that only withdrawn goods carry finds nothing. */
    @Test
    fun scannedCodeOfWithdrawnGoodsFindsNothing() = runBlocking {
        db.calretecDao().insert(NomenclatureEntity(id = 6, organizationId = "org-1", name = "Coffee", sellingPrice = BigDecimal("120"), barcode = "4600000000017",
            markType = MarkType.UNKNOWN, status = NomenclatureStatus.WITHDRAWN, weighted = false, grouped = false, adultsOnly = false, custom = false, container = false, visible = true, focused = false))
        val basket = retail()
        basket.receiptContainer = receipts.createReceipt(ReceiptType.SALE, "org-1", "to-1")
        basket.handleScannerResultCoroutine("4600000000017\n")
        assertEquals(context.getString(R.string.nomenclature_not_found), awaitValue(basket.infoMessage)?.getContentIfNotHandled())
    }

    /**
     * On the screens: the organisation's scanner reads Cheese's barcode while the basket is open; the
     * weighed goods open the weight screen, where the weight typed goes on the receipt as the line's quantity. Milk scanned
     * twice (1 typed on its quantity screen each time) then stands on its line at 2; each stored line total and the receipt's
     * total are what the basket shows.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun scannedWeighedGoodsGoOnTheReceiptWithTheTypedWeight() = withTheScanner { activity ->
        StartPath.addGoods(Nomenclature(name = "Cheese", sellingPrice = BigDecimal("400"), barcode = "4601234567893", weighted = true, markType = MarkType.UNKNOWN),
            Nomenclature(name = "Milk", sellingPrice = BigDecimal("64.90"), barcode = "4607654321098", markType = MarkType.UNKNOWN))
        val receipt = StartPath.waitFor("the open receipt") { activity.mainViewModel.sessionStatus.value?.container }.id
        StartPath.waitFor("the connected scanner") { StandInScanner.reader }
        StandInScanner.scan("4601234567893")
        val screen = StartPath.waitForScreen<WeightFragment>(activity)
        val weight = DataBindingUtil.getBinding<WeightBinding>(screen.requireView())!!
        // The screen fills its form once it has loaded the goods (the quantity last): a weight typed before would be overwritten.
        StartPath.waitFor("the weight form filled") { ViewModelProvider(screen)[WeightViewModel::class.java].weightForm.quantity.takeIf { it.isNotEmpty() } }
        weight.secondInput.requestFocus()
        weight.secondInput.setText("1,250")
        StartPath.waitFor("the add button") { weight.applyButton.takeIf { it.isShown } }.performClick()
        val line = StartPath.waitFor("the weighed line") { runBlocking { appDb().receiptDao().findById(receipt) }!!.receipt.items.firstOrNull() }
        assertEquals(0, BigDecimal("1.250").compareTo(line.quantity))
        assertEquals(0, BigDecimal("500").compareTo(line.getTotalAmount()))

        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        for (n in 1..2) {
            StandInScanner.scan("4607654321098")
            val quantity = DataBindingUtil.getBinding<WeightBinding>(StartPath.waitForScreen<WeightFragment>(activity).requireView())!!
            quantity.secondInput.requestFocus()
            quantity.secondInput.setText("1")
            StartPath.waitFor("the add button") { quantity.applyButton.takeIf { it.isShown } }.performClick()
            StartPath.waitFor("$n milks") { runBlocking { appDb().receiptDao().findById(receipt) }!!.receipt.items.firstOrNull { it.name == "Milk" && it.quantity.toInt() == n } }
        }
        StartPath.backgroundWorkEnded()
        val stored = runBlocking { appDb().receiptDao().findById(receipt) }!!.receipt
        StartPath.screenshot(activity, File("target/job15-scanned-twice.png"))
        assertEquals(listOf("500.00", "129.80"), stored.items.map { it.total!!.setScale(2).toPlainString() })
        assertEquals(0, BigDecimal("629.80").compareTo(stored.total))
        assertTrue(StartPath.visibleTexts(activity.window.decorView).toString(),
            StartPath.visibleTexts(activity.window.decorView).any { "629,80" in it || "629.80" in it })
    }

    /**
     * On the screens: marked Shoes, for a cashier with the marked-goods permission, tapped in the catalogue open
     * the marking-code screen; a code of other goods read there is refused with its message and the screen closes; tapped
     * again, the code the scanner reads goes on the receipt with the Shoes' line.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun markingCodeScannedForMarkedGoodsGoesOnTheirLine() = withTheScanner(BigInteger.ZERO.setBit(Permission.GTIN.code)) { activity ->
        StartPath.addGoods(Nomenclature(name = "Shoes", sellingPrice = BigDecimal("3000"), gtin = "04601234567893", markType = MarkType.SHOES))
        val receipt = StartPath.waitFor("the open receipt") { activity.mainViewModel.sessionStatus.value?.container }.id
        StartPath.pickInTheCatalogue(activity, "Shoes")
        StartPath.waitForScreen<DataMatrixFragment>(activity)
        StartPath.screenshot(activity, File("target/job18-marking-code.png"))
        StartPath.waitFor("the connected scanner") { StandInScanner.reader }
        StandInScanner.scan("0104601234567999215Ab3xYz9Klm0q")
        val refused = context.getString(R.string.receipts_gtin_doesnt_match)
        StartPath.waitFor(refused) { refused.takeIf { it in StartPath.visibleTexts(activity.window.decorView) } }
        StartPath.waitForScreen<CalretecFragment>(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        StartPath.pickInTheCatalogue(activity, "Shoes")
        StartPath.waitForScreen<DataMatrixFragment>(activity)
        StandInScanner.scan("0104601234567893215Ab3xYz9Klm0q")
        val line = StartPath.waitFor("the marked line") { runBlocking { appDb().receiptDao().findById(receipt) }!!.receipt.items.firstOrNull() }
        assertEquals("0104601234567893215Ab3xYz9Klm0q", line.rawCode)
    }

    /**
     * On the screens: paying for marked Shoes and Boots on an MSPOS register over the fiscal-core stand-in (FFD 1.2) opens
     * the mark check, which lists both lines with the register's answers; Boots, refused, are scanned off on the remove-invalid-items
     * screen, and the Shoes are paid in cash and fiscalised.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun markTheRegisterRefusesIsRemovedAndTheRestIsPaidAndFiscalised() =
        withTheScanner(BigInteger.ZERO.setBit(Permission.GTIN.code).setBit(Permission.RECEIPTS_CASH_PAYMENT.code)) { activity ->
        val (shoes, boots) = listOf("04601234567893", "04607654321098").map { "01${it}215Ab3xYz9Klm0q\u001d91EE06\u001d92${"Q".repeat(44)}" }
        StartPath.standInFiscalCore(mapOf(shoes to 15, boots to 1)) { _, _ -> }
        StartPath.addGoods(Nomenclature(name = "Shoes", sellingPrice = BigDecimal("3000"), gtin = "04601234567893", markType = MarkType.SHOES),
            Nomenclature(name = "Boots", sellingPrice = BigDecimal("5000"), gtin = "04607654321098", markType = MarkType.SHOES))
        StartPath.readyToSell(activity, DeviceSetting(info = DeviceVendorInfo("MSPOS", "MSPOS", ""), artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.mspos", settings = emptyMap()))
        StartPath.waitFor("the connected scanner") { StandInScanner.reader }
        // The catalogue lists both goods apart, and the basket their two lines.
        StartPath.waitForView(activity, R.id.addButton).performClick()
        StartPath.rowsApart(StartPath.waitForScreen<CalretecFragment>(activity).binding.divider as RecyclerView)
        activity.onBackPressedDispatcher.onBackPressed()
        for ((name, code) in listOf("Shoes" to shoes, "Boots" to boots)) {
            StartPath.pickInTheCatalogue(activity, name)
            StartPath.waitForScreen<DataMatrixFragment>(activity)
            StandInScanner.scan(code.replace('\u001d', ' '))
            StartPath.waitFor("$name's line") { activity.mainViewModel.sessionStatus.value?.container?.receipt?.items?.firstOrNull { it.rawCode == code } }
            activity.onBackPressedDispatcher.onBackPressed()
        }
        val basket = StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        val pages = basket.binding.pager.getChildAt(0) as RecyclerView
        StartPath.rowsApart(StartPath.waitFor("the basket's page") { pages.findViewHolderForAdapterPosition(basket.binding.pager.currentItem) as ReceiptsRetailPagerAdapter.ReceiptViewHolder? }.binding.itemsList)
        val receipt = activity.mainViewModel.sessionStatus.value!!.container!!.id
        basket.binding.nextButton.performClick()

        val check = StartPath.waitForScreen<RetailEvdaVikFragment>(activity).requireView()
        val rows = StartPath.firstOf<RecyclerView>(check)
        val icon = { row: View -> StartPath.firstOf<ImageView>(row).drawable?.let { shadowOf(it).createdFromResId } }
        val shown = StartPath.waitFor("the register's answers") { (0..1).map { rows.findViewHolderForAdapterPosition(it)?.itemView }
            .takeIf { row -> row.all { it != null && icon(it) !in listOf(null, R.drawable.ic_queue) } } }.map { it!! }
        assertEquals(mapOf("Shoes" to R.drawable.ic_check, "Boots" to R.drawable.ic_close_24), shown.associate { StartPath.visibleTexts(it).first() to icon(it) })
        // The pass and fail signs look apart.
        val drawn = { row: View -> StartPath.drawn(StartPath.firstOf<ImageView>(row)) }
        assertFalse(drawn(shown[0]).sameAs(drawn(shown[1])))
        StartPath.screenshot(activity, File("target/job19-mark-check.png"))
        StartPath.waitFor("the remove button") { StartPath.firstOrNull(check) { it is Button && it.isShown && it.text == context.getString(R.string.button_remove_invalid) } }.performClick()

        // The scan button shows its sign to a finger, which opens the camera scan screen.
        DataBindingUtil.getBinding<FragmentRemoveInvalidItemsBinding>(StartPath.waitForScreen<RemoveInvalidItemsFragment>(activity).requireView())!!.clearButton.let { scan ->
            signShownToAFinger(activity, scan, "job19-remove-scan-button")
            StartPath.tap(activity, scan)
        }
        StartPath.waitForScreen<ScanBarcodeFragment>(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        val removal = DataBindingUtil.getBinding<FragmentRemoveInvalidItemsBinding>(StartPath.waitForScreen<RemoveInvalidItemsFragment>(activity).requireView())!!
        StandInScanner.scan(boots.replace('\u001d', ' '))
        StartPath.waitFor("the removal confirmed") { removal.submitButton.takeIf { it.isEnabled } }.performClick()
        val payment = StartPath.waitForScreen<EvriTorV2Fragment>(activity)
        StartPath.waitFor("the without-change method") { payment.binding.firstList.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val sale = StartPath.closedReceipt(receipt)
        assertEquals(listOf(shoes), sale.receipt.items.map { it.rawCode })
        assertEquals(0, BigDecimal("3000").compareTo(sale.obvimexInfo!!.fiscalInfo!!.amount))
    }

    /** [button] lies inside [activity]'s window at a size a finger hits (40 dp), its sign drawn at 16 dp or more; [shot] names the screenshot. */
    private fun signShownToAFinger(activity: MainActivity, button: ImageView, shot: String) {
        StartPath.tappableClearOf(activity, button)
        val dp = activity.resources.displayMetrics.density
        assertTrue("the button ${StartPath.box(button)} a finger's size", minOf(button.width, button.height) >= 40 * dp)
        val sign = RectF(button.drawable.bounds).also { button.imageMatrix.mapRect(it); it.offset(button.paddingLeft.toFloat(), button.paddingTop.toFloat()) }
        val drawn = StartPath.drawn(button)
        assertTrue("the sign $sign drawn", minOf(sign.width(), sign.height()) >= 16 * dp && Color.alpha(drawn.getPixel(sign.centerX().toInt(), sign.centerY().toInt())) > 0)
        StartPath.screenshot(activity, File("target/$shot.png"))
    }

    /** The main screen with the stand-in scanner plugged in and stored as the organisation's scanner, as the scanner settings store it; MainActivity connects it. */
    private fun withTheScanner(permissions: BigInteger = BigInteger.ZERO.setBit(Permission.RECEIPTS_CASH_PAYMENT.code), test: (MainActivity) -> Unit) =
        StandInScanner.pluggedIn {
            StartPath.onTheMainScreen(permissions, { _, org -> runBlocking { appDb().scannerSettingDao().insertSetting(ScannerSettingEntity(
                artifactId = StandInScanner.ARTIFACT_ID, device = "stand-in", info = DeviceVendorInfo("Stand-in", "Scanner", "-"), organizationId = org)) } }) { activity, _ ->
                test(activity)
            }
        }

    /** A marking code of other goods (another GTIN) scanned for a goods line is refused. */
    @Test
    fun markingCodeOfOtherGoodsIsRefused() = runBlocking {
        db.calretecDao().insert(NomenclatureEntity(id = 10, organizationId = "org-1", name = "Shoes", sellingPrice = BigDecimal("3000"),
            gtin = "04601234567893", markType = MarkType.SHOES, weighted = false, grouped = false, adultsOnly = false,
            custom = false, container = false, visible = true, focused = false))
        val scan = DataMatrixViewModel(context, userContext, goods, organizations, crpt,
            ScannersRepository(retrofit.create(ScannerSettingsApi::class.java), db.scannerDao(), db.scannerSettingStepDao(), db.replaceSymbolsDao(), db.scannerImageDao()),
            prefs, SavedStateHandle(mapOf("data" to goods.createData(db.calretecDao().getById(10)!!, BigDecimal(3), false).toJson(),
                "receiptType" to ReceiptType.SALE.toJson())))

        scan.checkBarcode("0104601234567999215Ab3xYz9Klm0q")
        assertTrue(awaitValue(scan.gtinMismatchEvents) != null)
        assertNull(scan.nomenclatureResult.value)
    }

    /**
     * On the screens: Burger tapped in the catalogue opens its modifiers; Cheese slice tapped there and added
     * goes on the receipt with the Burger. Hoodie, whose sizes are goods under it, opens its features screen, which lists
     * them; Hoodie XL picked there goes on the receipt. Insurance, whose template has a calculation field (factor 2000,
     * minimum 100), opens the calculation screen, where 15 % typed puts it on the receipt at 300.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun modifiersPickedOnTheirScreenGoOnTheReceiptWithTheirGoods() = withTheScanner { activity ->
        val (burger, slice, bacon) = StartPath.addGoods(Nomenclature(name = "Burger", sellingPrice = BigDecimal("250"), markType = MarkType.UNKNOWN),
            Nomenclature(name = "Cheese slice", sellingPrice = BigDecimal("30"), markType = MarkType.UNKNOWN),
            Nomenclature(name = "Bacon", sellingPrice = BigDecimal("40"), markType = MarkType.UNKNOWN))
        runBlocking { listOf(slice, bacon).forEach { appDb().compositeGoodDao().insert(CompositeGoodEntity(it, burger, CompositeType.MODIFIER, BigDecimal.ONE, null, null)) } }
        val receipt = StartPath.waitFor("the open receipt") { activity.mainViewModel.sessionStatus.value?.container }.id
        StartPath.pickInTheCatalogue(activity, "Burger")
        val modifiers = StartPath.waitForScreen<ModifiersFragment>(activity).requireView()
        val rows = StartPath.firstOf<RecyclerView>(modifiers)
        StartPath.rowsApart(rows)
        StartPath.screenshot(activity, File("target/job17-modifiers.png"))
        StartPath.waitFor("the Cheese slice row") { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { row -> StartPath.visibleTexts(row).any { "Cheese slice" in it } } }.performClick()
        DataBindingUtil.getBinding<FragmentModifiersBinding>(modifiers)!!.addButton.performClick()
        val lines = StartPath.waitFor("the lines") { runBlocking { appDb().receiptDao().findById(receipt) }!!.receipt.items.takeIf { it.size == 2 } }
        assertEquals(listOf(burger to 1, slice to 1), lines.map { it.nomenclatureId to it.quantity.toInt() })

        // the organisation's feature Size, as the references sync stores it
        runBlocking { appDb().featureDao().upsertAll(arrayListOf(FeatureEntity(1, "Size", activity.userContext.requiredOrgId(), FeatureType.STRING, emptyList()))) }
        val size = { value: String -> listOf(NomenclatureFeature(nomenclatureId = 0, featureId = 1, value = value)) }
        val hoodie = StartPath.addGoods(Nomenclature(name = "Hoodie", sellingPrice = BigDecimal("2500"), markType = MarkType.UNKNOWN,
            type = GoodsType.GOODS, nomenclatureFeatures = size("Size"))).single()
        val (_, xl) = StartPath.addGoods(
            Nomenclature(name = "Hoodie M", sellingPrice = BigDecimal("2500"), markType = MarkType.UNKNOWN, parentId = hoodie, nomenclatureFeatures = size("M")),
            Nomenclature(name = "Hoodie XL", sellingPrice = BigDecimal("2700"), markType = MarkType.UNKNOWN, parentId = hoodie, nomenclatureFeatures = size("XL")))
        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        StartPath.pickInTheCatalogue(activity, "Hoodie")
        val features = DataBindingUtil.getBinding<FragmentFeaturesBinding>(StartPath.waitForScreen<FeaturesFragment>(activity).requireView())!!
        // Hoodie itself (without features) and its two sizes
        val variants = StartPath.waitFor("the sizes") { features.itemList.takeIf { it.adapter?.itemCount == 3 } }
        variants.scrollToPosition(2)
        val xlRow = StartPath.waitFor("the XL row") { variants.findViewHolderForAdapterPosition(2)?.itemView?.takeIf { row -> StartPath.visibleTexts(row).any { "XL" in it } } }
        StartPath.screenshot(activity, File("target/job17-hoodie-features.png"))
        xlRow.performClick()
        features.addButton.performClick()
        StartPath.waitFor("the XL line") { runBlocking { appDb().receiptDao().findById(receipt) }!!.receipt.items.firstOrNull { it.nomenclatureId == xl } }
        activity.onBackPressedDispatcher.onBackPressed()

        val template = gson.fromJson("""{"fields":[{"name":"Percent","key":"percent","type":"CALCULATION","factor":2000,"minimumValue":"100"}]}""", Template::class.java)
        val insurance = StartPath.addGoods(Nomenclature(name = "Insurance", barcode = "4600000000015", markType = MarkType.UNKNOWN, type = GoodsType.TEMPLATE, template = template)).single()
        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        StartPath.pickInTheCatalogue(activity, "Insurance")
        val calculation = DataBindingUtil.getBinding<FragmentNomenclatureCalculateBinding>(StartPath.waitForScreen<NomenclatureCalculateFragment>(activity).requireView())!!
        calculation.emailInput.setText("15")
        StartPath.screenshot(activity, File("target/job17-calculation.png"))
        calculation.submitButton.performClick()
        val insured = StartPath.waitFor("the insurance line") { runBlocking { appDb().receiptDao().findById(receipt) }!!.receipt.items.firstOrNull { it.nomenclatureId == insurance } }
        assertEquals(0, BigDecimal("300").compareTo(insured.price.setScale(2, java.math.RoundingMode.HALF_UP)))

        // scanned on the till, Insurance opens the calculation screen too: 20 % puts it on the receipt at 400
        activity.onBackPressedDispatcher.onBackPressed()
        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        StartPath.waitFor("the connected scanner") { StandInScanner.reader }
        StandInScanner.scan("4600000000015")
        val scanned = DataBindingUtil.getBinding<FragmentNomenclatureCalculateBinding>(StartPath.waitForScreen<NomenclatureCalculateFragment>(activity).requireView())!!
        scanned.emailInput.setText("20")
        scanned.submitButton.performClick()
        val scannedLines = StartPath.waitFor("the scanned insurance") { runBlocking { appDb().receiptDao().findById(receipt) }!!.receipt.items
            .filter { it.nomenclatureId == insurance }.takeIf { it.size == 2 } }
        assertEquals(listOf("300.00", "400.00"), scannedLines.map { it.price.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString() })
    }

    /** A dish whose ingredient has an analogue opens the analogue choice; the picked analogue goes on the receipt with the dish's line. */
    @Test
    fun pickedAnalogueGoesOnTheReceiptWithItsDish() = runBlocking {
        val basket = pancakesWithOatMilkPicked()
        awaitValue(basket.receiptEventLiveData)
        val line = receipts.getReceiptContainer(basket.receiptContainer!!.id)!!.receipt.items.single()
        assertEquals(11L to listOf(13L), line.nomenclatureId to line.analogueList!!.map { it.nomenclatureId })
    }

    /** A dish with an analogue and a modifier: the analogue picked, then the modifier; the dish's line keeps the analogue. */
    @Test
    fun analoguePickedBeforeTheModifiersStaysOnItsDish() = runBlocking {
        val basket = pancakesWithOatMilkPicked(CompositeGoodEntity(14, 11, CompositeType.MODIFIER, BigDecimal.ONE, null, null))
        val modifiers = awaitValue(basket.selectedFeatureLiveData)!!.getContentIfNotHandled()!!
        val choice = ModifiersViewModel(userContext, goods, ContractorActivityFilter(context, userContext, db.contractorDao()),
            GoodsRepository(context, userContext, db.compositeGoodDao(), db.goodDao()),
            SavedStateHandle(mapOf("data" to modifiers.toJson(), "receiptType" to ReceiptType.SALE)))
        choice.modifierQuantities[14L] = BigDecimal.ONE
        basket.selectModifiersCoroutine(gson.fromJson(choice.serialize(), NomenclatureRepository.ModifierResponseData::class.java), basket.receiptContainer!!)
        val lines = receipts.getReceiptContainer(basket.receiptContainer!!.id)!!.receipt.items
        assertEquals(listOf(11L to listOf(13L), 14L to null), lines.map { it.nomenclatureId to it.analogueList?.map { a -> a.nomenclatureId } })
    }

    /** Pancakes (11) made with milk (12), whose analogue oat milk (13) is picked on the analogue screen and handed to the basket. */
    private suspend fun pancakesWithOatMilkPicked(vararg more: CompositeGoodEntity): ReceiptsRetailViewModel {
        listOf(11L to "Pancakes", 12L to "Milk", 13L to "Oat milk", 14L to "Jam").forEach { (id, name) ->
            db.calretecDao().insert(NomenclatureEntity(id = id, organizationId = "org-1", name = name, sellingPrice = BigDecimal("120"),
                type = GoodsType.RECIPE.takeIf { id == 11L }, weighted = false, grouped = false, adultsOnly = false, custom = false,
                container = false, visible = true, focused = false))
        }
        db.compositeGoodDao().insert(CompositeGoodEntity(12, 11, CompositeType.INGREDIENT, BigDecimal("0.2"), null, null))
        db.compositeGoodDao().insert(CompositeGoodEntity(13, 11, CompositeType.ANALOG, BigDecimal("0.2"), 12, null))
        more.forEach { db.compositeGoodDao().insert(it) }
        val basket = retail()
        basket.receiptContainer = receipts.createReceipt(ReceiptType.SALE, "org-1", "to-1")
        basket.onNomenclatureSelected(db.calretecDao().getById(11)!!, null, BigDecimal.ONE)
        val data = awaitValue(basket.analogsLiveData)!!.getContentIfNotHandled()!!
        val choice = AnalogueViewModel(context, userContext, goods, ContractorActivityFilter(context, userContext, db.contractorDao()),
            GoodsRepository(context, userContext, db.compositeGoodDao(), db.goodDao()), db.unitDao(), SavedStateHandle(mapOf("data" to data.toJson())))
        val milk = awaitValue(choice.analogues) { it.isNotEmpty() }!!.single()
        val oatMilk = awaitValue(milk.items) { it.isNotEmpty() }!!.single()
        milk.onAnalogueClick(listOf(oatMilk), oatMilk)
        // what AnalogueFragment's add button hands back as ANALOGUE_RESULT and ReceiptsRetailFragment passes on
        val json = gson.toJson(AnalogueViewModel.AnalogueResultWrapper(choice.idToAnalogs, choice.data.nomenclatureParentId))
        basket.addAnalogs(gson.fromJson(json, AnalogueViewModel.AnalogueResultWrapper::class.java))
        return basket
    }

    /** A marking code is read with the scanner's replacement symbol as the group separator; a code past its expiry date is refused. */
    @Test
    fun expiredMarkingCodeIsRefused() = runBlocking {
        db.calretecDao().insert(NomenclatureEntity(id = 10, organizationId = "org-1", name = "Shoes", sellingPrice = BigDecimal("3000"),
            gtin = "04601234567893", markType = MarkType.SHOES, weighted = false, grouped = false, adultsOnly = false,
            custom = false, container = false, visible = true, focused = false))
        db.replaceSymbolsDao().insertAll(listOf(ReplaceSymbolsEntity("~")))
        val scan = DataMatrixViewModel(context, userContext, goods, organizations, crpt,
            ScannersRepository(retrofit.create(ScannerSettingsApi::class.java), db.scannerDao(), db.scannerSettingStepDao(), db.replaceSymbolsDao(), db.scannerImageDao()),
            prefs, SavedStateHandle(mapOf("data" to goods.createData(db.calretecDao().getById(10)!!, BigDecimal.ONE, false).toJson(),
                "receiptType" to ReceiptType.SALE.toJson())))
        scan.handleBarcodeEvent("0104601234567893215Ab3xYz9Klm0q~17200101")
        assertEquals(context.getString(R.string.error_date_expiration), scan.inputState.prompt)
        assertNull(scan.nomenclatureResult.value)
    }

    /** Multi-scan: a scanned goods item goes on the receipt, the screen shows its name and the quantity now on the receipt, and the basket is told; scanned again, its line's quantity and total grow. */
    @Test
    fun multiScanShowsTheAddedGoodsAndUpdatesTheBasket() = runBlocking {
        db.calretecDao().insert(NomenclatureEntity(id = 9, organizationId = "org-1", barcode = "4601234567893", name = "Milk",
            sellingPrice = BigDecimal("80"), markType = MarkType.UNKNOWN, weighted = false, grouped = false, adultsOnly = false,
            custom = false, container = false, visible = true, focused = false))
        val receipt = receipts.createReceipt(ReceiptType.SALE, "org-1", "to-1")
        val scan = ReceiptElreLiaBarcodeViewModel(context, userContext, goods, organizations, crpt, receipts, MsposRepository(context, logger),
            SavedStateHandle(mapOf("receiptType" to ReceiptType.SALE)))
        scan.handleScannerResult(receipt, "4601234567893\n", arrayListOf(), NavController(context))
        assertEquals(receipt.id, awaitValue(scan.scanStateLiveData)!!.receipt.id)
        assertEquals("Milk", scan.lookupState.barcode)
        assertEquals(listOf(9L), receipts.getReceiptContainer(receipt.id)!!.receipt.items.map { it.nomenclatureId })
        for (n in 2..3) {
            scan.handleScannerResult(receipts.getReceiptContainer(receipt.id), "4601234567893\n", arrayListOf(), NavController(context))
            StartPath.waitFor("$n milks") { runBlocking { receipts.getReceiptContainer(receipt.id) }!!.receipt.takeIf { it.items.single().quantity.toInt() == n } }
        }
        assertEquals(0, BigDecimal("240").compareTo(receipts.getReceiptContainer(receipt.id)!!.receipt.total))
    }

    /** Goods scan screen: scanned goods that carry a status (as synced) go on the receipt. */
    @Test
    fun scannedGoodsWithAStatusGoOnTheReceipt() = runBlocking {
        db.calretecDao().insert(NomenclatureEntity(id = 10, organizationId = "org-1", barcode = "4601234567886", name = "Kefir",
            sellingPrice = BigDecimal("70"), markType = MarkType.UNKNOWN, status = NomenclatureStatus.DEFAULT, weighted = false, grouped = false,
            adultsOnly = false, custom = false, container = false, visible = true, focused = false))
        val receipt = receipts.createReceipt(ReceiptType.SALE, "org-1", "to-1")
        val scan = ReceiptElreLiaBarcodeViewModel(context, userContext, goods, organizations, crpt, receipts, MsposRepository(context, logger),
            SavedStateHandle(mapOf("receiptType" to ReceiptType.SALE)))
        scan.handleScannerResult(receipt, "4601234567886\n", arrayListOf(), NavController(context))
        assertEquals(receipt.id, awaitValue(scan.scanStateLiveData)!!.receipt.id)
        assertEquals(listOf(10L), receipts.getReceiptContainer(receipt.id)!!.receipt.items.map { it.nomenclatureId })
    }

    /** Goods scan screen: an item whose selling price is 0.00 is handed on for its price, not counted in at a zero price. */
    @Test
    fun scannedItemPricedZeroWithDecimalsIsHandedOnForItsPrice() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val scan = CalretecScanViewModel(context, SavedStateHandle(mapOf("evneVexId" to "to-1", "organizationId" to "org-1")), goods,
            MsposRepository(context, logger), userContext)
        scan.addNomenclature(NomenclatureEntity(id = 9, organizationId = "org-1", name = "Gift bag", sellingPrice = BigDecimal("0.00"),
            markType = MarkType.UNKNOWN, weighted = false, grouped = false, adultsOnly = false, custom = false, container = false, visible = true, focused = false))
        assertEquals(9L, awaitValue(scan.updatedNomenclature)?.content?.nomenclatureId)
        assertTrue(scan.scannedCalretec.isEmpty())
    }

    /** Multi-scan: weighed goods scanned by a plain barcode open the weight screen, marked goods the marking-code screen. */
    @Test
    fun multiScanOpensTheWeightAndMarkingScreens() = runBlocking {
        db.calretecDao().insert(NomenclatureEntity(id = 6, organizationId = "org-1", barcode = "2000000000060", name = "Cheese", sellingPrice = BigDecimal("400"), markType = MarkType.UNKNOWN,
            weighted = true, grouped = false, adultsOnly = false, custom = false, container = false, visible = true, focused = false))
        db.calretecDao().insert(NomenclatureEntity(id = 10, organizationId = "org-1", barcode = "4601234567893", name = "Shoes", sellingPrice = BigDecimal("3000"),
            gtin = "04601234567893", markType = MarkType.SHOES, weighted = false, grouped = false, adultsOnly = false,
            custom = false, container = false, visible = true, focused = false))
        userContext.permissions = BigInteger.ZERO.setBit(Permission.GTIN.code)
        val receipt = receipts.createReceipt(ReceiptType.SALE, "org-1", "to-1")
        val scan = ReceiptElreLiaBarcodeViewModel(context, userContext, goods, organizations, crpt, receipts, MsposRepository(context, logger),
            SavedStateHandle(mapOf("receiptType" to ReceiptType.SALE)))
        val opened = mutableListOf<NavDirections>()
        val nav = object : NavController(context) { override fun navigate(directions: NavDirections) { opened += directions } }
        for (code in listOf("2000000000060\n", "4601234567893\n")) {
            val before = opened.size
            scan.handleScannerResult(receipt, code, arrayListOf(), nav)
            repeat(300) { if (opened.size == before) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        }
        assertEquals(listOf(R.id.action_receiptElreLiaBarcodeFragment_to_weightFragment, R.id.action_receiptElreLiaBarcodeFragment_to_dataMatrixFragment),
            opened.map { it.actionId })
        assertEquals(receipt.id, opened[0].arguments.getSerializable("receiptId"))
        assertTrue(opened[1].arguments.getBoolean("openedFromElreLia"))
        assertTrue(receipts.getReceiptContainer(receipt.id)!!.receipt.items.isEmpty())
    }

    /** A line deleted from the basket (the line's menu) leaves the receipt. */
    @Test
    fun deletedLineLeavesTheReceipt() = runBlocking {
        val receipt = receiptWithTea(1)
        goods.addNomenclature(db.calretecDao().getById(5), ReceiptType.SALE, receipt, BigDecimal.ONE, price = BigDecimal("95"), foundEvent = {})
        val basket = retail()
        basket.receiptContainer = receipts.getReceiptContainer(receipt.id)
        basket.`deleteReceiptItem$lambda$0`(basket.receiptContainer!!.receipt.items.first())
        assertEquals(listOf(0), receipts.getReceiptContainer(receipt.id)!!.receipt.items.map { it.price.compareTo(BigDecimal("95")) })
    }

    /** An empty price typed for a receipt line is refused. */
    @Test
    fun emptyPriceOfALineIsRefused() = runBlocking {
        val receipt = receiptWithTea(1)
        val edit = ReceiptItemEditViewModel(
            context, userContext, receipts, ContractorActivityFilter(context, userContext, db.contractorDao()), goods,
            GoodsRepository(context, userContext, db.compositeGoodDao(), db.goodDao()), actionsCache, prefs,
            SavedStateHandle(mapOf("receiptId" to receipt.id, "receiptItem" to receipt.receipt.items.single(), "receiptType" to ReceiptType.SALE))
        )
        awaitValue(edit.update)
        edit.viewModel.price = ""
        edit.save(View(context))
        assertEquals(context.getString(R.string.field_empty_error), edit.viewModel.priceError)
    }

    /**
     * On the screens: a tap on Tea's line in the basket opens the line's screen; an empty price is refused with its
     * field's error; the price and quantity typed there are stored on the line, with the line's and the receipt's totals the basket shows,
     * and the receipt stays stored with that total after the basket is shown again.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun lineEditedOnItsScreenKeepsTheTypedPriceAndQuantity() = StartPath.onTheMainScreen { activity, _ ->
        StartPath.teaInTheBasket(activity)
        val receipt = activity.mainViewModel.sessionStatus.value!!.container.id
        StartPath.basketLine(activity).root.performClick()
        // The scan button shows its sign to a finger, which opens the camera scan screen.
        DataBindingUtil.getBinding<ReceiptItemEditBinding>(StartPath.waitForScreen<ReceiptItemEditFragment>(activity).requireView())!!.scanButton.let { scan ->
            StartPath.waitFor("the line's screen laid out") { scan.takeIf { it.isLaidOut && !it.isLayoutRequested } }
            scan.requestRectangleOnScreen(Rect(0, 0, scan.width, scan.height), true)
            signShownToAFinger(activity, scan, "job20-line-scan-button")
            StartPath.tap(activity, scan)
        }
        StartPath.waitForScreen<ScanBarcodeFragment>(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        val form = DataBindingUtil.getBinding<ReceiptItemEditBinding>(StartPath.waitForScreen<ReceiptItemEditFragment>(activity).requireView())!!
        StartPath.waitFor("the line's price") { form.priceInput.text.takeIf { it.isNotEmpty() } }
        form.priceInput.setText("")
        form.addButton.performClick()
        StartPath.waitFor("the price's error") { form.priceLayout.error?.takeIf { it == activity.getString(R.string.field_empty_error) } }
        form.priceInput.setText("80,00")
        form.quantityInput.setText("3")
        form.addButton.requestRectangleOnScreen(Rect(0, 0, form.addButton.width, form.addButton.height), true)
        StartPath.tap(activity, form.addButton)
        val stored = StartPath.waitFor("the edited line") { runBlocking { appDb().receiptDao().findById(receipt) }!!.receipt
            .takeIf { it.items.single().quantity.compareTo(BigDecimal("3")) == 0 } }
        assertEquals(0, BigDecimal("80").compareTo(stored.items.single().price))
        assertEquals(listOf(0, 0), listOf(stored.items.single().total, stored.total).map { BigDecimal("240").compareTo(it) })
        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        StartPath.waitFor("the basket's 240,00") { StartPath.visibleTexts(activity.window.decorView).firstOrNull { "240,00" in it } }
        // the basket shown again stores no older total over the edit's: the stored receipt keeps the screen's 240 once all is done
        StartPath.backgroundWorkEnded()
        assertEquals(0, BigDecimal("240").compareTo(runBlocking { appDb().receiptDao().findById(receipt) }!!.receipt.total))
        StartPath.screenshot(activity, File("target/job20-edited-line.png"))
    }

    /**
     * On the screens: the basket page's discount button opens the discount screen; 10 % typed there and confirmed is stored on
     * the receipt and taken off the amount due (the stored line and receipt totals too); the screen's clear item, confirmed in its question, takes it off again.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun percentDiscountTypedOnTheDiscountScreenIsStoredOnTheReceipt() = StartPath.onTheMainScreen(seed = { backend, org -> backend.seed(StringReader("""{"collections": {"loyalties_v2": [{"id": 9,
        "organizationId": "$org", "name": "Friends", "type": "DISCOUNT", "status": "ACTIVE", "regexp": "777\\d+", "autoGenerate": false, "offline": false,
        "config": {"cardOnceUsage": false, "multipleUsage": true, "discountType": "PERCENT", "discountValue": 10, "smsConfirmation": false}}]}}""")) }) { activity, _ ->
        val basket = StartPath.teaInTheBasket(activity)
        val id = activity.mainViewModel.sessionStatus.value!!.container.id
        // the page's discount button shows its sign, of a finger's size, over neither Tea's line, the add button nor the pay bar
        val button = StartPath.waitForView(activity, R.id.image_receipt_discount)
        val line = StartPath.basketLine(activity).root
        StartPath.tappableClearOf(activity, button, line, StartPath.waitForView(activity, R.id.addButton), basket.binding.nextButton)
        assertNotNull((button as ImageView).drawable)
        StartPath.screenshot(activity, File("target/job21-basket-buttons.png"))
        StartPath.tap(activity, button)
        val discount = StartPath.waitForScreen<ReceiptDiscountFragment>(activity)
        StartPath.waitFor("the discount screen's receipt") { discount.viewModel.items }
        discount.binding.amountEdit.setText("10")
        discount.binding.confirmButton.performClick()
        val stored = StartPath.waitFor("the discount") { runBlocking { appDb().receiptDao().findById(id) }!!.receipt.takeIf { it.discount != null } }
        assertEquals(DiscountType.PERCENT, stored.discountType)
        assertEquals(0, BigDecimal("10").compareTo(stored.discount))
        assertEquals(0, BigDecimal("81").compareTo(stored.totalWithDiscount()))
        assertEquals(listOf(0, 0), listOf(stored.items.single().total, stored.total).map { BigDecimal("81").compareTo(it) })
        StartPath.tap(activity, StartPath.waitForView(activity, R.id.image_receipt_discount))
        StartPath.waitFor("the discount screen's receipt") { StartPath.waitForScreen<ReceiptDiscountFragment>(activity).viewModel.items }
        val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
        StartPath.waitFor("the clear item") { menu.findItem(R.id.menu_item_clear) }
        menu.performIdentifierAction(R.id.menu_item_clear, 0)
        StartPath.waitFor("the question") { ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.positiveButton)?.takeIf { it.isShown } }.performClick()
        StartPath.waitFor<Any>("the discount cleared") { runBlocking { appDb().receiptDao().findById(id) }!!.receipt.takeIf { it.discount == null && BigDecimal("90").compareTo(it.totalWithDiscount()) == 0 } }
        // two loyalty cards typed on the scan screen that the discount screen's loyalty button opens are listed there
        StartPath.tap(activity, StartPath.waitForView(activity, R.id.image_receipt_discount))
        for (card in listOf("7770001", "7770002")) {
            StartPath.waitFor("the discount screen's receipt") { StartPath.waitForScreen<ReceiptDiscountFragment>(activity).takeIf { it.viewModel.items != null } }.binding.cancelButton.performClick()
            val scan = DataBindingUtil.getBinding<ScannerBinding>(StartPath.waitForScreen<ScanLoyaltyFragment>(activity).requireView())!!
            scan.codeInput.setText(card)
            scan.confirmButton.performClick()
            StartPath.waitFor("the card $card") { StartPath.waitForScreen<ReceiptDiscountFragment>(activity).viewModel.loyaltyInfoLiveData.value?.cards?.takeIf { card in it } }
        }
        StartPath.rowsApart(StartPath.waitForScreen<ReceiptDiscountFragment>(activity).binding.itemList)
        StartPath.screenshot(activity, File("target/job21-loyalty-cards.png"))
    }

    /**
     * On the screens: on the discount screen, the typed 10 % selected and 5 typed over it is the discount stored on the
     * receipt when confirmed.
     */
    @Test
    @Config(application = App::class)
    fun percentDiscountTypedOverAnEarlierOneIsStoredOnTheReceipt() = StartPath.onTheMainScreen { activity, _ ->
        StartPath.teaInTheBasket(activity)
        val id = activity.mainViewModel.sessionStatus.value!!.container.id
        StartPath.tap(activity, StartPath.waitForView(activity, R.id.image_receipt_discount))
        val discount = StartPath.waitForScreen<ReceiptDiscountFragment>(activity)
        StartPath.waitFor("the discount screen's receipt") { discount.viewModel.items }
        val amount = discount.binding.amountEdit
        amount.setText("10")
        // the whole amount selected and 5 typed over it, as the keyboard puts it in
        amount.text.replace(0, amount.length(), "5")
        assertEquals("5", amount.text.toString())
        discount.binding.confirmButton.performClick()
        val stored = StartPath.waitFor("the discount") { runBlocking { appDb().receiptDao().findById(id) }!!.receipt.takeIf { it.discount != null } }
        assertEquals(0, BigDecimal("5").compareTo(stored.discount))
    }

    /** Taking the loyalty programmes off a receipt whose Tea line a card took 9 off gives the receipt its full 90 back. */
    @Test
    fun receiptTotalIsWholeAgainWhenTheLoyaltiesAreTakenOff() = runBlocking {
        val sale = receiptWithTea(1)
        sale.receipt.items.single().apply { discount = BigDecimal("9"); discountType = DiscountType.SUM; total = BigDecimal("81") }
        sale.receipt.total = BigDecimal("81")
        receipts.saveReceipt(sale)
        receipts.removeLoyalties(sale)
        assertEquals(0, BigDecimal("90").compareTo(receipts.getReceiptContainer(sale.id)!!.receipt.total))
    }

    /** A cash return may not pay back more cash than the sale took. */
    @Test
    fun cashReturnOverWhatTheSaleTookIsRefused() = runBlocking {
        val sale = receiptWithTea(1)
        val refund = receipts.createReturnReceipt(sale, "org-1", "to-1")
        refund.receipt.payments[PaymentType.CASH] = BigDecimal("90")
        receipts.saveReceipt(refund)
        val cash = ZalbeRaPaymentViewModel(receipts, orders, userContext, prefs, context,
            SavedStateHandle(mapOf("id" to refund.id, "receiptType" to ReceiptType.SALE_RETURN)))
        awaitValue(cash.receiptLiveData)
        cash.amountState.errorText = "100"
        cash.processStep()
        assertEquals(context.getString(R.string.cash_payment_amount), awaitValue(cash.errorMessage)?.getContentIfNotHandled())
        assertNull(cash.receiptIdEvents.value)
    }

    /**
     * On the screens: the card method on the payment screen pays Tea's 90 on the Alpha terminal, whose slip finds
     * no printer set up, and the receipt goes on to the KKM emulator with its card payment and the terminal's transaction; then, from the
     * receipts history (synced by its sync item), the receipt's page prints a copy on the emulator and sends it to the
     * e-mail typed on the send screen.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cashierSellsByCardThenPrintsACopyAndEmailsIt() = StartPath.onTheMainScreen(cardAndCash.setBit(Permission.PRINT_RECEIPT_COPY.code)) { activity, _ ->
        alphaTerminalOnScreens()
        val payment = StartPath.teaOnThePaymentScreen(activity)
        StartPath.waitFor("the card method") { payment.binding.secondList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val sale = StartPath.closedReceipt(payment.viewModel.receiptId)
        assertEquals(0, BigDecimal("90").compareTo(sale.receipt.payments[PaymentType.CARD]))
        assertEquals(OperationStatus.SUCCESS, sale.transactionInfo?.status)
        assertEquals(0, BigDecimal("90").compareTo(sale.obvimexInfo!!.fiscalInfo!!.amount))

        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
        val history = (StartPath.openFromDrawer<ReceiptsFragment>(activity, R.id.receiptsFragment).binding as FragmentReceiptsBindingImpl).recyclerView
        menu.performIdentifierAction(R.id.sync, 0)
        StartPath.waitFor("the synced sale") { runBlocking { appDb().receiptDao().findById(sale.id) }?.syncId }
        StartPath.waitFor("the sale in the history") { history.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val page = StartPath.receiptPage(activity)
        StartPath.waitFor("the receipt page's menu") { menu.findItem(R.id.print_copy) }
        assertTrue(StartPath.visibleTexts(activity.window.decorView).containsAll(listOf(R.string.report_column_kkm, R.string.tax_system, R.string.total).map { context.getString(it) }))
        StartPath.screenshot(activity, File("target/job31-receipt-page.png"))
        page.requireView().scrollBy(0, 10_000)
        StartPath.screenshot(activity, File("target/job31-receipt-page-end.png"))
        menu.performIdentifierAction(R.id.print_copy, 0)
        // The emulator prints no copies (canPrint is false): the copy goes to the printers, and the dialog closes.
        val copy = StartPath.waitForScreen<AlroDorDialog>(activity)
        StartPath.waitFor("the copy printed") { copy.takeIf { !it.isAdded } }
        assertEquals(sale.id, copy.viewModel.receiptContainer.id)
        menu.performIdentifierAction(R.id.send_copy_client, 0)
        val sendScreen = StartPath.waitForScreen<ReceiptSendFragment>(activity)
        // Its send needs the receipt it loads.
        StartPath.waitFor<Any>("the receipt to send") { runCatching { ViewModelProvider(sendScreen)[ReceiptSendViewModel::class.java].receiptContainer }.getOrNull() }
        val send = sendScreen.requireView()
        StartPath.firstOf<EditText>(send).setText("buyer@example.com")
        StartPath.firstOf<Button>(send).performClick()
        StartPath.waitForScreen<ReceiptFragment>(activity)
    }

    /** The receipts history marks the latest receipt of each day for its date: sales of 14 March and of 14 April are two days. */
    @Test
    @Config(application = App::class)
    fun receiptsHistoryMarksTheLatestReceiptOfEachDay() = StartPath.onTheMainScreen { activity, _ ->
        val user = ((context as HiltAppBase).generatedComponent() as ApplicationComponent).userContext.get()
        for (month in listOf(2, 3)) runBlocking {
            val receipt = com.melrinia.cashdesk.android.core.kkm.receipt.Receipt(type = ReceiptType.SALE)
            appDb().receiptDao().insertReceipt(ReceiptContainerEntity(uid = receipt.uid, cashierToken = "", cashierFio = "Ivan", status = ReceiptStatus.CLOSED,
                organizationId = user.currentOrganization!!, evneVexId = user.currentTradeOject!!, receipt = receipt, syncStatus = SyncStatus.SYNCED,
                changed = java.util.GregorianCalendar(2026, month, 14, 12, 0).timeInMillis))
        }
        val history = StartPath.openFromDrawer<ReceiptsFragment>(activity, R.id.receiptsFragment).binding.model!!
        val items = StartPath.waitFor("both sales listed") { history.receiptItems.value?.takeIf { it.size == 2 } }
        assertEquals(listOf(true, true), items.map { it.isFirstDate })
    }

    private fun appDb() = ((context as HiltAppBase).generatedComponent() as ApplicationComponent).databaseProvider.get()

    private val cardAndCash = BigInteger.ZERO.setBit(Permission.RECEIPTS_CASH_PAYMENT.code).setBit(Permission.RECEIPTS_CARD_PAYMENT.code)

    /**
     * The Dataphone Alpha terminal set up for the signed-in organisation and linked to its workplace, as the terminal settings store it,
     * over the stood-in bank application (its IPaymentService), which approves every card payment and hands back its slip.
     */
    private fun alphaTerminalOnScreens() = runBlocking {
        val graph = (context as HiltAppBase).generatedComponent() as ApplicationComponent
        val orgId = graph.userContext.get().currentOrganization!!
        assertTrue(AppComponent(graph).workplaceRepositoryProvider.get().createWorkplace(graph.userContext.get(), context))
        val bank = "com.dataphone.paylibservice.alphabank"
        StartPath.standInService(bank, "com.dataphone.paylibservice.aidl.alphabank.IPaymentService", "$bank.PaymentService", object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
                true.also { reply?.writeNoException(); reply?.writeMap(hashMapOf("result_code" to "000", "reference_number" to "R-1")) }
        })
        graph.databaseProvider.get().terminalSettingDao().insert(TerminalSettingEntity(artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.dataphone_alpha",
            isDefault = true, organizationId = orgId, settings = emptyMap(), info = DeviceVendorInfo("Датафон Альфа", "Терминал", "-"),
            workplaceId = graph.databaseProvider.get().workplaceDao().findByOrganizationId(orgId).single().id))
    }

    /** An SBP payment the customer's bank rejects is shown as an error and journaled as failed; the receipt stays unpaid. */
    @Test
    fun sbpPaymentRejectedByTheBankLeavesTheReceiptUnpaid() = runBlocking {
        val (receipt, sbp) = sbpPaymentWithQrShown()
        backend.decideLastSbpQr("REJECTED")
        assertTrue(awaitValue(sbp.errorMessages) != null)
        assertNull(db.receiptDao().findById(receipt.id)!!.transactionInfo)
        val journaled = StartPath.waitFor("the failed payment's journal row") {
            runBlocking { db.kktOperationDao().findByFilters("org-1", arrayOf(KktOperationType.ACCEPTING_PAYMENT), 0, Long.MAX_VALUE) }.singleOrNull()
        }
        assertTrue(journaled.info!!.startsWith("Ошибка"))
    }

    /** The SBP transaction of an online order's payment is registered on the backend and kept with the backend's id. */
    @Test
    fun onlineOrderSbpTransactionIsKeptWithTheBackendsId() = runBlocking {
        val (_, sbp) = sbpPaymentWithQrShown()
        savePaymentEntityCoroutine(false, 42L, sbp, CardPayment("qr-42", 1L, BigDecimal("180"), 1L, "IBANK_SBP", PaymentStatus.NEW, null, false))
        val kept = db.onlineOrderPaymentTransactionDao().getByQrId("qr-42")!!
        assertEquals(42L, kept.containerId)
        assertNotNull(kept.id)
    }

    /** A later report on that transaction (the bank has paid) gives the backend's transaction its final status. */
    @Test
    fun onlineOrderSbpTransactionsFinalStatusReachesTheBackend() = runBlocking {
        val (_, sbp) = sbpPaymentWithQrShown()
        savePaymentEntityCoroutine(false, 42L, sbp, CardPayment("qr-42", 1L, BigDecimal("180"), 1L, "IBANK_SBP", PaymentStatus.NEW, null, false))
        val registered = db.onlineOrderPaymentTransactionDao().getByQrId("qr-42")!!.id!!
        savePaymentEntityCoroutine(false, 42L, sbp, CardPayment("qr-42", 1L, BigDecimal("180"), 1L, "IBANK_SBP", PaymentStatus.SUCCESS, null, false))
        val kept = db.onlineOrderPaymentTransactionDao().getByQrId("qr-42")!!
        assertEquals(listOf(registered, OnlineOrderPaymentTransactionStatus.COMPLETE), listOf(kept.id, kept.status))
        val read = Request.Builder().url(retrofit.baseUrl().resolve("protected/online_orders/transactions/$registered")!!).build()
        val onBackend = retrofit.callFactory().newCall(read).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        assertEquals("COMPLETE", onBackend["status"].asString)
    }

    /** A receipt whose card part (180) goes to the iBank SBP terminal, whose provider URL is the stand-in's; waits for the QR on the screen. */
    private suspend fun sbpPaymentWithQrShown(): Pair<ReceiptContainerEntity, CardPaymentViewModel> {
        val receipt = receiptWithTea(2)
        receipt.receipt.payments[PaymentType.CARD] = BigDecimal("180")
        receipts.saveReceipt(receipt)
        db.terminalSettingDao().insert(TerminalSettingEntity(artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.ibank_sbp",
            isDefault = true, organizationId = "org-1", info = DeviceVendorInfo("iBank СБП", "Терминал", "-"),
            settings = mapOf("SBP_PROVIDER_URL" to "http://127.0.0.1:${backend.port()}/sbp/ibank/", "TOKEN" to "token",
                "DEVICE_ID" to "device-1", "BANK_ACCOUNT" to "40702810000000000001")))
        val sbp = CardPaymentViewModel(
            context, userContext, receipts, devices, organizations, PluginsRepository(retrofit.create(PluginsApi::class.java), logger),
            orders, tradeObjects, RepositoryDependencies(userContext, db.kktOperationDao()), TerminalShiftRepository(db.terminalShiftDao(), logger),
            prefs, logger, SavedStateHandle(mapOf("id" to receipt.id.toString(), "revert" to false, "cancel" to false))
        )
        startPaymentCoroutine(sbp, false, Robolectric.buildActivity(Activity::class.java).setup().get())
        repeat(500) { if (sbp.viewState.qrCode == null) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertTrue(sbp.viewState.qrCode != null)
        return receipt to sbp
    }

    /**
     * On the screens: the mixed method takes 50 typed as cash and 40 as card; the card part is paid on the Alpha terminal
     * picked from the list, its slip printed on the printer emulator after the slip wait (never set: its default), and the receipt
     * goes on to the KKM emulator with both parts.
     */
    @Test
    @Config(application = App::class)
    fun cashierSellsPartlyInCashAndPartlyByCard() = StartPath.onTheMainScreen(cardAndCash, { _, org -> runBlocking { appDb().printerSettingDao().insert(
        PrinterSettingEntity(artifactId = "com.melrinia.cashdesk.desktop.plugin.printer.emulator", isDefault = true, organizationId = org,
            settings = emptyMap(), info = DeviceVendorInfo("emulator", "Эмулятор принтера", null))) } }) { activity, _ ->
        alphaTerminalOnScreens()
        val payment = StartPath.teaOnThePaymentScreen(activity)
        StartPath.waitFor("the mixed method") { payment.binding.thirdList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val screen = StartPath.waitForScreen<DraveRenFragment>(activity)
        StartPath.waitFor("the receipt") { screen.viewModel.receiptContainerEvent.value }
        val mixed = screen.binding
        mixed.etCashAmount.setText("50")
        mixed.etCashlessAmount.setText("40")
        mixed.clearButton.performClick()
        val terminals = StartPath.waitForScreen<ChooseTerminalListDialog>(activity).binding.itemList
        StartPath.waitFor("the terminal") { terminals.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val sale = StartPath.closedReceipt(payment.viewModel.receiptId)
        assertEquals(0, BigDecimal("50").compareTo(sale.receipt.payments[PaymentType.CASH]))
        assertEquals(0, BigDecimal("40").compareTo(sale.receipt.payments[PaymentType.CARD]))
        assertEquals(OperationStatus.SUCCESS, sale.transactionInfo?.status)
    }

    /** A refund confirmed on a payment screen makes the receipt's return and opens the return receipts. */
    @Test
    fun refundConfirmedOnThePaymentScreenMakesTheReturn() = runBlocking {
        val receipt = receiptWithTea(1)
        val mixed = DraveRenViewModel(receipts, orders, devices, prefs, userContext, context,
            SavedStateHandle(mapOf("id" to receipt.id, "receiptType" to ReceiptType.SALE)))
        awaitValue(mixed.receiptContainerEvent)
        mixed.returnReceipt()
        assertEquals(ReceiptType.SALE_RETURN, awaitValue(mixed.receiptTypeEvent)!!.getContentIfNotHandled())
        assertEquals(receipt.uid, receipts.loadReceipts(ReceiptType.SALE_RETURN, "org-1", "to-1").single().mainReceiptId)
    }

    /** An instalment order for a total under the provider's minimum is refused. */
    @Test
    fun instalmentOrderUnderTheMinimumIsRefused() = runBlocking {
        val valvotra = ValvotraRepository(context, userContext, retrofit.create(ValvotraApi::class.java), db.organizationPropertyDao(),
            db.valvotraOrderDao(), db.receiptDao(), prefs)
        val small = EvriLioViewModel(context, valvotra, receipts, userContext, prefs, SavedStateHandle(mapOf("total" to BigDecimal("100"))))
        assertEquals(context.getString(R.string.valvotra_error_small_amount), awaitValue(small.errorMessage)?.getContentIfNotHandled())
    }

    /**
     * A KKM that refuses the receipt (none configured) gives the screen its error; the screen shows it and can be
     * cancelled, the receipt stays open and unfiscalised, and the retry button hands it to the KKM again.
     */
    @Test
    fun receiptTheKkmRefusesStaysOpenAndIsHandedToItAgainOnRetry() = runBlocking {
        val sale = receiptWithTea(1)
        val obvimex = obvimex(sale)
        val toRegister = awaitValue(obvimex.sendReceipt)!!.getContentIfNotHandled()!!

        obvimex.sendReceipt(toRegister, kkmService(), unusedMain())

        val refused = awaitValue(obvimex.errorEvent)!!.getContentIfNotHandled()!!.error.message!!
        assertEquals(context.getString(R.string.kkm_error_not_configured), refused)
        // What ObvimexFragment's error observer does with it.
        obvimex.error(refused)
        assertEquals(refused, awaitValue(obvimex.errorSnack)!!.getContentIfNotHandled()!!.message)
        assertTrue(obvimex.progress.canCancel)
        assertFalse(obvimex.progress.processing)
        val open = db.receiptDao().findById(sale.id)!!
        assertNull(open.obvimexInfo)
        assertFalse(open.status == ReceiptStatus.CLOSED)

        obvimex.start()
        assertEquals(sale.id, awaitValue(obvimex.sendReceipt)!!.getContentIfNotHandled()!!.id)
    }

    private fun obvimex(sale: ReceiptContainerEntity) = ObvimexViewModel(
        context, userContext, receipts, organizations, tradeObjects, UtmRepository(db.utmDao(), goods, logger), goods,
        TransactionRepository(db.transactionDao(), logger), db.workplaceDao(), orders, sessions(),
        ReceiptTemplatePictureSource(db.receiptTemplateDao(), db.receiptTemplatePictureDao(), userContext), prefs,
        RepositoryDependencies(userContext, db.kktOperationDao()), logger,
        SavedStateHandle(mapOf("id" to sale.id, "receiptType" to ReceiptType.SALE))
    )

    private fun kkmService() =
        (Robolectric.buildService(KkmService::class.java).create().startCommand(0, 1).get().onBind(Intent()) as KkmService.LocalBinder).getService()

    /** The screen hands over the activity's MainViewModel, which only schedules the shift-close alarm (off here). */
    private fun unusedMain() = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        .let { it.javaClass.getMethod("allocateInstance", Class::class.java).invoke(it, MainViewModel::class.java) as MainViewModel }

    /**
     * On the screens: the payment screen's "without change" method takes Tea's 90 in cash as it is; with
     * the workplace set to ask, the cashier answers "yes" to the print question, and the sale goes to the KKM emulator
     * to be fiscalised and printed. The next Tea, its 90 typed as prepayment, is paid by the Pay bar and fiscalised the same way.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cashierSellsForCashWithoutChange() = StartPath.onTheMainScreen(
        BigInteger.ZERO.setBit(Permission.RECEIPTS_CASH_PAYMENT.code).setBit(Permission.RECEIPTS_PREPAY_PAYMENT.code)) { activity, _ ->
        ((context as HiltAppBase).generatedComponent() as ApplicationComponent).preferencesProvider.get().putString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO, "3")
        val payment = StartPath.teaOnThePaymentScreen(activity)
        // The tax system, scrolled to, shows above the Pay bar, not under it.
        val tax = StartPath.waitFor("the tax system") { payment.binding.notesLayout.takeIf { payment.binding.notesInput.text!!.isNotEmpty() } }
        tax.requestRectangleOnScreen(Rect(0, 0, tax.width, tax.height), true)
        StartPath.waitFor("the bar laid out") { payment.binding.submitButton.takeIf { it.isLaidOut && !it.isLayoutRequested } }
        val shot = BitmapFactory.decodeFile(StartPath.screenshot(activity, File("target/job24-payment-screen.png")).path)
        val box = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        val (field, bar) = listOf(tax, payment.binding.submitButton).map(box)
        assertFalse("$field $bar", Rect.intersects(field, bar))
        // The bar's colour is told apart from the field's box (the same grey made the bar read as lying over the field).
        val (fieldColour, barColour) = listOf(field, bar).map { shot.getPixel(it.right - 8, it.centerY()) }
        assertTrue(listOf(16, 8, 0).sumOf { abs((fieldColour shr it and 255) - (barColour shr it and 255)) } > 64)
        StartPath.waitFor("the without-change method") { payment.binding.firstList.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        StartPath.waitForScreen<PrintReceiptDialog>(activity).let { StartPath.tap(it, it.binding.titleText) }
        val sale = StartPath.closedReceipt(payment.viewModel.receiptId)
        assertTrue(sale.receipt.printFlag)
        assertEquals(0, BigDecimal("90").compareTo(sale.receipt.payments[PaymentType.CASH]))
        assertEquals(0, BigDecimal.ZERO.compareTo(sale.receipt.change))
        assertEquals(0, BigDecimal("90").compareTo(sale.obvimexInfo!!.fiscalInfo!!.amount))

        // The next Tea paid with its 90 typed as prepayment: the Pay bar closes it (fiscalised), and the screen moves on to the basket.
        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        val basketReceipt = { activity.mainViewModel.sessionStatus.value?.container }
        StartPath.waitFor("the next receipt in the basket") { basketReceipt()?.takeIf { it.id != sale.id } }
        StartPath.pickInTheCatalogue(activity, "Tea")
        StartPath.waitFor("Tea on the next receipt") { basketReceipt()?.takeIf { it.id != sale.id && it.receipt.items.isNotEmpty() } }
        activity.onBackPressedDispatcher.onBackPressed()
        StartPath.tap(activity, StartPath.waitForScreen<ReceiptsRetailFragment>(activity).binding.nextButton)
        val prepay = StartPath.waitForScreen<EvriTorV2Fragment>(activity)
        StartPath.waitFor("the tax system") { prepay.binding.notesInput.text!!.takeIf { it.isNotEmpty() } }
        prepay.binding.fourthInput.setText("90")
        val payBar = StartPath.waitFor("the Pay bar enabled") { prepay.binding.submitButton.takeIf { it.isEnabled } }
        StartPath.screenshot(activity, File("target/job23-prepayment-typed.png"))
        StartPath.tap(activity, payBar)
        StartPath.waitForScreen<PrintReceiptDialog>(activity).let { StartPath.tap(it, it.binding.titleText) }
        val prepaid = StartPath.closedReceipt(prepay.viewModel.receiptId)
        assertEquals(0, BigDecimal("90").compareTo(prepaid.receipt.payments[PaymentType.PREPAY]))
        assertEquals(0, BigDecimal("90").compareTo(prepaid.obvimexInfo!!.fiscalInfo!!.amount))
        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        StartPath.waitFor("a new receipt in the basket") { basketReceipt()?.takeIf { it.id != prepaid.id && it.receipt.items.isEmpty() } }
        StartPath.screenshot(activity, File("target/job23-prepaid-basket.png"))
    }

    /**
     * On the screens: the iBank SBP terminal linked to the workplace is the payment screen's link method; its QR
     * for Tea's 90 is shown on the card screen. The customer's bank rejects the first QR: back leaves the card screen for
     * the basket, whose pay button opens the methods again; once the bank accepts the second QR, the receipt goes on to
     * the KKM emulator with the SBP transaction.
     */
    @Test
    @Config(application = App::class)
    fun cashierSellsBySbpQr() = StartPath.onTheMainScreen(cardAndCash) { activity, backend ->
        val graph = (context as HiltAppBase).generatedComponent() as ApplicationComponent
        val orgId = graph.userContext.get().currentOrganization!!
        runBlocking {
            assertTrue(AppComponent(graph).workplaceRepositoryProvider.get().createWorkplace(graph.userContext.get(), context))
            appDb().terminalSettingDao().insert(TerminalSettingEntity(artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.ibank_sbp",
                isDefault = true, organizationId = orgId, info = DeviceVendorInfo("iBank СБП", "Терминал", "-"),
                workplaceId = appDb().workplaceDao().findByOrganizationId(orgId).single().id,
                settings = mapOf("SBP_PROVIDER_URL" to "http://127.0.0.1:${backend.port()}/sbp/ibank/", "TOKEN" to "token",
                    "DEVICE_ID" to "device-1", "BANK_ACCOUNT" to "40702810000000000001")))
        }
        fun qrShown(payment: EvriTorV2Fragment): CardPaymentFragment {
            StartPath.waitFor("the SBP method") { payment.binding.secondList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
            return StartPath.waitForScreen<CardPaymentFragment>(activity).also { card -> StartPath.waitFor<Any>("the QR") { card.viewModel.viewState.qrCode } }
        }
        val refused = qrShown(StartPath.teaOnThePaymentScreen(activity))
        backend.decideLastSbpQr("REJECTED")
        StartPath.waitFor("the refusal") { refused.viewModel.errorMessages.value }
        activity.onBackPressedDispatcher.onBackPressed()
        StartPath.waitForScreen<ReceiptsRetailFragment>(activity).binding.nextButton.performClick()
        val payment = StartPath.waitForScreen<EvriTorV2Fragment>(activity)
        qrShown(payment)
        assertEquals(0, BigDecimal("90").compareTo(BigDecimal(backend.decideLastSbpQr("ACCEPTED"))))
        val sale = closedAsTheClockMoves(payment.viewModel.receiptId)
        assertEquals(CardTerminalProvider.IBANK_SBP, sale.transactionInfo!!.cardTerminalProvider)
        assertEquals(OperationStatus.SUCCESS, sale.transactionInfo!!.status)
        assertEquals(0, BigDecimal("90").compareTo(sale.receipt.payments[PaymentType.CARD]))
        assertEquals(0, BigDecimal("90").compareTo(sale.obvimexInfo!!.fiscalInfo!!.amount))
    }

    /**
     * On the screens: with the BNPL plugin connected, the payment screen's instalment method makes the order for
     * the 500 total and shows its QR; once the customer's instalments are approved and paid (COMPLETED), the order's
     * status dialog hands the receipt to the KKM emulator with the order. Then a return of Tea for 500, opened from the
     * drawer's receipt group and paid by the instalment method, opens the refund dialog: the order's number typed there
     * is found, the comment typed on the next step goes with the refund to the plugin, and the return goes on to the
     * KKM emulator with the order.
     */
    @Test
    @Config(application = App::class)
    fun cashierSellsInInstalmentsAndRefundsThem() = StartPath.onTheMainScreen { activity, backend ->
        val payment = instalmentOrderShown(activity).first
        assertEquals(0, BigDecimal("500").compareTo(BigDecimal(backend.decideLastValvotraOrder("COMPLETED"))))
        // The screens ask for the order's status every 3 s and wait 5 s on the paid one.
        val sale = closedAsTheClockMoves(payment.viewModel.receiptId)
        assertEquals(ValvotraOrderStatus.COMPLETED, valvotraOrder(sale.valvotraOrderId!!).status)
        assertEquals(0, BigDecimal("500").compareTo(sale.receipt.payments[PaymentType.CARD]))
        assertEquals(0, BigDecimal("500").compareTo(sale.obvimexInfo!!.fiscalInfo!!.amount))

        activity.binding.expandableList.expandGroup(2)
        activity.binding.expandableList.performItemClick(null, 4, 4)
        StartPath.waitFor("the return receipt") { activity.mainViewModel.sessionStatus.value?.container?.takeIf { it.receipt.type == ReceiptType.SALE_RETURN } }
        val returnPayment = StartPath.teaOnThePaymentScreen(activity, "500")
        StartPath.waitFor("the instalment method") { returnPayment.binding.thirdList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val refund = DataBindingUtil.getBinding<DialogValvotraOrderRefundBindingImpl>(StartPath.waitForScreen<ValvotraOrderRefundDialogFragment>(activity).requireView())!!
        StartPath.waitFor("the continue button") { refund.primaryButton.takeIf { it.text == context.getString(R.string.cntinue) } }
        refund.secondEditText.setText(sale.valvotraOrderId)
        refund.primaryButton.performClick()
        StartPath.waitFor("the comment field") { refund.firstEditText.takeIf { it.visibility == View.VISIBLE } }.setText("Returned")
        refund.primaryButton.performClick()
        val returned = closedAsTheClockMoves(returnPayment.viewModel.receiptId)
        assertEquals(sale.valvotraOrderId, returned.valvotraOrderId)
        assertEquals(ValvotraOrderStatus.REFUNDED, valvotraOrder(sale.valvotraOrderId!!).status)
        assertEquals(0, BigDecimal("500").compareTo(valvotraOrder(sale.valvotraOrderId!!).refundAmount))
        assertEquals(0, BigDecimal("500").compareTo(returned.obvimexInfo!!.fiscalInfo!!.amount))
    }

    /**
     * On the screens: while the BNPL provider scores the customer, the order's status dialog offers to cancel the
     * instalments; its cancel button asks to interrupt them, interrupting cancels the order on the plugin, and the close
     * button returns to the basket with the sale still open.
     */
    @Test
    @Config(application = App::class)
    fun cashierCancelsTheInstalmentsWhileTheCustomerIsScored() = StartPath.onTheMainScreen { activity, backend ->
        val (payment, scan) = instalmentOrderShown(activity)
        backend.decideLastValvotraOrder("SCORING")
        val status = asTheClockMoves("the order's status dialog") {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<ValvotraOrderInfoDialogFragment>().firstOrNull { it.isResumed && it.view != null }
        }
        val buttons = DataBindingUtil.getBinding<DialogValvotraOrderInfoBindingImpl>(status.requireView())!!
        StartPath.waitFor("the cancel button") { buttons.secondaryButton.takeIf { it.text == context.getString(R.string.cancel_installment_plan) } }.performClick()
        StartPath.waitFor("the interrupt button") { buttons.secondaryButton.takeIf { it.text == context.getString(R.string.interrupt) } }.performClick()
        StartPath.waitFor("the cancelled order") { valvotraOrder(scan.viewModel.valvotraOrderEntity.id).takeIf { it.status == ValvotraOrderStatus.CANCELLED } }
        StartPath.waitFor("the close button") { buttons.primaryButton.takeIf { it.visibility == View.VISIBLE && it.text == context.getString(R.string.close) } }.performClick()
        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        assertFalse(runBlocking { appDb().receiptDao().findById(payment.viewModel.receiptId) }!!.status == ReceiptStatus.CLOSED)
    }

    /**
     * With the BNPL plugin connected for the signed-in organisation (as the plugin's settings store it), Tea for 500 is
     * paid by the payment screen's instalment method until the order's QR shows; answers the payment and QR screens.
     */
    private fun instalmentOrderShown(activity: MainActivity): Pair<EvriTorV2Fragment, EvriLioFragment> {
        runBlocking {
            val orgId = ((context as HiltAppBase).generatedComponent() as ApplicationComponent).userContext.get().currentOrganization!!
            appDb().organizationPropertyDao().insertProperty(OrganizationPropertyEntity(organizationId = orgId,
                propertyName = OrganizationProperty.PropertyName.VALVOTRA_PLUGIN.name, propertyValue = """{"valid":"true","login":"shop-1"}"""))
        }
        val payment = StartPath.teaOnThePaymentScreen(activity, "500")
        StartPath.waitFor("the instalment method") { payment.binding.thirdList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val scan = StartPath.waitForScreen<EvriLioFragment>(activity)
        StartPath.waitFor("the order's QR") { scan.viewModel.uiState.bitmap }
        return payment to scan
    }

    private fun valvotraOrder(id: String) = runBlocking { appDb().valvotraOrderDao().getOrderById(id) }!!

    /** Runs the main looper with its clock moving on (the screens' status polls wait on it) until [found] gives a value. */
    private fun <T : Any> asTheClockMoves(what: String, found: () -> T?) = StartPath.waitFor(what, 60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        found()
    }

    /** Runs the main looper with its clock moving on until receipt [id] is closed. */
    private fun closedAsTheClockMoves(id: Long) = asTheClockMoves("the fiscalised receipt") {
        runBlocking { appDb().receiptDao().findById(id) }?.takeIf { it.status == ReceiptStatus.CLOSED }
    }

    /**
     * On the screens: with the workplace set to ask both, the cashier pays 100 for Tea's 90 with the cash screen's pay
     * button, answers "not now" to the fiscalisation question and "no" to the print question; the sale is kept unfiscalised and sent
     * to the backend as such. In the receipts history, filtered to the synced receipts (the filter screen's ready box unticked), it
     * shows; the search field finds it by its total (and nothing by another), and its page's fiscalise item fiscalises it later on the
     * KKM emulator; synced, the backend's copy takes its fiscal data. Deleted here as synced, it is found again on the backend by the
     * server search (the search field's server-search button) with its FD number, and a finger on it opens its page from the backend,
     * which shows its tax system as the stored sale's page did.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun saleKeptUnfiscalisedIsFoundInTheHistoryByItsTotalAndFiscalisedLater() = StartPath.onTheMainScreen(
        BigInteger.ZERO.setBit(Permission.RECEIPTS_CASH_PAYMENT.code).setBit(Permission.RECEIPTS_REMOVE.code)) { activity, _ ->
        val graph = (context as HiltAppBase).generatedComponent() as ApplicationComponent
        val prefs = graph.preferencesProvider.get()
        prefs.putString(StringPref.RECEIPTS_OBVIMEX, "3")
        prefs.putString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO, "3")
        val payment = StartPath.teaOnThePaymentScreen(activity)
        StartPath.waitFor("the cash method") { payment.binding.firstList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val cash = StartPath.waitForScreen<ZalbeRaPaymentFragment>(activity).binding as FragmentPaymentRetailCashBindingImpl
        StartPath.waitFor("the receipt") { cash.viewModel?.receiptLiveData?.value }
        cash.etCashAmount.setText("100")
        StartPath.tap(activity, StartPath.waitFor("the pay button") { cash.mboundView1.takeIf { it.isEnabled } })
        StartPath.waitForScreen<MelvoTixDialog>(activity).let { StartPath.screenshot(it, File("target/job28-fiscalise-dialog.png")); StartPath.tap(it, it.binding.titleView) }
        StartPath.waitForScreen<PrintReceiptDialog>(activity).let { StartPath.screenshot(it, File("target/job28-print-dialog.png")); StartPath.tap(it, it.binding.closeButton) }
        val id = payment.viewModel.receiptId
        val kept = StartPath.waitFor("the unfiscalised sale") { runBlocking { appDb().receiptDao().findById(id) }?.takeIf { it.status == ReceiptStatus.REJECTED } }
        assertNull(kept.obvimexInfo)

        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
        StartPath.openFromDrawer<ReceiptsFragment>(activity, R.id.receiptsFragment)
        // The filter screen keeps only the synced receipts: the sale, not yet synced, leaves the list until the sync item syncs it.
        menu.performIdentifierAction(R.id.filter, 0)
        val filter = StartPath.waitForScreen<ReceiptsFilterFragment>(activity).binding
        assertTrue(filter.filterCheckBox14.isChecked)
        filter.root.jumpDrawablesToCurrentState() // the boxes' check marks drawn as they stand, not at their animations' start
        StartPath.screenshot(activity, File("target/receipts-filter.png"))
        StartPath.tap(activity, filter.filterCheckBox12)
        activity.onBackPressedDispatcher.onBackPressed()
        val screen = StartPath.waitForScreen<ReceiptsFragment>(activity)
        val history = (screen.binding as FragmentReceiptsBindingImpl).recyclerView
        // Sent to the backend as not fiscalised when "not now" was answered, the sale stays synced (no copy read before is saved over its sync id).
        StartPath.waitFor("the synced sale listed") { history.adapter?.takeIf { it.itemCount == 1 && screen.binding.model!!.selectedSyncStatuses == listOf(SyncStatus.SYNCED) } }
        val search = menu.findItem(R.id.action_search).actionView!!.findViewById<SearchView>(R.id.searchView)!!
        search.setQuery("91", false)
        StartPath.waitFor("no receipt of 91") { history.adapter?.takeIf { it.itemCount == 0 && !screen.binding.refreshLayout.isRefreshing } }
        search.setQuery("90", false)
        StartPath.waitFor("the sale found") { history.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // The stored sale's page shows its tax system after its title; the page of its copy found on the backend shows it too (below).
        val taxSystem = kept.receipt.taxSystem!!.description
        val taxSystemShown = { page: ReceiptFragment -> StartPath.visibleTexts(page.requireView()).let { it.getOrNull(it.indexOf(activity.getString(R.string.tax_system)) + 1) == taxSystem } }
        StartPath.waitFor("the stored sale's tax system on its page") { taxSystemShown(StartPath.receiptPage(activity)).takeIf { it } }
        StartPath.waitFor("the fiscalise item") { menu.findItem(R.id.menu_item_receipt_obvimex)?.takeIf { it.isVisible } }
        menu.performIdentifierAction(R.id.menu_item_receipt_obvimex, 0)
        val sale = StartPath.closedReceipt(id)
        assertEquals(0, BigDecimal("90").compareTo(sale.obvimexInfo!!.fiscalInfo!!.amount))
        val fd = sale.obvimexInfo!!.fiscalInfo!!.fd!!
        // The fiscalise screen, opened by the receipt page as a retail one, closes to the basket.
        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        StartPath.screenshot(activity, File("target/job28-fiscalised-later.png"))

        // The sync item sends its fiscal data: the backend holds the sale once, closed, with its fiscal document.
        val again = StartPath.openFromDrawer<ReceiptsFragment>(activity, R.id.receiptsFragment)
        menu.performIdentifierAction(R.id.sync, 0)
        StartPath.waitFor("the fiscal data sent") { runBlocking { appDb().receiptDao().findById(id) }?.takeIf { it.syncStatus == SyncStatus.SYNCED } }
        val held = runBlocking { AppComponent(graph).receiptsApiProvider.get().getReceiptList(sale.organizationId, 0, Long.MAX_VALUE).await() }.body()!!
        assertEquals(listOf(Triple(sale.syncId, ReceiptStatus.CLOSED, fd.toLong())), held.map { Triple(it.id, it.status, it.fiscalDocumentNumber) })
        // "Delete synced" drops it here; the search field then finds nothing of its FD, and the server search's "Найти" finds it on the backend.
        menu.performIdentifierAction(R.id.delete_synced, 0)
        StartPath.waitFor("the sale deleted here") { (runBlocking { appDb().receiptDao().findById(id) } == null).takeIf { it } }
        val list = (again.binding as FragmentReceiptsBindingImpl).recyclerView
        menu.findItem(R.id.action_search).actionView!!.findViewById<SearchView>(R.id.searchView)!!.setQuery(fd, false)
        StartPath.waitFor("no receipt of its FD here") { list.adapter?.takeIf { it.itemCount == 0 && !again.binding.refreshLayout.isRefreshing } }
        StartPath.tap(activity, (again.binding as FragmentReceiptsBindingImpl).retryButton)
        val serverSearch = StartPath.waitForScreen<ReceiptsSearchDialog>(activity)
        assertEquals(fd, serverSearch.viewModel.keyWord)
        StartPath.screenshot(serverSearch, File("target/job33-server-search-dialog.png"))
        StartPath.tap(serverSearch, DataBindingUtil.getBinding<DialogSearchOnServerBinding>(serverSearch.requireView())!!.submitButton)
        val found = StartPath.waitFor("the sale found on the backend") { list.findViewHolderForAdapterPosition(0)?.takeIf { !again.binding.model!!.loading.get() } }
        assertTrue(StartPath.visibleTexts(found.itemView).contains("№ $fd"))
        StartPath.screenshot(activity, File("target/job33-found-on-the-backend.png"))
        // A finger on the found row opens its page from the backend's copy (this device no longer holds it): its line, FD and tax system.
        StartPath.tap(activity, found.itemView)
        val foundPage = StartPath.receiptPage(activity)
        val shown = ViewModelProvider(foundPage)[ReceiptViewModel::class.java].receiptLive.value!!
        assertEquals(listOf(sale.syncId, fd), listOf(shown.syncId, shown.obvimexInfo?.fiscalInfo?.fd))
        StartPath.waitFor("the found sale's line, FD and tax system on its page") {
            StartPath.visibleTexts(foundPage.requireView()).takeIf { "Tea" in it && it.getOrNull(it.indexOf("ФД") + 1) == fd && taxSystemShown(foundPage) } }
        StartPath.screenshot(activity, File("target/job33-found-receipt-page.png"))
        foundPage.requireView().scrollBy(0, 10_000)
        StartPath.screenshot(activity, File("target/job33-found-receipt-page-end.png"))
    }

    /**
     * On the screens: the drawer's correction entry opens a correction receipt; its pay button opens the correction
     * form, where the reason, the corrected document's date, its number and the sum (500) are entered; the receipt is
     * then paid in cash and registered on the KKM emulator with its correction requisites.
     */
    @Test
    @Config(application = App::class)
    fun correctionReceiptIsEnteredOnItsFormAndRegistered() = StartPath.onTheMainScreen { activity, _ ->
        StartPath.teaInTheBasket(activity)
        // The drawer's receipts group opened: its fifth entry (flat position 7) is the correction receipt.
        activity.binding.expandableList.expandGroup(2)
        activity.binding.expandableList.performItemClick(null, 7, 7)
        val basket = StartPath.waitFor("the correction receipt") {
            activity.mainViewModel.sessionStatus.value?.container?.takeIf { it.receipt.type == ReceiptType.CORRECTION_SALE }
        }
        StartPath.waitForScreen<ReceiptsRetailFragment>(activity).binding.nextButton.performClick()
        val form = StartPath.waitForScreen<CorrectionFragment>(activity).binding
        StartPath.pickFromDropdown(form.priceInput, 0)
        StartPath.pickFromDropdown(form.reasonInput, 0)
        form.nameInput.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        form.discountInput.setText("0000000000012345")
        form.quantityInput.setText("500")
        form.saveButton.performClick()
        val payment = StartPath.waitForScreen<EvriTorV2Fragment>(activity)
        StartPath.waitFor("the cash method") { payment.binding.firstList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val cash = StartPath.waitForScreen<ZalbeRaPaymentFragment>(activity).binding as FragmentPaymentRetailCashBindingImpl
        StartPath.waitFor("the receipt") { cash.viewModel?.receiptLiveData?.value }
        cash.etCashAmount.setText("500")
        cash.mboundView1.performClick()
        val registered = StartPath.closedReceipt(basket.id)
        assertNotNull(registered.receipt.correction!!.documentDate)
        assertEquals("0000000000012345", registered.receipt.correction!!.documentNumber)
        assertEquals(0, BigDecimal("500").compareTo(registered.obvimexInfo!!.fiscalInfo!!.amount))
    }

    /** A malformed e-mail address typed on the send screen sends nothing. */
    @Test
    fun malformedEmailSendsNothing() = runBlocking {
        val sale = closed(receiptWithTea(1))
        val send = ReceiptSendViewModel(receipts, logger, SavedStateHandle(mapOf("id" to sale.id, "serverId" to 0L)))
        send.addressLiveData.value = "buyer-at-example"
        send.send()
        assertNull(awaitValue(send.sendResult))
    }

    /** Removing every line of the receipt as failed empties it and drops its validation instead of going on to payment. */
    @Test
    fun removingEveryLineEmptiesTheReceiptAndDropsItsValidation() = runBlocking {
        val receipt = receiptWithTea(1)
        val emptying = removeInvalidItems(receipt.id, receipt.receipt.items)
        RemoveItemsBlock(emptying).removeItems()
        assertTrue(awaitValue(emptying.errorEvent) != null)
        assertNull(emptying.finishedEvent.value)
        val emptied = receipts.getReceiptContainer(receipt.id)!!.receipt
        assertTrue(emptied.items.isEmpty())
        assertFalse(emptied.marksValidated)
    }

    /**
     * The check screen's view model asks the CDN (the stand-in's) about each marked line's code, as the screen's
     * mark check does; a code the CDN reports sold is kept as the line's error and goes to the remove-invalid-items
     * screen, a valid one passes.
     */
    @Test
    fun markingCodeTheCdnReportsSoldGoesToRemovalAndAValidOnePasses() = runBlocking {
        db.calretecDao().insert(NomenclatureEntity(id = 11, organizationId = "org-1", name = "Milk", sellingPrice = BigDecimal("80"),
            weighted = false, grouped = false, adultsOnly = false, custom = false, container = false, visible = true, focused = false))
        val receipt = receiptWithTea(1)
        goods.addNomenclature(db.calretecDao().getById(11), ReceiptType.SALE, receipt, BigDecimal.ONE, foundEvent = {})
        val check = marksCheckedAtTheCdn(receipt.id, """
            {"cis":"0104601234567893215Ab3xYz9Klm","found":true,"utilised":true,"verified":true,"realizable":true},
            {"cis":"0104601234567893215Ab3xYz9Kln","found":true,"utilised":true,"verified":true,"realizable":true,"sold":true}""") {
            it.rawCode = if (it.nomenclatureId == 5L) "0104601234567893215Ab3xYz9Klm" else "0104601234567893215Ab3xYz9Kln"
        }
        assertTrue(check.hasBlockedMarkCode)

        DeleteErrorsAction(check)()
        val (toRemove, receiptId) = awaitValue(check.updatedItemsLiveData)!!.getContentIfNotHandled()!!
        assertEquals(receipt.id, receiptId)
        assertEquals(listOf(11L), toRemove!!.map { it.nomenclatureId })
    }

    /** A tobacco line priced under the minimum retail price that the CDN answers for its valid code is refused and kept as an error. */
    @Test
    fun tobaccoPricedUnderItsCodesMinimumRetailPriceIsRefused() = runBlocking {
        val receipt = receiptWithTea(1)
        val check = marksCheckedAtTheCdn(receipt.id, """{"cis":"0104601234567893215Ab3xYz9Klm","found":true,"utilised":true,
            "verified":true,"realizable":true,"groupIds":[16],"mrp":12000}""") {
            it.rawCode = "0104601234567893215Ab3xYz9Klm"
            it.markType = MarkType.TOBACCO
        }
        assertTrue(check.hasBlockedMarkCode)
        assertEquals(receipts.getReceiptContainer(receipt.id)!!.receipt.items.map { it.uid }.toSet(), check.soldMarkCodesByUid.keys)
    }

    /** A tobacco line whose code's MRP lies under its group's minimum price (SMP) is refused, and its check answer keeps the reason. */
    @Test
    fun tobaccoWhoseCodesMrpIsUnderTheMinimumPriceKeepsTheRefusalsReason() = runBlocking {
        val receipt = receiptWithTea(1)
        val check = marksCheckedAtTheCdn(receipt.id, """{"cis":"0104601234567893215Ab3xYz9Klm","found":true,"utilised":true,
            "verified":true,"realizable":true,"groupIds":[3],"mrp":10000,"smp":12000}""") {
            it.rawCode = "0104601234567893215Ab3xYz9Klm"
            it.markType = MarkType.TOBACCO
        }
        assertEquals(context.getString(R.string.mrp_sale_prohibited),
            check.itemsLiveData.value!!.single().item.markCzResult?.info?.errorTobaccoMessage)
    }

    /**
     * The CDN (the stand-in's) holds the given codes and the organisation its token; the receipt's lines get their codes from
     * mark; the check screen's view model then has them checked by CrptRepository.validateMarkCodes, with each answer handed
     * to it as the screen's mark check hands it.
     */
    private suspend fun marksCheckedAtTheCdn(receiptId: Long, codes: String, mark: (ReceiptItem) -> Unit): RetailEvdaVikViewModel {
        backend.seed(StringReader("""{"collections":{"crpt/codes":[$codes]}}"""))
        prefs.putString(StringPref.CURRENT_CDN_URL, "http://127.0.0.1:${backend.port()}/crpt/cdn/")
        db.organizationPropertyDao().insertProperty(OrganizationPropertyEntity(organizationId = "org-1",
            propertyName = OrganizationProperty.PropertyName.CRPT_PLUGIN.name, propertyValue = """{"token":"t-1"}"""))
        val marked = receipts.getReceiptContainer(receiptId)!!
        marked.receipt.items.forEach(mark)
        receipts.saveReceipt(marked)
        val check = RetailEvdaVikViewModel(context, userContext, receipts, sessions(), tradeObjects, organizations, crpt,
            RepositoryDependencies(userContext, db.kktOperationDao()), SoldMarkCodesRepository(userContext, db.soldMarkCodeDao()),
            SavedStateHandle(mapOf("id" to receiptId, "oism_disabled" to true)))
        val lines = awaitValue(check.itemsLiveData) { it.isNotEmpty() }!!.map { it.item }
        var checked = false
        crpt.validateMarkCodes(lines, db.organizationDao().findById("org-1")!!, AtomicBoolean(false),
            { item, info -> check.markCzResponse(item.uid, info) }, { checked = true }, { fail(it) })
        assertTrue(checked)
        return check
    }

    /** The remove-invalid-items screen's view model, as the mark check hands it the receipt and the failed lines; waits until it holds the receipt. */
    private fun removeInvalidItems(receiptId: Long, items: List<ReceiptItem>) =
        RemoveInvalidItemsViewModel(context, receipts, SavedStateHandle(mapOf("receiptId" to receiptId, "receiptItems" to gson.toJson(items)))).also {
            repeat(300) { _ -> if (runCatching { it.receiptContainer }.isFailure) Thread.sleep(10) }
        }

    private suspend fun receiptWithTea(quantity: Int): ReceiptContainerEntity {
        val receipt = receipts.createReceipt(ReceiptType.SALE, "org-1", "to-1")
        goods.addNomenclature(db.calretecDao().getById(5), ReceiptType.SALE, receipt, BigDecimal(quantity), foundEvent = {})
        return receipts.getReceiptContainer(receipt.id)!!
    }

    private suspend fun closed(receipt: ReceiptContainerEntity): ReceiptContainerEntity {
        receipt.status = ReceiptStatus.CLOSED
        receipt.syncStatus = SyncStatus.READY
        receipt.receipt.payments[PaymentType.CASH] = receipt.receipt.total!!
        receipts.saveReceipt(receipt)
        return receipts.getReceiptContainer(receipt.id)!!
    }

    private fun retail() = ReceiptsRetailViewModel(
        context, userContext, receipts, organizations, crpt, goods,
        ScannersRepository(retrofit.create(ScannerSettingsApi::class.java), db.scannerDao(), db.scannerSettingStepDao(), db.replaceSymbolsDao(), db.scannerImageDao()),
        actionsCache, prefs, SavedStateHandle()
    )

    private fun sessions() = ReceiptSessionsRepository(
        userContext, db.receiptSessionDao(), logger, prefs, retrofit.create(ReceiptSessionApi::class.java), retrofit.create(VisitApi::class.java)
    )

    /** The repositories as CentralRepositoriesTest builds them, with OrganizationRepository as OrganizationRepositoryTest does. */
    private fun build() {
        prefs = AppPreferences(context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE))
        logger = FileLogger(context)
        val plugins = PluginsRepository(retrofit.create(PluginsApi::class.java), logger)
        crpt = CrptRepository(
            context, retrofit.create(MarkCodeProductInfoApi::class.java), retrofit.create(MarkCodeProductInfoLocalApi::class.java),
            db.crptLogDao(), db.organizationPropertyDao(), plugins, db.markCodeCzDao(), prefs, logger
        )
        devices = DevicesRepository(
            context, userContext, db, db.displaySettingDao(), db.kkmSettingDao(), db.organizationPropertyDao(),
            db.printerSettingDao(), db.receiptDao(), db.scaleSettingDao(), db.scannerSettingDao(), db.terminalSettingDao(),
            logger, prefs, plugins, retrofit.create(BackendApi::class.java), retrofit.create(KkmsApi::class.java)
        )
        val workplaces = WorkplaceRepository(
            retrofit.create(WorkplaceApi::class.java), db.workplaceDao(), db.workplaceTradeObjectDao(),
            WorkplaceTemplatesRepository(db.workplaceTemplateDao(), logger), db.workplaceTemplateDao(), logger,
            PrimaryTextCache(context), crpt, prefs, devices, db.terminalSettingDao(), db.kkmSettingDao(), userContext
        )
        val calretecSimple = CalretecSimpleRepository().apply { dao = db.calretecDao() }
        actionsCache = ActionsCache(
            ActionEntityMapper(db.actionDao()), ActionNomenclatureSync(db.actionNomenclatureDao()), calretecSimple,
            JointGroupRepository(db.jointGroupDao()), userContext
        )
        tradeObjects = EvneVexRepository(retrofit.create(TradeObjectApi::class.java), db.organizationsMemberDao(), db.tradeObjectMemberDao(), db.tradeObjectDao(), userContext, logger)
        val ordersApi = retrofit.create(OnlineOrdersApi::class.java)
        receipts = ReceiptsRepository(
            context, userContext, db.documentRegistrationResultDao(), db.onlineOrderDao(), db.organizationDao(),
            db.valvotraOrderDao(), db.receiptDao(), db.tradeObjectDao(), db.workplaceDao(), logger, workplaces,
            retrofit.create(LocationApi::class.java), ordersApi, retrofit.create(ReceiptsApi::class.java), actionsCache
        )
        orders = OnlineOrdersRepository(ordersApi, db.onlineOrderDao(), db.onlineOrderSubStatusDao(), receipts, logger, db.onlineOrderPaymentTransactionDao())
        goods = NomenclatureRepository(
            context, userContext, db.calretecDao(), db.tradeObjectNomenclatureDao(), retrofit.create(ReferencesApi::class.java),
            db.tradeObjectMemberDao(), db.tradeObjectDao(), db.organizationsMemberDao(), db.organizationDao(),
            retrofit.create(OrganizationApi::class.java), db.nomenclatureFeaturesDao(),
            ContractorActivityFilter(context, userContext, db.contractorDao()), receipts,
            GoodsRepository(context, userContext, db.compositeGoodDao(), db.goodDao()), db.unitDao(), db.kegOpeningDao(),
            db.featureDao(), db.organizationPropertyDao(), prefs, db.utmDao(), logger,
            tradeObjects, actionsCache
        )
        organizations = OrganizationRepository(
            retrofit.create(OrganizationApi::class.java), db.organizationsMemberDao(), db.tradeObjectMemberDao(), db.tradeObjectDao(),
            db.organizationDao(), ProfileRepository(context, db.userDao(), logger, retrofit.create(ProfileApi::class.java), prefs),
            db.userDao(), db.organizationPropertyDao(),
            EmployeesRepository(db.employeeDao(), retrofit.create(EmployeesApi::class.java), logger),
            retrofit.create(BackendApi::class.java), logger
        )
    }

}
