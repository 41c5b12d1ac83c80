/*
 * Builds the payment-amounts screen. It inflates a data-bound layout, then, as the view model
 * emits events, adds one amount field per permitted payment type, an optional read-only prepayment
 * field and an additional-cash field. It also reacts to submit, continue, verification and error
 * events. Events from PaymentAmountsViewModel LiveData reach the observers in onViewCreated;
 * customPaymentTypesLiveData drives addPaymentTypeIfAllowed, which checks permissions and hands
 * off to addPaymentField, and that method creates the views, registers a CustomPaymentTypeHolder
 * in the view model and attaches watchers that report typed amounts. Geolocation permission goes
 * through a launcher registered at construction, requested at view creation when the GEOLOCATION
 * preference is on and Play services are available, and again whenever verifyLiveData fires.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts

import android.Manifest
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import app.binding2.FragmentPaymentAmountsBinding
import app.common.log.FileLogger
import app.filters.PatternPriceFilter
import app.main.MainViewModel
import app.payment.CustomPaymentTypeHolder
import app.payment.amounts.AmountTextWatcher
import app.payment.amounts.EditTextBindingCallback
import app.payment.amounts.GpsLocationHandler
import app.payment.amounts.PaymentAmountTextWatcher
import app.payment.amounts.PaymentAmountsClickListener
import app.payment.amounts.PaymentAmountsFragmentArgs
import app.payment.amounts.PaymentAmountsFragmentBase
import app.payment.amounts.PaymentAmountsFragmentDirections
import app.payment.amounts.PaymentAmountsViewModel
import app.util.AppSettings
import app.util.ReceiptTypeStyles
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.beans.GenerateFieldPosition
import com.melrinia.cashdesk.android.core.beans.CustomPaymentType
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

/**
 * Generated fields go into four containers chosen by GenerateFieldPosition: FIRST into
 * bottomLayout, SECOND into topLayout, PREPAYMENT_COURIER into footerLayout, and THIRD (plus the
 * additional-cash field) into headerLayout.
 */
class PaymentAmountsFragment : PaymentAmountsFragmentBase() {
    /**
     * Scoped to this fragment; addPaymentField appends every created field's holder to its
     * customAmountFields, and its amountsState, prefs, receipt and userContext steer the branches
     * below.
     */
    val paymentViewModel by viewModels<PaymentAmountsViewModel>()

    /**
     * Shared with the activity; here it is used only to open order navigation once the payment
     * continues.
     */
    private val activityViewModel by activityViewModels<MainViewModel>()

    /**
     * Navigation arguments; only orderId is read, when continueLiveData fires.
     */
    private val args: PaymentAmountsFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; any access before that, such as from addPaymentField, throws an
     * uninitialized-property exception.
     */
    private lateinit var binding: FragmentPaymentAmountsBinding


    /**
     * Null until onViewCreated assigns the fused location client for the hosting activity.
     */
    var fusedLocationClient: FusedLocationProviderClient? = null

    lateinit var errorDialogHelper: FileLogger

    /**
     * Every field built by addPaymentField, in creation order. The current field is appended only
     * at the end of that method, so the clearing loops in the card branch reset earlier fields
     * only.
     */
    private val editTextLayouts = ArrayList<TextInputLayout>()

    /**
     * One shared array: the same filter instance is set on secondInput, thirdInput and on card
     * fields in prepayment or credit mode.
     */
    val inputFilters = arrayOf<InputFilter>(
        PatternPriceFilter(null, 2)
    )

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; the granted or denied results go to GpsLocationHandler.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        GpsLocationHandler(this)
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentPaymentAmountsBinding>(
            inflater, R.layout.fragment_payment_amounts,
            container, false
        )
        // Giving the binding the view model and the view lifecycle owner lets the layout's
        // LiveData expressions update and stop with the view.
        binding.setItem(paymentViewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        //установка фильтра для поля ввода
        binding.thirdInput.editText?.filters = inputFilters
        binding.secondInput.editText?.filters = inputFilters
        return binding.root
    }

