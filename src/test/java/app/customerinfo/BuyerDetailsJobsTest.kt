package app.customerinfo

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Looper
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe.RecipeEnterFragment
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateHandle
import app.binding2.FragmentAddLegalCustomerInfoBinding
import app.di.ApplicationComponent
import app.di.HiltAppBase
import app.hilt.fragment2.LegalCustomerInfoFragment
import app.hilt.fragment2.LegalCustomerInfoViewModel
import app.hilt.fragment2.onSave
import app.repository.RepositoryGraph
import com.melrinia.cashdesk.android.App
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.AddCustomerInfoFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment.ReceiptCommentDialog
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.start.StartPath
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.StringReader
import java.time.Duration

/** The buyer's details, a comment and a line's prescription attached to the open receipt. */
@RunWith(RobolectricTestRunner::class)
class BuyerDetailsJobsTest {

    /**
     * On the screens: the receipt page's contacts button opens the buyer's details; on the legal tab the typed INN is
     * looked up on the stand-in, which gives the organisation's name and address; with the typed e-mail they are
     * stored as the receipt's client when saved, and the receipts screen comes back; its comment button opens the
     * comment, typed on the same receipt.
     */
    @Test
    @Config(application = App::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun legalBuyerFoundByItsInnIsStoredWithTheReceipt() = StartPath.onTheMainScreen(seed = { backend, _ ->
        backend.seed(StringReader("""{"collections":{"indicator":[{"inn":"7701234567","fullName":"Buyer Ltd","shortName":"Buyer",
            "type":"LEGAL","ogrn":"1","okpo":"1","phone":"","email":"","address":{"index":"101000","regionCode":77,
            "street":{"type":"st","name":"Lenina"},"house":"5","housing":"","apartment":""}}]}}"""))
    }) { activity, _ ->
        // The basket opens on a new receipt; its page's contacts and comment buttons show their signs, of a finger's size, over
        // neither the add button nor the pay bar.
        val contacts = StartPath.waitForView(activity, R.id.image_customer_contacts)
        val basket = StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        for (button in listOf(contacts, StartPath.waitForView(activity, R.id.commentButton))) {
            StartPath.tappableClearOf(activity, button, StartPath.waitForView(activity, R.id.addButton), basket.binding.nextButton)
            assertNotNull((button as ImageView).drawable)
        }
        StartPath.screenshot(activity, File("target/job22-basket-buttons.png"))
        StartPath.tap(activity, contacts)
        val screen = StartPath.waitForScreen<AddCustomerInfoFragment>(activity)
        val receiptId = screen.requireArguments().getLong("receiptId")
        screen.binding.tabLayout.getTabAt(1)!!.select()
        val legal = StartPath.waitFor("the legal tab") {
            screen.childFragmentManager.fragments.filterIsInstance<LegalCustomerInfoFragment>().firstOrNull { it.view != null } }
        val form = DataBindingUtil.getBinding<FragmentAddLegalCustomerInfoBinding>(legal.requireView())!!
        form.thirdInput.setText("7701234567")
        // the found name and address shown in their fields, with the found hint and its sign; the phone, e-mail and address fields
        // as wide as most of the window; "Send receipt", scrolled to, takes a finger
        StartPath.waitFor("the found buyer shown") { form.fifthInput.takeIf { it.text.toString() == "Buyer Ltd" && form.firstInput.text.toString() ==
            "101000, st Lenina, 5" && form.messageView.isShown && form.messageView.text.toString() == activity.getString(R.string.new_organization_found) &&
            form.logoImage.isShown && form.logoImage.width > 0 } }
        form.secondInput.setText("buyer@example.com")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the e-mail label's rise
        StartPath.screenshot(activity, File("target/job22-legal-buyer-found.png"))
        for (field in listOf(form.fourthInput, form.secondInput, form.firstInput)) check(field.width > activity.window.decorView.width * 2 / 3) { "a field of ${field.width} px" }
        form.submitButton.requestRectangleOnScreen(Rect(0, 0, form.submitButton.width, form.submitButton.height), true)
        StartPath.tap(activity, form.submitButton)

        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        val db = ((RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent).databaseProvider.get()
        val client = StartPath.waitFor("the stored client") { runBlocking { db.receiptDao().findById(receiptId) }!!.receipt.client }
        assertEquals(listOf("Buyer Ltd", "7701234567", "101000, st Lenina, 5", "buyer@example.com"),
            listOf(client.name, client.inn, client.physicalAddress, client.email))

        StartPath.tap(activity, StartPath.waitForView(activity, R.id.commentButton))
        val comment = StartPath.waitForScreen<ReceiptCommentDialog>(activity).binding
        comment.inputField.setText("Deliver after 6 pm")
        comment.statusText.performClick()
        assertEquals("Deliver after 6 pm", StartPath.waitFor("the stored comment") { runBlocking { db.receiptDao().findById(receiptId) }!!.comment })
        // The closed dialog leaves the basket its app bar's title, the receipt's type.
        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        StartPath.waitFor("the basket's title") { activity.supportActionBar!!.title?.takeIf { it == ReceiptType.SALE.description } }
        StartPath.screenshot(activity, File("target/job22-basket-title-after-comment.png"))
    }

    /**
     * On the screens: on the legal tab, a short INN typed by mistake, selected and the buyer's INN pasted over it, is looked up on
     * the stand-in, which gives the organisation's name.
     */
    @Test
    @Config(application = App::class)
    fun innPastedOverATypedOneIsLookedUp() = StartPath.onTheMainScreen(seed = { backend, _ ->
        backend.seed(StringReader("""{"collections":{"indicator":[{"inn":"7701234567","fullName":"Buyer Ltd","shortName":"Buyer",
            "type":"LEGAL","ogrn":"1","okpo":"1","phone":"","email":"","address":{"index":"101000","regionCode":77,
            "street":{"type":"st","name":"Lenina"},"house":"5","housing":"","apartment":""}}]}}"""))
    }) { activity, _ ->
        val contacts = StartPath.waitForView(activity, R.id.image_customer_contacts)
        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        StartPath.tap(activity, contacts)
        val screen = StartPath.waitForScreen<AddCustomerInfoFragment>(activity)
        screen.binding.tabLayout.getTabAt(1)!!.select()
        val legal = StartPath.waitFor("the legal tab") {
            screen.childFragmentManager.fragments.filterIsInstance<LegalCustomerInfoFragment>().firstOrNull { it.view != null } }
        val form = DataBindingUtil.getBinding<FragmentAddLegalCustomerInfoBinding>(legal.requireView())!!
        form.thirdInput.setText("770123456")
        // the whole field selected and the INN pasted over it, as the keyboard puts it in
        form.thirdInput.text.replace(0, form.thirdInput.length(), "7701234567")
        assertEquals("7701234567", form.thirdInput.text.toString())
        StartPath.waitFor<Any>("the found buyer shown") { form.fifthInput.takeIf { it.text.toString() == "Buyer Ltd" } }
    }

    /**
     * On the screens: a veterinary prescription drug on the receipt (as the marking-code screen hands it back) shows
     * its line's prescription button, which opens the prescription form; the typed number and the picked registration
     * date are stored on the receipt line when saved.
     */
    @Test
    @Config(application = App::class)
    fun prescriptionTypedForALineIsStoredOnIt() = StartPath.onTheMainScreen { activity, _ ->
        val id = StartPath.addGoods(Nomenclature(name = "Vet tablets", sellingPrice = BigDecimal("150"), markType = MarkType.VETERINARY_PRESCRIPTION_DRUG)).single()
        // The basket opens on a new receipt, which gets the line.
        StartPath.waitForView(activity, R.id.image_customer_contacts)
        StartPath.waitForScreen<ReceiptsRetailFragment>(activity).parentFragmentManager.setFragmentResult("DATA_MATRIX_RESULT", bundleOf("DATA_MATRIX_BUNDLE" to
            NomenclatureData(id, "Vet tablets", price = BigDecimal("150"), quantity = BigDecimal.ONE, dataMatrix = "0104601234567893215Ab3xYz9Klm0q").toJson()))
        val receiptId = StartPath.waitFor("the receipt with the line") { activity.mainViewModel.sessionStatus.value?.container?.takeIf { it.receipt.items.isNotEmpty() } }.id
        val db = ((RuntimeEnvironment.getApplication() as HiltAppBase).generatedComponent() as ApplicationComponent).databaseProvider.get()
        StartPath.waitFor("the line on the receipt") { runBlocking { db.receiptDao().findById(receiptId) }!!.receipt.items.firstOrNull() }
        // The open page draws the line added to its receipt in place.
        fun line() = StartPath.basketLine(activity)
        StartPath.waitFor("the prescription button") { line().prescriptionView.takeIf { it.isShown } }.performClick()

        val form = StartPath.waitForScreen<RecipeEnterFragment>(activity).binding
        form.firstInput.setText("RX-17")
        form.thirdInput.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartPath.waitFor("a valid form") { form.saveButton.takeIf { it.isEnabled } }.performClick()

        StartPath.waitForScreen<ReceiptsRetailFragment>(activity)
        val recipe = StartPath.waitFor("the stored prescription") {
            runBlocking { db.receiptDao().findById(receiptId) }!!.receipt.items.single().industryRequisites?.single() }
        StartPath.waitFor("the line's requisites") { line().requisitesView.takeIf { it.isShown } }
        assertEquals(listOf("RX-17", true), listOf(recipe.recipeNumber, recipe.hasRecipe))
        assertNotNull(recipe.recipeRegistrationDate)
    }

    /** An INN of neither 10 nor 12 digits is refused: the field shows the error and the receipt keeps no client. */
    @Test
    fun innOfAWrongLengthIsRefused() = runBlocking {
        val graph = RepositoryGraph()
        try {
            val receipt = graph.receipts.createReceipt(ReceiptType.SALE, "org-1", "to-1")
            val legal = LegalCustomerInfoViewModel(graph.context, SavedStateHandle(mapOf("receiptId" to receipt.id)),
                graph.organizations, graph.receipts, graph.prefs, graph.userContext)
            graph.idleUntil { legal.receiptLiveData.value != null }
            legal.form.inn = "77012345"
            legal.onSave()
            graph.idleUntil { legal.form.innError.isNotEmpty() && !legal.loading.get() }
            assertNull(legal.saveResult.value)
            assertNull(graph.receipts.getReceiptContainer(receipt.id)!!.receipt.client)
        } finally {
            graph.close()
        }
    }
}
