/*
 * Loads the modifiers of a nomenclature for the modifier screen and serializes the chosen
 * quantities back. The constructor reads the request JSON, optional nomenclature data, receipt
 * type and earlier modifier quantities from the saved state. Init then loads each modifier's
 * nomenclature, contractor and good on viewModelScope and builds ModifierItemModel rows labelled
 * with any saved quantity. It posts the rows to modifiers. serialize packs the parent id, the
 * current quantity map, the nomenclature data and the selected analogs into response JSON.
 */
package app.modifiers.nav

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.repository.ContractorActivityFilter
import app.repository.GoodsRepository
import app.repository.NomenclatureRepository
import app.repository.NomenclatureRepository2

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.prefs.BoolPref

import kotlinx.coroutines.launch

class ModifiersViewModel constructor(
  userContext: UserContext,
  nomenclatureRepository: NomenclatureRepository2,
  contractorRepository: ContractorActivityFilter,
  goodsRepository: GoodsRepository,
  state: SavedStateHandle,
) : BaseViewModel() {

  /**
   * Parsed eagerly at construction, and init reads its modifiers list.
   */
  val requestData = gson.fromJson(state.get<String>("data"), NomenclatureRepository.ModifiersData::class.java)
  val nomenclatureData: NomenclatureData? = state.get("nomenclatureData")
  val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

  /**
   * Saved quantities arrive as a JSON object with string keys and values. For example,
   * {"42":"1.5"} becomes 42L mapped to the parsed 1.5, and a key that is not numeric makes toLong
   * throw. A missing entry gives an empty map. The map is public and mutable, and serialize sends
   * whatever it holds at call time.
   */
  val modifierQuantities = state.get<String>("modifiersCount")
    ?.let { gson.fromJson(it, Map::class.java) as Map<String, String>? }
    ?.mapKeys { it.key.toLong() }
    ?.mapValues { MathUtils.parseQuantity(it.value) }
    ?.toMutableMap() ?: LinkedHashMap()

  /**
   * Starts as an empty list so observers get a value before loading finishes.
   */
  private val modifiersData = MutableLiveData<List<ModifierItemModel>>(emptyList())
  val modifiers get() = modifiersData

  init {
    viewModelScope.launch {
      // A modifier whose nomenclature cannot be loaded is dropped, so the list can be shorter than
      // requestData.modifiers.
      val modifierItems = requestData.modifiers.mapNotNull { compositeGood ->
        val nomenclature = nomenclatureRepository.loadNomenclature(compositeGood.nomenclatureId, false)
          ?: return@mapNotNull null
        // A price on the composite good overrides the selling price of the loaded nomenclature
        // object.
        if (compositeGood.price != null) {
          nomenclature?.sellingPrice = compositeGood.price
        }

        val contractor = nomenclature?.contractorId?.let { contractorRepository.contractorDao.getById(it.toLong()) }
        val good = nomenclature?.let { goodsRepository.findGood(it.id.toString(), userContext.requiredToId()) }
        val item = ModifierItemModel(
          compositeGood = compositeGood,
          nomenclature = nomenclature!!,
          contractorEntity = contractor,
          good = good,
          notAllowedNegativeStock = good != null && !userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS),
          displayRemainGoods = userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS),
          remainQuantity = nomenclatureRepository.getRemainQuantity(nomenclature, good),
          receiptType = receiptType,
        )
        // Looks up the saved quantity by nomenclature id, and no entry gives an empty label.
        item.apply { applyQuantity(this, modifierQuantities[compositeGood.nomenclatureId]) }
      }
      // Delivers the finished list once, after every row has been built.
      modifiersData.postValue(modifierItems)
    }
  }

  fun serialize(): String? {
    return NomenclatureRepository.ModifierResponseData(
      id = requestData.nomenclatureParentId,
      modifiers = modifierQuantities,
      nomenclatureData = nomenclatureData,
      selectedAnalogs = requestData.selectedAnalogs,
    ).toJson()
  }

  companion object {
    /** A quantity of 2 gives the label " x 2" (formatted); without a quantity the label is empty. */
    @JvmStatic
    fun applyQuantity(item: ModifierItemModel, quantity: java.math.BigDecimal?) {
      item.quantityLabel = quantity?.let { " x ${PriceFormat.formatQuantity(it)}" } ?: ""
    }
  }
}