    /**
     * Registers every observer against viewLifecycleOwner, so they are removed when the view is
     * destroyed and re-added if the view is recreated.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        //блокирование кнопки сохранить до момента получения всех данных
        binding.saveButton.isEnabled = false
        // The save button stays disabled until loadedLiveData emits true; a later false disables
        // it again.
        paymentViewModel.loadedLiveData.observe(
            viewLifecycleOwner,
            Observer { isReady: Boolean ->
                binding.saveButton.isEnabled = isReady
            })

        // When the receipt is null its orderAction is null and the else branch runs. For
        // prepayment or credit the second field accepts typing and change is disabled; otherwise
        // it is not focusable and a tap opens a bottom dialog whose callback is
        // addPaymentTypeIfAllowed, so a chosen type passes the same permission check.
        paymentViewModel.receiptLiveData.observe(
            viewLifecycleOwner,
            EventObserver { receiptContainerEntity: ReceiptContainerEntity? ->
                //Проверяем, если аванс или кредит
                if (receiptContainerEntity?.orderAction == OrderAction.PREPAYMENT || receiptContainerEntity?.orderAction == OrderAction.CREDIT) {
                    binding.secondInput.editText?.setFocusable(true)
                    paymentViewModel.amountsState.isChangeEnabled = false
                } else {
                    binding.secondInput.editText?.setFocusable(false)
                    //устанавливаем слушатель нажатия на поле
                    binding.secondInput.editText?.setOnClickListener { v: View? ->
                        AppSettings.getBottomDialog(
                            requireActivity(),
                            requireView(),
                            requireActivity().getLayoutInflater(),
                            ::addPaymentTypeIfAllowed,
                            paymentViewModel.userContext
                        )
                    }
                }
            })


        //Инициализируем клиента для получения ГПС координат
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())

        // getActivity() is null once the fragment is detached; in that case the message is dropped
        // without a snackbar.
        paymentViewModel.errorMessage.observe(
            viewLifecycleOwner,
            EventObserver { errorMessage: String ->
                getActivity()?.let {
                    showErrorSnackbar(
                        it, errorMessage
                    )
                }
            })

        //после оплаты переход на экран заказа
        paymentViewModel.continueLiveData.observe(
            viewLifecycleOwner, EventObserver { aBoolean ->
                activityViewModel.openOrderNavigation(
                    args.orderId,
                    findNavController(),
                    (activity as MainActivity).kkmService2
                )
            })


        //запрос разрешений на геолокацию
        paymentViewModel.verifyLiveData.observe(
            viewLifecycleOwner,
            EventObserver { verifyEvent: Boolean ->
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            })

        //Обрабатываем подтверждение и отрпавку данных в ККМ
        paymentViewModel.submitLiveData.observe(
            viewLifecycleOwner,
            EventObserver { aBoolean ->
                if (paymentViewModel.prefs.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "3") {
                    // Value "3" hands the decision to the options screen, passing the receipt type
                    // or SALE when the receipt or its type is null.
                    findNavController().navigate(
                        PaymentAmountsFragmentDirections.actionPaymentAmountsFragmentToOptionsFragment(
                            paymentViewModel.receipt?.receipt?.type
                                ?: ReceiptType.SALE
                        )
                    )
                } else if (paymentViewModel.prefs.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "2") {
                    // Всегда считаем печать НЕ нужной и запит на печать не выводим
                    paymentViewModel.receipt?.receipt?.printFlag = false
                    // Value "2" forces printFlag to false before continuing; a null receipt makes
                    // the assignment a no-op but continuePay still runs.
                    paymentViewModel.continuePay()
                } else {
                    // Всегда считаем печать нужной
                    paymentViewModel.receipt?.receipt?.printFlag = true
                    // Any other value, including null, forces printFlag to true before continuing.
                    paymentViewModel.continuePay()
                }
                // These listeners are registered each time a submit event fires, after the branch
                // above; registering again with the same key replaces the earlier listener for
                // that key.
                setFragmentResultListener(
                    "YES_PRINT",
                    PrintYesResultHandler(this)
                )

                setFragmentResultListener(
                    "NO_PRINT",
                    PrintNoResultHandler(this)
                )
            })

        //добавляем кастомные платежные типы
        paymentViewModel.customPaymentTypesLiveData.observe(
            viewLifecycleOwner,
            EventObserver { customPaymentTypes: List<CustomPaymentType> ->
                var i = 0
                //число добавленных полей определяет позицию следующего
                var addedCount = 0
                // Guards that at most one PREPAY field is added per emission of the list.
                var prepayAdded = false
                while (i < customPaymentTypes.size) {
                    val pType = customPaymentTypes.get(i)
                    // Position depends on how many fields were actually added, not on the list
                    // index. Example: a user without card permission gets the list [CARD, CASH];
                    // CARD returns false so addedCount stays 0, and CASH takes FIRST.
                    val added = when (addedCount) {
                        0 -> addPaymentTypeIfAllowed(pType, GenerateFieldPosition.FIRST)
                        1 -> addPaymentTypeIfAllowed(pType, GenerateFieldPosition.SECOND)
                        else -> addPaymentTypeIfAllowed(pType, GenerateFieldPosition.THIRD)
                    }

                    // The prepayment field follows the first field that was actually added, and
                    // only when amountToPay is above zero. It goes to the footer and does not
                    // increase addedCount, so the next type still takes SECOND; if nothing is
                    // added, no prepayment field appears.
                    if (added) {
                        //Если есть аванс добавляем тип оплаты "Предоплата"
                        if (paymentViewModel.amountToPay.compareTo(BigDecimal.ZERO) > 0 && !prepayAdded) {
                            val preparedPType = PaymentTypeEnum.PREPAY

                            // Built by hand from PREPAY with its description as name;
                            // addPaymentTypeIfAllowed accepts PREPAY without a permission check.
                            val manualCusyomType = CustomPaymentType(
                                preparedPType.description,
                                preparedPType,
                                mutableListOf(),
                                false
                            )
                            addPaymentTypeIfAllowed(manualCusyomType, GenerateFieldPosition.PREPAYMENT_COURIER);
                            prepayAdded = true;
                        }

                        addedCount++;
                    }
                    i++
                }


                //добавляем поле дополнительной наличности
                //создаем layoutParams
                //добавление отступов в пикселях
                var layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The 16dp margins are converted to pixels for the current display density.
                layoutParams.topMargin = (AppSettings.dpToPx(16, requireActivity()))
                layoutParams.leftMargin = (AppSettings.dpToPx(16, requireActivity()))
                layoutParams.rightMargin = (AppSettings.dpToPx(16, requireActivity()))

                //создание TextInputLayout (контейнер для EditText)
                val textInputLayout = TextInputLayout(requireContext())
                textInputLayout.layoutParams = layoutParams
                textInputLayout.hint = getString(R.string.additional_cash)


                val layoutParamsEditText = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                //создание EditText для ввода текста
                val editText = EditText(activity)
                editText.layoutParams = layoutParamsEditText
                editText.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                editText.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT


                //добавление стиля текста
                editText.textSize = 16f

                //задаем число строк
                editText.maxLines = 1

                //назначение шрифта надписи
                editText.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular)

                //назначение типа ввода: текст без подсказок
                editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

                //добавление EditText в ViewGroup содержащий textInputLayout
                textInputLayout.addView(editText)

                // The additional-cash field gets AmountTextWatcher and is kept out of
                // customAmountFields and editTextLayouts, so the card branch's clearing loops
                // never reset it.
                textInputLayout.editText!!.addTextChangedListener(AmountTextWatcher(this))

                // Added after the loop, so it sits below any THIRD fields that this emission
                // already placed in headerLayout.
                binding.headerLayout.addView(textInputLayout)
            })

        // A PAYMENT_VERIFICATION result from another screen triggers onPayClick with this
        // fragment's root view and false.
        setFragmentResultListener(
            "PAYMENT_VERIFICATION"
        ) { requestKey: String, result: Bundle ->
            paymentViewModel.onPayClick(view, false)
        }

        //Получаем ГеоЛокацию
        if ((activity as MainActivity).userContext.getBooleanProperty(BoolPref.GEOLOCATION)) {
            // Runs only when the GEOLOCATION preference is on for the current user context.
            requireActivity()?.let { currentActivity ->
                val googleAPI = GoogleApiAvailability.getInstance()
                val result = googleAPI.isGooglePlayServicesAvailable(currentActivity)
                // If Play services are missing but the user can resolve it, an error dialog is
                // shown; an unresolvable result shows nothing, and no permission request is made
                // on either path.
                if (result != ConnectionResult.SUCCESS) {
                    if (googleAPI.isUserResolvableError(result)) {
                        // The dialog is given 9000, the same value as REQUEST_CODE.
                        googleAPI.getErrorDialog(
                            currentActivity,
                            result,
                            9000
                        )?.show()
                    }
                } else {
                    // Permission requests happen only once Play services report SUCCESS.
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
            }
        }
    }

    /**
     * Creates one TextInputLayout with an EditText, registers its holder in the view model, then
     * places it by base type. CASH gets a side button; CARD is typed in prepayment or credit and
     * otherwise filled by tapping; any other type is placed by position, and PREPAYMENT_COURIER is
     * prefilled and read-only. Finally it records the field, sets a price filter and links the
     * holder and EditText.
     */
    fun addPaymentField(customPaymentType: CustomPaymentType, position: GenerateFieldPosition) {
        // Throws if basePaymentType is null; calls through addPaymentTypeIfAllowed only reach here
        // for CASH, CARD or PREPAY.
        val basePaymentType = customPaymentType.basePaymentType!!

        //создаем layoutParams
        var layoutParams =
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)

