package app.statistics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.statistics.Group as StatisticsGroup
import app.base.Event
import app.repository.NomenclatureRepository2
import app.util.AppSettings
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatisticsViewModel2(
    val userContext: UserContext,
    private val repository: NomenclatureRepository2
) : BaseViewModel() {
    var items: List<StatisticsGroup> = emptyList()
    val itemsLiveData = MutableLiveData<List<StatisticsGroup>>()
    val errorLiveData = MutableLiveData<Event<String?>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            try {
                // This runs on the IO dispatcher, so results must go through postValue rather than
                // setValue.
                items = loadItems()
                itemsLiveData.postValue(items)
            } catch (e: Exception) {
                errorMessage.postValue(Event("Ошибка загрузки: " + e.message))
            } finally {
                // Resets in finally so the loading flag clears even when loadItems throws.
                loading.set(false)
            }
        }
    }

    suspend fun loadItems(): List<StatisticsGroup> {
        val result = mutableListOf<StatisticsGroup>()
        // The checks entry is always first and checked by default, and it is left out of the
        // report by its id.
        val checksGroup = StatisticsGroup(
            id = -1,
            name = "Чеки",
            level = 0,
            isChecked = true
        )
        result.add(checksGroup)

        val orgId = userContext.requiredOrgId()
        val toId = userContext.requiredToId()
        val allowGTIN = userContext.hasPermission(Permission.GTIN)
        val nomenclatureRepresentations = repository.nomenclatureDao.findRoot(orgId, toId, allowGTIN)

        val calretecInGroups = StatisticsGroup(0, "Все", 0, false)
        val rootGroup = StatisticsGroup(1, "Корневая группа", 1, false)
        calretecInGroups.subItems.add(rootGroup)
        result.add(calretecInGroups)

        // Root groups are added at level 1 as siblings of rootGroup, not as its children.
        for (nomenclatureEntity in nomenclatureRepresentations) {
            val levels = createLevels(nomenclatureEntity, 1)
            calretecInGroups.subItems.addAll(levels)
        }



        return result
    }

    suspend fun createLevels(
        nomenclature: NomenclatureEntity,
        level: Int
    ): MutableList<StatisticsGroup> {

        val result = mutableListOf<StatisticsGroup>()

        // Non-grouped calretec return an empty list, so only groups ever appear in the tree.
        // Leaf items are dropped.
        if (!nomenclature.grouped) return result
        //получить все дочерние номенклатуры
        val sub: MutableList<StatisticsGroup> = ArrayList()
        val orgId = userContext.requiredOrgId()
        val toId = userContext.requiredToId()
        val parentId = AppSettings.uuid(nomenclature.id)
        // Issues one DAO query per group node, so a deep or wide tree costs that many queries.
        val subCalretec = repository.nomenclatureDao.findChildren(orgId, toId, parentId)

        for (subNomenclature in subCalretec) {
            //вызываем метод рекурсивно и добавляем все полученные уровни в общий список
            val subLevel = createLevels(subNomenclature, level + 1)
            sub.addAll(subLevel)
        }
        // Built after the recursion, so sub already holds the whole subtree. Level grows by one
        // per depth: root entries are 1, their children 2, and so on.
        val group = StatisticsGroup(nomenclature.id, nomenclature.name ?: "", level, false, sub)
        result.add(group);

        return result;
    }

    val reportBuilder = StringBuilder()

    fun appendReport(groups: List<StatisticsGroup>) {
        if (groups.isNotEmpty()) {
            for (group in groups) {
                // Skips only the group with id -1 (the "Чеки" entry), but the recursion below
                // still walks its sub-items.
                if (group.id == null || group.id != -1L) {
                    if (group.isChecked) {
                        reportBuilder.append("\n").append(group.name).append("\n")
                            .append("\n").append("ПРИХОД = ")
                            .append(PriceFormat.format(group.sellSum))
                            .append(" Кол-во товара = ")
                            .append(group.sellQuantity).append("\n")
                            .append("ВОЗВРАТ ПРИХОДА = ")
                            .append(PriceFormat.format(group.sellRefundSum))
                            .append(" Кол-во товара = ")
                            .append(group.sellRefundQuantity).append("\n")
                            .append("РАСХОД = ")
                            .append(PriceFormat.format(group.purchaseSum))
                            .append(" Кол-во товара = ")
                            .append(group.purchaseQuantity).append("\n")
                            .append("ВОЗВРАТ РАСХОДА = ")
                            .append(PriceFormat.format(group.purchaseRefundSum))
                            .append(" Кол-во товара = ")
                            .append(group.purchaseRefundQuantity).append("\n")
                    }
                }
                // Runs for every group, checked or not, so checked descendants of an unchecked
                // group still go into the report.
                appendReport(group.subItems)
            }
        }
    }
}
