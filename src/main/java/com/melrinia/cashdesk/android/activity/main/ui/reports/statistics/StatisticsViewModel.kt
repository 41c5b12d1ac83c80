/*
 * Builds a tree of StatisticsItem levels from nomenclature groups for the ids that userContext
 * gives, and renders such a tree as plain text. At creation, a coroutine on the IO dispatcher
 * loads the tree, stores it in levels and posts it to levelsData. It sets isLoading around that
 * work and posts any load failure to errorMessage. appendReport walks a list of items depth-first
 * and adds a block of figures for each qualifying item to a private buffer.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics

import app.base.BaseViewModel
import app.base.Event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

import app.repository.NomenclatureRepository

import j6.StatisticsItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatisticsViewModel(private val userContext: UserContext,
                          private val nomenclatureRepository: NomenclatureRepository) : BaseViewModel() {

    var levels: List<StatisticsItem> = emptyList()
    val levelsData = MutableLiveData<List<StatisticsItem>>()
    val errorData = MutableLiveData<Event<String>>()
    /**
     * Accumulates across every appendReport call and is never cleared in this class.
     */
    private val report: StringBuilder = StringBuilder()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                isLoading.set(true)
                levels = loadLevels()
                levelsData.postValue(levels)
            } catch (e: Exception) {
                errorMessage.postValue(Event("Ошибка загрузки: ${e.message}"))
            } finally {
                // Runs on success and failure alike, so the loading flag cannot stay set after the
                // load ends.
                isLoading.set(false)
            }
        }


    }

    /**
     * The top level always holds two items: "Чеки" with id -1, and "Все" with id 0. The children
     * of "Все" are a "Корневая группа" item (id 1, level 1) followed by one subtree per top-level
     * group, in the repository's position order.
     */
    private suspend fun loadLevels(): List<StatisticsItem> {
        val levels: MutableList<StatisticsItem> = ArrayList()
        val calretec = nomenclatureRepository.findAllGroupsByOrgIdAndToIdOrderByPosition(
                userContext.requiredOrgId(),
                userContext.requiredToId(),
                userContext.hasPermission(Permission.GTIN)
        )
        val all = StatisticsItem(0, "Все", 0, false)
        levels.add(StatisticsItem(-1, "Чеки", 0, true))
        levels.add(all)
        all.children.add(StatisticsItem(1, "Корневая группа", 1, false))
        for (nomenclature in calretec) {
            all.children.addAll(createLevels(nomenclature, 1))
        }
        return levels
    }

    /**
     * Returns an empty list for a non-grouped entity. Otherwise it returns one item whose children
     * are built recursively, one level deeper, from the entities the repository lists under this
     * id. For example, a top-level group with two subgroups yields one level-1 item with two
     * level-2 children, and any non-grouped entries add nothing. The code makes one repository
     * query per group visited.
     */
    private suspend fun createLevels(nomenclature: NomenclatureEntity, level: Int): List<StatisticsItem> {
        val levels: MutableList<StatisticsItem> = ArrayList()
        if (!nomenclature.grouped) {
            return levels
        }

        val children: MutableList<StatisticsItem> = ArrayList()

        val calretec = nomenclatureRepository.findAllByOrgIdAndToIdAndGroup(
                userContext.requiredOrgId(),
                userContext.requiredToId(),
                nomenclature.id
        )

        for (childNomenclature in calretec) {
            children.addAll(createLevels(childNomenclature, level + 1))
        }

        // Only a null name actually changes here: takeIf maps an empty name to null, and the elvis
        // turns that back into "".
        val title = nomenclature.name?.takeIf { it.isNotEmpty() } ?: ""
        levels.add(StatisticsItem(nomenclature.id, title, level, false, children))

        return levels
    }

    /**
     * Visits each item before its children, so a group's block comes before the blocks of its
     * subgroups. The effect is only on the report buffer; nothing is returned.
     */
    fun appendReport(levels: List<StatisticsItem>) {
        if (levels.isNotEmpty()) {
            for (level in levels) {
                // The id -1 item and items whose isGroup is false get no block of their own, but
                // their children are still visited below.
                if (level.id != -1L && level.isGroup) {
                    report.append("\n")
                            .append(level.name)
                            .append("\n")
                            .append("\n")
                            .append("ПРИХОД = ")
                            .append(PriceFormat.format(level.incomeSum))
                            .append(" Кол-во товара = ")
                            .append(level.incomeCount)
                            .append("\n")
                            .append("ВОЗВРАТ ПРИХОДА = ")
                            .append(PriceFormat.format(level.returnIncomeSum))
                            .append(" Кол-во товара = ")
                            .append(level.returnIncomeCount)
                            .append("\n")
                            .append("РАСХОД = ")
                            .append(PriceFormat.format(level.expenseSum))
                            .append(" Кол-во товара = ")
                            .append(level.expenseCount)
                            .append("\n")
                            .append("ВОЗВРАТ РАСХОДА = ")
                            .append(PriceFormat.format(level.returnExpenseSum))
                            .append(" Кол-во товара = ")
                            .append(level.returnExpenseCount)
                            .append("\n")
                }
                appendReport(level.children)
            }
        }
    }
}