        // The default width 0 with weight 1 lets the field share a row with the cash button. A
        // THIRD field without a button takes full width instead, while a non-cash field at FIRST
        // or SECOND keeps the weighted params.
        if (position == GenerateFieldPosition.THIRD && customPaymentType.basePaymentType != PaymentTypeEnum.CASH) //поле на всю ширину (без кнопки)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );

        // FIRST gets a 24dp top margin and every other position 16dp.
        if (position == GenerateFieldPosition.FIRST) layoutParams.topMargin =
            (AppSettings.dpToPx(24, requireActivity()))
        else layoutParams.topMargin = (AppSettings.dpToPx(16, requireActivity()))


        layoutParams.leftMargin = (AppSettings.dpToPx(16, requireActivity()))
        layoutParams.rightMargin = (AppSettings.dpToPx(16, requireActivity()))


        //создание TextInputLayout (контейнер для EditText)
        val textInputLayout = TextInputLayout(requireContext())
        textInputLayout.layoutParams = layoutParams
        // The payment type's name becomes the floating hint.
        textInputLayout.setHint(customPaymentType.name)


        val layoutParamsEditText = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        //создание EditText для ввода текста
        val editText = EditText(activity)
        editText.layoutParams = layoutParamsEditText
        editText.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        editText.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT


