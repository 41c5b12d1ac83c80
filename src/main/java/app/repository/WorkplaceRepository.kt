/*
 * Creates and syncs a cash workplace with the server through WorkplaceApi and stores the results
 * in the local workplace, template and workplace-to-trade-object tables, in NSPK config and in app
 * preferences. createWorkplace and executeTasksAndSyncWorkplace call the server through
 * ApiCallWrapper.safeApiCall, passing function objects built with this repository. They then write
 * the returned container in a fixed order: workplace row, template, trade-object links, NSPK
 * config and template values. toWorkplaceEntity and the companion toWorkplace convert between the
 * network Workplace and the stored WorkplaceEntity. Most methods catch failures, log them to
 * logInterceptor and report them as false, null or an error-handler call instead of throwing.
 */
package app.repository

import android.content.Context
import app.common.log.TextSink.LogUtils
import app.common.log.FileLogger
import app.common.log.PrimaryTextCache
import app.db.dao.KkmSettingDao
import app.db.dao.TerminalSettingDao
import app.db.dao.WorkplaceDao
import app.db.dao.WorkplaceTemplateDao
import app.db.dao.WorkplaceTradeObjectDao
import app.net.result.ApiCallException
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.util.ApiCallWrapper
import app.util.DeviceInfoHeaderBuilder
import app.util.AppSettings
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.workplace.Workplace
import com.melrinia.cashdesk.android.core.workplace.task.WorkplaceTask
import com.melrinia.cashdesk.android.core.workplace.task.WorkplaceTaskType
import com.melrinia.cashdesk.android.core.workplace.template.WorkplaceTemplateContainer
import com.melrinia.cashdesk.android.core.workplace.template.WorkplaceTemplateValue
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity
import com.melrinia.cashdesk.android.db.entity.WorkplaceEvneVexEntity
import com.melrinia.cashdesk.android.core.workplace.Workplace2TradeObject
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.IntPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Репозиторий для загрузки кассы с сервера и сохранения в БД
 *
 * @property workplaceApi сервис для загрузки кассы с сервера
 * @property workplaceDao локальное хранилище данных о кассе
 * @property workplaceTradeObjectDao локальное хранилище данных о связках "касса" - "точка продаж"
 * @property workplaceTemplatesRepository репозиторий для хранения шаблона кассы
 * @property workplaceTemplateDao локальное хранилище шаблонов кассы
 */