        //добавление стиля текста
        editText.textSize = 16f

        //задаем число строк
        editText.maxLines = 1

        //назначение шрифта надписи
        editText.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular)

        //назначение типа ввода: текст без подсказок
        editText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        //добавление EditText в ViewGroup содержащий textInputLayout
        textInputLayout.addView(editText);

        // Throws if the payment type's name is null.
        val customPaymentTypeHolder = CustomPaymentTypeHolder(
            customPaymentType.name!!,
            customPaymentType,
            textInputLayout
        )
        // Registered before the type branches, so every created field is in customAmountFields
        // whichever branch places it.
        paymentViewModel.customAmountFields.add(customPaymentTypeHolder)

        if (basePaymentType == PaymentTypeEnum.CASH) { //Формируем доп. кнопку для наличной оплаты


            // This row container is used only for THIRD; at FIRST or SECOND the field and button
            // go straight into the existing layout.
            var linearLayoutPosition = LinearLayout(context)

            if (position == GenerateFieldPosition.THIRD) {
                linearLayoutPosition.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                );
                linearLayoutPosition.setOrientation(LinearLayout.HORIZONTAL)
            }

            val contextThemeWrapper = ContextThemeWrapper(
                getActivity(),
                R.style.Button
            )
            // The button takes the Button theme through the wrapper and ButtonFrame as its default
            // style.
            val customBtn = AppCompatButton(contextThemeWrapper, null, R.style.ButtonFrame)

            //Берет цвет из типа квитанции
            paymentViewModel.receiptLiveData.value?.content?.receipt?.type?.let {
                // Colors come from the receipt type only when the current receipt event carries
                // one; otherwise the style's colors stay.
                customBtn.background =
                    ReceiptTypeStyles.getFrameBackground(it, requireContext())
                customBtn.setTextColor(ReceiptTypeStyles.getTextColor(it, requireContext()))
            }

            customBtn.text =
                requireContext().getString(R.string.without_cashback)
            customBtn.gravity = Gravity.CENTER
            // Copies the cancel button's current size, which is 0 if that button has not been laid
            // out yet.
            customBtn.setWidth(binding.cancelButton.getWidth() / 1)
            customBtn.setHeight(binding.cancelButton.getHeight())
            customBtn.isAllCaps = true


            // A fixed 120dp width with weight 0 leaves the remaining row width to the weighted
            // field.
            val params = LinearLayout.LayoutParams(
                AppSettings.dpToPx(120, requireActivity()),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0f
            );

            // The button's top margin tracks the field's: 24 - 19 = 5dp for FIRST and 16 - 11 =
            // 5dp otherwise, so in both cases the button sits 5dp lower than the field's top
            // margin.
            if (position == GenerateFieldPosition.FIRST) //Для верхней кнопки явное указание позиции эдлементов
                params.setMargins(
                    0, AppSettings.dpToPx(19, requireActivity()),
                    AppSettings.dpToPx(16, requireActivity()), 0
                )
            else
                params.setMargins(
                    0, AppSettings.dpToPx(11, requireActivity()),
                    AppSettings.dpToPx(16, requireActivity()), 0
                )

            customBtn.setLayoutParams(params)


            //0 - нажатие кнопки наличной оплаты
            customBtn.setOnClickListener(
                PaymentAmountsClickListener(this, textInputLayout, 0)
            )

            // The field is added before its button, so the button appears to the right in the
            // horizontal row.
            when (position) {
                GenerateFieldPosition.FIRST -> {
                    binding.bottomLayout.addView(textInputLayout)
                    binding.bottomLayout.addView(customBtn)
                }

                GenerateFieldPosition.SECOND -> {
                    binding.topLayout.addView(textInputLayout)
                    binding.topLayout.addView(customBtn)
                }

                else -> {
                    linearLayoutPosition.addView(textInputLayout)
                    linearLayoutPosition.addView(customBtn)
                    binding.headerLayout.addView(linearLayoutPosition)
                }
            }
        } //Формируем поле для безналичной оплаты
        else if (basePaymentType == PaymentTypeEnum
                .CARD
        ) {
            //проверяем если предоплата или кредит, то будет вводимая сумма
            val orderAction = paymentViewModel.receiptLiveData.value?.content?.orderAction

            // Reads the current receipt event; a null receipt or action takes the tap-to-fill
            // branch.
            if (orderAction == OrderAction.PREPAYMENT || orderAction == OrderAction.CREDIT) {
                //сброс уже введённых данных в других полях
                if (paymentViewModel.prefs.getBoolean(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY)) {
                    // With CONTROL_PAYMENT_TYPES_QUANTITY on, text and focus are cleared in every
                    // field created earlier.
                    for (i in editTextLayouts) {
                        i.editText?.setText("") //сброс полей
                        i.editText?.clearFocus() //снять курсор (фокус с выбранного поля)
                    }
                }
                // Here the card amount is typed, limited by the shared price filter and made
                // numeric with decimals, and change is disabled.
                textInputLayout.editText?.setFocusable(true)
                textInputLayout.editText?.filters = inputFilters
                textInputLayout.editText?.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL //запрос на ввод целых и дробных чисел

                //Задизейбливаем кешбек
                paymentViewModel.amountsState.isChangeEnabled = false
            } else {
                //для безналичной оплаты запрещаем ввод нескольких платежных типов
                if (paymentViewModel.prefs.getBoolean(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY)) {
                    for (i in editTextLayouts) {
                        i.editText?.setText("") //сброс полей
                        i.editText?.clearFocus() //снять курсор (фокус с выбранного поля)
                    }
                }

                // Outside prepayment or credit, the card field starts empty and cannot take focus,
                // so a tap reaches the listener below instead of opening the keyboard.
                textInputLayout.editText?.setText("") //сброс поля
                textInputLayout.editText?.setFocusable(false) //снять фокус ввода (курсор)

                //1 - нажатие на поле безналичной оплаты
                textInputLayout.editText?.setOnClickListener(
                    PaymentAmountsClickListener(this, textInputLayout, 1)
                )
            }

            // Card fields have no button and go straight into the container for their position.
            when (position) {
                GenerateFieldPosition.FIRST -> binding.bottomLayout.addView(textInputLayout)
                GenerateFieldPosition.SECOND -> binding.topLayout.addView(textInputLayout)
                else -> binding.headerLayout.addView(textInputLayout)
            }
        } else {
            // Covers every base type other than CASH and CARD, such as PREPAY.
            when (position) {
                GenerateFieldPosition.FIRST -> binding.bottomLayout.addView(textInputLayout)
                GenerateFieldPosition.SECOND -> binding.topLayout.addView(textInputLayout)

                // The prepayment field shows amountToPay formatted, and is disabled and not
                // focusable. The text is set before the watchers at the end of this method are
                // attached, so this prefill is not passed to PaymentAmountTextWatcher.
                GenerateFieldPosition.PREPAYMENT_COURIER -> { //Сколько платить (сумма определена)
                    textInputLayout.editText?.setText(
                        PriceFormat.formatPrice(
                            paymentViewModel.amountToPay
                        )
                    )
                    textInputLayout.editText?.setEnabled(false)
                    textInputLayout.editText?.setFocusable(false)

                    binding.footerLayout.addView(textInputLayout)
                }

                else -> binding.headerLayout.addView(textInputLayout)
            }
        }

        //Устанавливаем сформированное поле списоку полей дополнительных типов оплаты
        editTextLayouts.add(textInputLayout);

        //установка фильтра для поля ввода
        editText.filters = arrayOf<InputFilter>(
            PatternPriceFilter(null, 2)
        )

        // The holder's text is an observable property; each change is reported to
        // EditTextBindingCallback with this layout and holder.
        customPaymentTypeHolder.text.addOnPropertyChangedCallback(
            EditTextBindingCallback(
                textInputLayout,
                customPaymentTypeHolder
            )
        )
        // Each text change in this field is reported to PaymentAmountTextWatcher with the holder,
        // the base payment type and this fragment.
        editText.addTextChangedListener(
            PaymentAmountTextWatcher(
                customPaymentTypeHolder,
                basePaymentType,
                this
            )
        )
    }

    /**
     * Returns true only when a field was created. CASH requires RECEIPTS_CASH_PAYMENT, CARD
     * requires RECEIPTS_CARD_PAYMENT, and PREPAY needs no permission; the customPaymentTypes loop
     * uses the result to pick the next position.
     */
    private fun addPaymentTypeIfAllowed(
        pType: CustomPaymentType,
        position: GenerateFieldPosition
    ): Boolean {
        if (pType.basePaymentType == PaymentTypeEnum.CASH && paymentViewModel.userContext.hasPermission(
                Permission.RECEIPTS_CASH_PAYMENT
            )
        ) {
            //создаем Наличность
            addPaymentField(pType, position)
            return true
        } else if (pType.basePaymentType == PaymentTypeEnum.CARD && paymentViewModel.userContext.hasPermission(
                Permission.RECEIPTS_CARD_PAYMENT
            )
        ) {
            //создаем Карта
            addPaymentField(pType, position)
            return true
        } else if (pType.basePaymentType == PaymentTypeEnum.PREPAY) {
            addPaymentField(pType, position)
            return true
        }
        // Any other base type, a null base type or a missing permission creates nothing.
        return false
    }

    companion object {
        /**
         * Holds the same value that onViewCreated passes literally to getErrorDialog.
         */
        const val REQUEST_CODE = 9000
    }
}