public class WorkplaceRepository(
    val workplaceApi: WorkplaceApi,
    private val workplaceDao: WorkplaceDao,
    private val workplaceTradeObjectDao: WorkplaceTradeObjectDao,
    private val workplaceTemplatesRepository: WorkplaceTemplatesRepository,
    private val workplaceTemplateDao: WorkplaceTemplateDao,
    private val logInterceptor: FileLogger,
    private val crptLogger: PrimaryTextCache,
    private val crptRepository: CrptRepository,
    val prefs: AppPreferences,
    private val devicesRepository: DevicesRepository,
    private val pluginClient: TerminalSettingDao,
    private val settingsRepository: KkmSettingDao,
    private val userContext: UserContext) {

    /**
     * Returns the same instance as workplaceApi under a second read-only name.
     */
    val api: WorkplaceApi
        get() = workplaceApi

    /**
     * id, name, sequenceId and accessTime are force-unwrapped, so a Workplace with any of them
     * null throws NullPointerException. In this class's callers that lands in the outer catch and
     * the method returns false. userId is taken from the injected userContext, not from the
     * Workplace or from a userContext passed to a caller.
     */
    fun toWorkplaceEntity(workplace: Workplace, workplaceTemplateValueMap: Map<String, String>): WorkplaceEntity {
        return WorkplaceEntity(
            id = workplace.id!!,
            organizationId = workplace.organizationId,
            name = workplace.name!!,
            sequenceId = workplace.sequenceId!!,
            deviceToken = workplace.deviceToken,
            applicationType = workplace.applicationType,
            deviceIdentifier = workplace.deviceIdentifier,
            applicationVersion = workplace.applicationVersion,
            accessTime = workplace.accessTime!!,
            templateId = workplace.templateId,
            parentId = workplace.parentId,
            group = workplace.group,
            visible = workplace.visible,
            userId = userContext.userId,
            orderNumberUpdateTime = workplace.orderNumberUpdateTime,
            orderNumber = workplace.orderNumber,
            templateValueMap = workplaceTemplateValueMap
        )
    }

    /**
     * Создает кассу через сервер и сохраняет полученные данные в БД
     */
    public suspend fun createWorkplace(userContext: UserContext, context: Context): Boolean {
        // Every step runs inside one try that catches Throwable. A failure at any step is logged
        // and gives false, but rows written before that step are not undone here.
        return try {
            // getOrThrow turns a failed call result into an exception, so the database is touched
            // only after the server has answered successfully.
            val workplaceContainer =
                ApiCallWrapper.safeApiCall(CreateWorkplaceFunction(this, userContext, context)).getOrThrow()

            // A workplace that comes with no template value map is stored with none.
            workplaceDao.insert(
                toWorkplaceEntity(workplaceContainer.workplace, workplaceContainer.workplaceTemplateValueMap ?: emptyMap())
            )

            // A template row is written only when the server sent a template. Otherwise the
            // template table is left as it was.
            workplaceContainer.workplaceTemplate?.let {
                workplaceTemplateDao.insert(workplaceTemplatesRepository.toWorkplaceTemplateEntity(it))
            }

            // сначала удаляем старые строки
            workplaceContainer.workplace.id?.let {
                // Clearing first means the stored links match exactly the list in this response.
                // If the workplace id is null, nothing is deleted.
                workplaceTradeObjectDao.deleteByWorkplaceId(it)
            }

            // Both ids of each link are force-unwrapped. A link with a null id throws, and the
            // method returns false after the workplace row has already been inserted.
            workplaceContainer.workplace2EvneVexList?.forEach {
                workplaceTradeObjectDao.insert(
                            WorkplaceEvneVexEntity(workplaceId = it.workplaceId!!, evneVexId = it.evneVexId!!)
                )
            }

            // Сохраняем значения параметров шаблона в настройках
            workplaceContainer.workplaceTemplateValueMap?.let {
                // An empty map leaves preferences untouched.
                if (it.isNotEmpty()) {
                    // Errors while mapping or saving these settings are only logged and do not
                    // turn the result into false.
                    try {
                        val settings = AppSettings.mapTemplateValues(it)
                            prefs.saveAll(settings as Map<String, Any?>)
                    } catch (e: Exception) {
                        LogUtils.write(logInterceptor, e.stackTraceToString())
                    }
                }
            }

            // The NSPK config is saved last, keyed by the possibly null workplace id from the
            // response.
            devicesRepository.saveNspkConfig(workplaceContainer.workplace.id, workplaceContainer.nspkConfig)
            true
        } catch (e: Throwable) {
            LogUtils.write(logInterceptor, e.stackTraceToString())
            false
        }
    }

    /**
     * Выполняем список задач с сервера, затем синхронизируем кассу с сервером
     */
    suspend fun executeTasksAndSyncWorkplace(currentWorkplace: WorkplaceEntity, context: Context): Boolean {
        // Order is: fetch tasks, then either restore and stop, or run the other tasks and then
        // sync. Any exception, including a failed task-list fetch, skips the remaining steps and
        // returns false.
        return try {
            //выполняем таски с сервера 
            val workplaceTasks = getWorkplaceTaskList(currentWorkplace)
            // A null or empty task list goes straight to the sync.
            workplaceTasks?.let {
                if (it.isNotEmpty()) {
                    // Only the first RESTORE task in the list is used.
                    val restoreTask = it.firstOrNull { task -> task.type == WorkplaceTaskType.RESTORE }
                    if (restoreTask != null) {
                        // при восстановлении заменяем кассу данными с сервера и на этом завершаем
                        val restoredContainer =
                            ApiCallWrapper.safeApiCall(RestoreWorkplaceFunction(this, restoreTask)).getOrThrow()
                        // The restored data is inserted before the old workplace row and its
                        // template are deleted (those the restore did not replace under the same
                        // id), so an insert that throws leaves the old workplace in place.
                        restoredContainer.workplaceTemplate?.let { template ->
                            workplaceTemplateDao.insert(workplaceTemplatesRepository.toWorkplaceTemplateEntity(template))
                        }
                        workplaceDao.insert(
                            toWorkplaceEntity(restoredContainer.workplace, restoredContainer.workplaceTemplateValueMap ?: emptyMap())
                        )
                        // Example: stored id 5 and restored id 9 delete row 5. A restored id of 5
                        // deletes nothing here.
                        if (currentWorkplace.id != restoredContainer.workplace.id) {
                            workplaceDao.deleteById(currentWorkplace.id)
                        }
                        // The old template is also deleted when the restore brought no template at
                        // all, since its id then compares against null.
                        if (currentWorkplace.templateId != null && currentWorkplace.templateId != restoredContainer.workplaceTemplate?.id) {
                            workplaceTemplateDao.deleteById(currentWorkplace.templateId!!)
                        }
                        devicesRepository.saveNspkConfig(restoredContainer.workplace.id, restoredContainer.nspkConfig)
                        // This returns from the whole method out of the inline let, so the sync,
                        // the trade-object links and the template-value preferences are all
                        // skipped after a restore.
                        return true
                    }
                    else {
                        // No RESTORE task exists on this branch, so every task runs through
                        // executeTask in list order.
                        workplaceTasks.forEach {
                            if (it.type != WorkplaceTaskType.RESTORE) {
                                executeTask(it, currentWorkplace, context)
                            }
                        }
                    }
                }
            }

            // The stored entity, including its templateValueMap, is turned back into the request
            // body for the sync.
            val workplace = toWorkplace(currentWorkplace)
            // Sends the installed app's version name, or an empty string when the package has
            // none.
            workplace.applicationVersion = context.packageManager.getPackageInfo(
                context.packageName,
                0).versionName ?: ""
            // A failed sync throws here and the method returns false before any local data
            // changes.
            val workplaceContainer =
                ApiCallWrapper.safeApiCall(SyncWorkplaceFunction(this, workplace)).getOrThrow()

            // Inside this block, workplaceTemplate and workplaceTemplateValueMap are the
            // container's fields. The plain name workplace still means the local request variable,
            // because a local variable takes precedence over the receiver's property.
            with(workplaceContainer) {
                // если пришел шаблон
                if (workplaceTemplate != null) {
                    // если шаблона до этого не было
                    if (currentWorkplace.templateId == null) {
                        // With no template stored locally, the server's template is inserted as
                        // is.
                        workplaceTemplateDao.insert(workplaceTemplatesRepository.toWorkplaceTemplateEntity(workplaceTemplate!!))
                    } else {
                        // Looks up the stored template by the template id in the server's
                        // response. A null id throws here.
                        val oldWorkplaceTemplate = workplaceTemplatesRepository.loadWorkplaceTemplate(workplaceContainer.workplace.templateId!!)
                        if (oldWorkplaceTemplate != null) {
                            // если на сервере более старый и скрытый шаблон
                            if (workplaceTemplate!!.changed <= oldWorkplaceTemplate.changed && !workplaceTemplate!!.visible) {
                                // Keeps the local template when the server's copy is hidden and
                                // not newer. Example: server changed 100 with visible false, local
                                // changed 120: the local template and values are pushed back. If
                                // the server's changed were 130, nothing in this block writes a
                                // template.
                                val toSave = WorkplaceTemplateContainer()
                                val values = ArrayList<WorkplaceTemplateValue>()
                                toSave.workplaceTemplate = workplaceTemplatesRepository.toWorkplaceTemplate(oldWorkplaceTemplate)
                                // The values sent come from the stored workplace's template map,
                                // each tagged with the local template's id.
                                workplace.templateValueMap?.forEach { (key, value) ->
                                    values.add(WorkplaceTemplateValue(workplaceTemplateId = oldWorkplaceTemplate.id, name = key, templateValue = value))
                                }
                                toSave.workplaceTemplateValueList = values
                                // The local template is written back to its own row, then sent to
                                // the server.
                                workplaceTemplateDao.update(oldWorkplaceTemplate)
                                // Called directly rather than through ApiCallWrapper, so any
                                // exception it throws reaches the outer catch and gives false.
                                workplaceApi.updateWorkplaceTemplate(toSave)
                            }
                        } else {
                            // No stored template was found under that id, so the row at the local
                            // template id is removed and the server's template is inserted in its
                            // place.
                            workplaceTemplateDao.deleteById(workplace.templateId!!)
                            workplaceTemplateDao.insert(workplaceTemplatesRepository.toWorkplaceTemplateEntity(workplaceTemplate!!))
                        }
                    }
                }

                // Preferences are reset to defaults only when the workplace had template values
                // locally but the server now sends none. Example: local {a=1} and server null or
                // {} trigger the reset.
                if (!workplace.templateValueMap.isNullOrEmpty() && (workplaceTemplateValueMap == null || workplaceTemplateValueMap!!.isEmpty())) {
                    // сохраняем режим оборудования
                    val cashierMode = prefs.getBoolean(BoolPref.NO_WEBSERVER_CASHIER_MODE)
                    val terminalMode = prefs.getBoolean(BoolPref.NO_WEBSERVER_TERMINAL_MODE)
                    // сохраняем ЗН/ФН
                    val localFN = prefs.getString(StringPref.LOCAL_FACTORY_NUMBER)
                    val fn = prefs.getString(StringPref.LOCAL_FN)
                    // Default values from every BoolPref, StringPref and IntPref entry are
                    // collected. With a LinkedHashMap, a key repeated in a later enum overrides
                    // the earlier value.
                    val map = LinkedHashMap<String, Any?>().apply {
                        putAll(BoolPref.values().associate { it.key to it.defaultValue })
                        putAll(StringPref.values().associate { it.key to it.defaultValue })
                        putAll(IntPref.values().associate { it.key to it.defaultValue })
                    }
                    // Every known preference is overwritten with its default in one call.
                    prefs.saveAll(map)
                    // сохраняем режим оборудования
                    prefs.putBoolean(BoolPref.NO_WEBSERVER_CASHIER_MODE, cashierMode)
                    prefs.putBoolean(BoolPref.NO_WEBSERVER_TERMINAL_MODE, terminalMode)
                    // сохраняем ЗН/ФН
                    prefs.putString(StringPref.LOCAL_FACTORY_NUMBER, localFN)
                    prefs.putString(StringPref.LOCAL_FN, fn)
                }

                // сначала меняем кассу, затем связки с точками продаж
                if (workplace.id == workplaceContainer.workplace.id) {
                    // A map the server omitted is stored as none, as the reset above took it.
                    workplaceDao.update(toWorkplaceEntity(workplaceContainer.workplace, workplaceTemplateValueMap ?: emptyMap()))
                } else {
                    // The server returned a different id, so the old row is removed by the local
                    // id before the new row is inserted.
                    workplaceDao.deleteById(workplace.id!!)
                    workplaceDao.insert(toWorkplaceEntity(workplaceContainer.workplace, workplaceTemplateValueMap ?: emptyMap()))
                }

                // сначала удаляем старые строки
                workplaceContainer.workplace.id?.let {
                    // Links are cleared for the server's workplace id before the response's list
                    // is inserted.
                    workplaceTradeObjectDao.deleteByWorkplaceId(it)
                }


                // As in createWorkplace, a link with a null id throws and the method returns
                // false.
                workplaceContainer.workplace2EvneVexList?.forEach {
                    workplaceTradeObjectDao.insert(
                        WorkplaceEvneVexEntity(workplaceId = it.workplaceId!!, evneVexId = it.evneVexId!!)
                    )
                }

                devicesRepository.saveNspkConfig(workplaceContainer.workplace.id, workplaceContainer.nspkConfig)

                // Сохраняем значения параметров шаблона в настройках
                workplaceContainer.workplaceTemplateValueMap?.let {
                    // Runs after the possible reset above, so values the server sent are written
                    // over the defaults.
                    if (it.isNotEmpty()) {
                        try {
                            val settings = AppSettings.mapTemplateValues(it)
                            prefs.saveAll(settings as Map<String, Any?>)
                        } catch (e: Exception) {
                            LogUtils.write(logInterceptor, e.stackTraceToString())
                        }
                    }
                }
            }
            // Reached only on the non-restore path, after every step has finished.
            true
        } catch (e: Throwable) {
            LogUtils.write(logInterceptor, e.stackTraceToString())
            false
        }
    }

    //Выполнение задания с сервера
    private suspend fun executeTask(workplaceTask: WorkplaceTask, workplace: WorkplaceEntity, context: Context) {
        val taskType = workplaceTask.type
        // Only LOG tasks do anything, by uploading logs. Other types are ignored. The result of
        // safeApiCall is discarded, so a failed upload does not stop the sync.
        when (taskType) {
            //обработка пересылки логов
            WorkplaceTaskType.LOG -> ApiCallWrapper.safeApiCall { uploadLogs(workplace, workplaceTask, context) }
            else -> {
            }
        }
    }

    /**
     * Builds a single multipart form part holding a zip of the app's log files, for log-upload
     * tasks.
     */
    suspend fun createLogPart(context: Context, organizationId: String): MultipartBody.Part {
        // Falls back to internal storage when external files storage is unavailable and
        // getExternalFilesDir returns null.
        val dir: File = context.getExternalFilesDir("Log") ?: context.filesDir
        val fiscalRegDriverLog = File(dir, "fr_drv.log")
        // Only paths to files that exist at this moment are zipped.
        val logPaths = listOfNotNull(
            logInterceptor.logFile.absolutePath,
            crptLogger.logFile.absolutePath,
            if (fiscalRegDriverLog.exists()) fiscalRegDriverLog.absolutePath else null
        ).filter { File(it).exists() }
        // Stored CRPT log rows for the organization are written into the crpt log file with their
        // original creation times.
        val crptLogs = crptRepository.crptLogDao.getLogsByOrganization(organizationId)
        crptLogs?.forEach { crptLog -> FileLogger.logAtTime(crptLogger, crptLog.errorMessage, crptLog.created) }
        // organizationId is passed as terminalId to the device info header.
        val info = DeviceInfoHeaderBuilder.buildDeviceInfoHeaderWithDevices(
            context = context, kkmDao = settingsRepository, terminalDao = pluginClient,
            terminalId = organizationId)

        // The device info header is added only when the main log file exists. Otherwise the plain
        // zip is used.
        val logs = if (logInterceptor.logFile.exists()) {
            AppSettings.zipLogsWithHeader(context, logPaths, logInterceptor.logFile, info)
        } else {
            AppSettings.zipLogs(context, logPaths)
        }

        // The body has exactly one part, named "file" and typed application/zip, so part(0) is
        // that zip.
        return MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", logs.name, logs.asRequestBody("application/zip".toMediaTypeOrNull()))
            .build().part(0)
    }


    /**
     * Only IOException and ApiCallException are caught here. Any other exception propagates to the
     * caller without calling errorHandler.
     */
    internal suspend fun sendWorkplace(workplaceId: Long, imeis: LinkedHashMap<String, String>, errorHandler: (String) -> Unit): Boolean {
        return try {
            // The call's result value is discarded. Only success or failure matters.
            ApiCallWrapper.safeApiCall(CreateAllSettingsFunction(this, workplaceId, imeis)).getOrThrow()
            true
        } catch (e: IOException) {
            LogUtils.write(logInterceptor, e.stackTraceToString())
            errorHandler.invoke(e.message.toString())
            false
        } catch (e: ApiCallException) {
            // An ApiCallException carrying status 200 counts as success. The error handler is called
            // only for other status codes and for IOException.
            if (e.statusCode != 200) {
                LogUtils.write(logInterceptor, e.stackTraceToString())
                errorHandler.invoke(e.message.toString())
                false
            }
            else {
                true
            }
        }
    }

    /**
     * Unlike most methods here, a failed call throws instead of being logged. A null list from the
     * server is returned as null.
     */
    suspend fun getWorkplaceTaskList(workplaceEntity: WorkplaceEntity): List<WorkplaceTask>? {
        val workplaceTaskList: List<WorkplaceTask>? =
            ApiCallWrapper.safeApiCall(
                { workplaceApi.getWorkplaceTaskList(workplaceEntity.id).await() }
            ).getOrThrow()

        return workplaceTaskList
    }

    /**
     * When several rows match, only the first one returned by the DAO is used. Errors are logged
     * by message only and yield null.
     */
    suspend fun loadWorkplace(organizationId: String): WorkplaceEntity? {
        return try {
             workplaceDao.findByOrganizationId(organizationId).firstOrNull()
        } catch (e: Throwable) {
            LogUtils.write(logInterceptor, e.message.toString())
            null
        }
    }

    /**
     * Sends the given file ids for the organization through SendFilesToServerCall. Only
     * IOException and ApiCallException are caught.
     */
    suspend fun sendFilesToServer(organizationId: String, files: List<Long>, errorHandler: (String) -> Unit): Boolean {
        return try {
            ApiCallWrapper.safeApiCall(SendFilesToServerCall(this, organizationId, files)).getOrThrow()
            true
        } catch (e: IOException) {
            LogUtils.write(logInterceptor, e.stackTraceToString())
            errorHandler.invoke(e.message.toString())
            false
        } catch (e: ApiCallException) {
            // Same rule as sendWorkplace: status 200 inside ApiCallException is treated as a
            // successful upload.
            if (e.statusCode != 200) {
                LogUtils.write(logInterceptor, e.stackTraceToString())
                errorHandler.invoke(e.message.toString())
                false
            }
            else {
                true
            }
        }
    }

    /**
     * Errors are logged and swallowed, so callers cannot tell whether the update was stored.
     */
    suspend fun update(workplace: WorkplaceEntity) {
        try {
            workplaceDao.update(workplace)
        } catch (e: Throwable) {
            LogUtils.write(logInterceptor, e.message.toString())
        }
    }

    /**
     * As with update, a failed delete is only logged.
     */
    suspend fun delete(workplaceId: Long) {
        try {
            workplaceDao.deleteById(workplaceId)
        } catch (e: Throwable) {
            LogUtils.write(logInterceptor, e.message.toString())
        }
    }

    /**
     * Passes reportCode together with workplaceId to UpdateWorkplaceNameAction and reports success
     * as true.
     */
    suspend fun sendReportToServer(workplaceId: Long, reportCode: String, errorMessageHandler: (String) -> Unit): Boolean {
        return try {
            ApiCallWrapper.safeApiCall(UpdateWorkplaceNameAction(this, workplaceId, reportCode)).getOrThrow()
            true
        } catch (e: IOException) {
            LogUtils.write(logInterceptor, e.stackTraceToString())
            errorMessageHandler.invoke(e.message.toString())
            false
        } catch (e: ApiCallException) {
            // Same rule: status 200 inside ApiCallException is success, and only other failures reach
            // errorMessageHandler.
            if (e.statusCode != 200) {
                LogUtils.write(logInterceptor, e.stackTraceToString())
                errorMessageHandler.invoke(e.message.toString())
                false
            }
            else {
                true
            }
        }
    }

    /**
     * The trade objects the workplace serves: sent to the backend, and kept locally once it has
     * them.
     */
    suspend fun updateRelations(organizationId: String, workplaceId: Long, evneVexIds: Collection<String>): Result<Unit> = runCatching {
        // throwIfError makes a server failure throw, and runCatching turns it into a failed Result
        // before local links change. An empty collection sends an empty list and clears all local
        // links for the workplace.
        ApiCallWrapper.safeApiCall { workplaceApi.updateWorkplaceRelations(organizationId, evneVexIds.map { Workplace2TradeObject(workplaceId, it) }).await() }.throwIfError()
        workplaceTradeObjectDao.deleteByWorkplaceId(workplaceId)
        evneVexIds.forEach { workplaceTradeObjectDao.insert(WorkplaceEvneVexEntity(workplaceId = workplaceId, evneVexId = it)) }
    }

    public companion object {
        /**
         * The reverse of toWorkplaceEntity: nothing is force-unwrapped, and userId is not carried
         * over.
         */
        public fun toWorkplace(workplaceEntity: WorkplaceEntity): Workplace {
            return Workplace(
                id = workplaceEntity.id,
                organizationId = workplaceEntity.organizationId,
                name = workplaceEntity.name,
                sequenceId = workplaceEntity.sequenceId,
                deviceToken = workplaceEntity.deviceToken,
                applicationType = workplaceEntity.applicationType,
                deviceIdentifier = workplaceEntity.deviceIdentifier,
                applicationVersion = workplaceEntity.applicationVersion,
                accessTime = workplaceEntity.accessTime,
                templateId = workplaceEntity.templateId,
                parentId = workplaceEntity.parentId,
                group = workplaceEntity.group,
                visible = workplaceEntity.visible,
                templateValueMap = workplaceEntity.templateValueMap
            )
        }
    }
}
