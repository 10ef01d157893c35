/*
 * Serves app settings out of one in-memory JSON config tree, whose root is set through setConfig
 * (first from the stored config during construction) and read back through path lookups. Most
 * getters resolve a module under "phone.module" or a condition or program entry and then read a
 * string, number or sub-object by dotted path, turning it into a typed model through parseJson or
 * parseJsonType. Modules and conditions are held in two small LRU caches that setConfig clears, so
 * entries from a replaced config are not served. The selected program and condition come from
 * PreferenceManager on every call, so results change as soon as those preferences change. Fonts
 * and colors come from the Brand matching the selected program, or from the unbranded design guide
 * when no program is selected.
 */
package com.priveren.vc.common.manager

import androidx.collection.LruCache
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.priveren.digh.ltshared.brand.Brand
import com.priveren.digh.ltshared.medical.dosage.DosageRegimen
import com.priveren.digh.ltshared.model.color.FtueColorModel
import com.priveren.digh.ltshared.ui.design.UnbrandedDesignGuide
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Font
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.db.entity.UserEventsConfig
import com.priveren.digh.ltshared.enum_.Interval
import com.priveren.vc.common.extensions.formatInstantWith
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getIntegerByPath
import com.priveren.vc.common.extensions.getLongByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.isSameYear
import com.priveren.vc.common.extensions.parseStartOfDay
import com.priveren.vc.common.extensions.replaceTrademark
import com.priveren.vc.common.extensions.toZonedDateTime2
import com.priveren.vc.common.repository.entity.ProductConfig
import app.condition.Condition2
import oa.DateRangeConstraintObject
import app.dao.AppSettingsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.events2.AffiliateFeatureFlag
import app.events2.ConditionFeatureFlag
import app.events2.ProgramFeatures
import model.ConditionDetails
import app.events2.EventDialog
import app.events2.FontItem
import app.events2.SymptomLevelData
import config.AppConfig
import java.lang.reflect.Type
import java.time.ZonedDateTime
import java.util.TreeMap

/**
 * The commonDao dependency is internal rather than private, so other code in the same module can
 * reach it through this instance.
 */
class ConfigManager(
    private val gson: Gson,
    internal val commonDao: AppSettingsDao,
    private val preferenceManager: PreferenceManager,
) {
    /**
     * Both caches are created lazily; setConfig clears them, so the first setConfig call during
     * construction is what creates them. With the default entry size of one, each holds at most
     * cacheSize entries.
     */
    private val lruModules: LruCache<String, JsonObject> by lazy {
        LruCache(cacheSize)
    }
    private val lruConditions: LruCache<String, JsonObject> by lazy {
        LruCache(cacheSize)
    }
    /**
     * Null until setConfig runs. Every getter that reads through config then returns its own
     * default: an empty string, 0L, null or a built-in fallback.
     */
    private var config: JsonObject? = null
    private var commonColors: JsonObject? = null
    private var fontItems: List<FontItem>? = null
    /**
     * Keyed by the "id" of each brandColors entry other than "common"; setConfig adds to this map
     * and never clears it.
     */
    private var brandColors: HashMap<String, JsonObject> = hashMapOf()
    /**
     * Replaced only when the "families" array parses; otherwise it keeps the value from an earlier
     * config or stays empty.
     */
    private var fontFamilies: List<Any> = ArrayList()

    /**
     * The fields written by setConfig are declared above this block, so they are already
     * initialised when it runs. selectedProgramModule is declared further down and is not yet set
     * here. Because getConfig blocks, constructing this class waits for the stored config load to
     * finish.
     */
    init {
        val localConfig = getConfig()?.json
        if (localConfig != null) {
            setConfig(gson.fromJson<JsonObject>(localConfig, object : TypeToken<JsonObject>() {}.type))
        }
    }

    /**
     * Each constant carries the font node name as a string in node.
     */
    enum class FontStyle(val node: String) {
        AVENIR_NEXT_DEMI_BOLD("AvenirNext-DemiBold"),
        AVENIR_NEXT_MEDIUM("AvenirNext-Medium"),
        AVENIR_NEXT_REGULAR("AvenirNext-Regular"),
        INTER_LIGHT("Inter-Light"),
        INTER_LIGHT_ITALIC("Inter-LightItalic"),
        INTER_REGULAR("Inter-Regular"),
        INTER_ITALIC("Inter-Italic"),
        INTER_MEDIUM("Inter-Medium"),
        INTER_MEDIUM_ITALIC("Inter-MediumItalic"),
        INTER_BOLD("Inter-SemiBold"),
        INTER_BOLD_ITALIC("Inter-SemiBoldItalic"),
        GENTIUM_NORMAL("GentiumBookBasic"),
        GENTIUM_BOLD("GentiumBookBasic-Bold"),
        BARLOW_LIGHT("Barlow-Light"),
        BARLOW_NORMAL("Barlow-Regular"),
        BARLOW_BOLD("Barlow-Bold")
    }

    //Text
    fun getUnconfirmedDosesAlert() = parseJson(
        config?.getElementByPath<JsonObject>("phone.module.error.component.alert.unconfirmedDosesPresent"),
        EventDialog::class.java
    )

    /**
     * Like the other alert getters, this returns null when the path is missing or when the object
     * does not parse as an EventDialog.
     */
    fun getExternalWebsiteAlert() = parseJson(
        config?.getElementByPath<JsonObject>("phone.module.error.component.alert.externalWebsite"),
        EventDialog::class.java
    )

    fun getPrimaryDeviceAlert() = parseJson(
        config?.getElementByPath<JsonObject>("phone.module.error.component.alert.primaryDevice"),
        EventDialog::class.java
    )

    /**
     * getModule falls back to the "phone" root when the "global" module is missing. In that case
     * "feature" is looked up directly under "phone".
     */
    fun getGlobalFeature() = parseJson(
        getModule("global")?.getElementByPath<JsonObject>("feature"),
        AffiliateFeatureFlag::class.java
    )

    /**
     * The condition id is read from preferences on each call; a null id gives a null condition and
     * so a null result.
     */
    fun getConditionFeature(): ConditionFeatureFlag? = parseJson(
        getCondition(preferenceManager.getString("selected_condition"))?.getElementByPath<JsonObject>("feature"),
        ConditionFeatureFlag::class.java
    )

    /**
     * This parses the whole programs array through getProgramConfigs on each call and then takes
     * the first program whose id equals the selected one.
     */
    fun getProgramFeature(): ProgramFeatures? =
        getSelectedProgramId()?.let { selectedProgram ->
            getProgramConfigs()?.find { it.id == selectedProgram }?.feature
        }

    fun getBluetoothPoweredOffAlert() = parseJson(
        getModule("global")?.getElementByPath<JsonObject>("alert.bluetoothPoweredOff"),
        EventDialog::class.java
    )

    fun getOfflineModeAlert() = parseJson(
        config?.getElementByPath<JsonObject>("phone.module.error.component.alert.offlineMode"),
        EventDialog::class.java
    )

    /**
     * The flag only chooses between two alert paths under the "component" object of the "evveZa"
     * module. Both paths start with "lorriDex".
     */
    fun getFaqAlert(
        shouldShowFaqAlert: Boolean
    ): EventDialog? = parseJson(
        getModule("evveZa")
            ?.getElementByPath<JsonObject>("component")
            ?.getElementByPath<JsonObject>(
                if (shouldShowFaqAlert)
                    "lorriDex.component.alert.errorDosesScreenInQueueBlocker"
                else
                    "lorriDex.component.alert.errorDosesRemainingBlocker"
            ),
        EventDialog::class.java
    )

    fun getLowPriorityAlert() = parseJson(
        config?.getElementByPath<JsonObject>("phone.module.offlineLockout.alert.lowPriority"),
        EventDialog::class.java
    )

    /**
     * After parsing, the description gets the app name substituted and the title is blanked.
     * Because the parsed object is new on each call, these changes never reach the config tree.
     */
    fun getHighPriorityAlert(): EventDialog? =
        parseJson(
            config?.getElementByPath<JsonObject>("phone.module.offlineLockout.alert.highPriority"),
            EventDialog::class.java
        )?.apply {
            // A description of "Open {appName}" becomes "Open " followed by whatever getAppName
            // returns, including its built-in default when the config has no name.
            description = description.replace("{appName}", getAppName())
            title = ""
        }

    /**
     * All the date-format getters read the same dateFormat object and differ only in the key. Each
     * returns an empty string when the config, the object or the key is missing.
     */
    fun getMonthDayYearFormat(): String =
        config?.getElementByPath<JsonObject>("phone.module.configurations.component.dateFormat")?.getStringByPath(
            "monthDayYearFormat"
        ) ?: ""

    fun getFullMonthDayYearFormat(): String =
        config?.getElementByPath<JsonObject>("phone.module.configurations.component.dateFormat")?.getStringByPath(
            "fullMonthDayYearFormat"
        ) ?: ""

    fun getFullMonthDayYear(): String =
        config?.getElementByPath<JsonObject>("phone.module.configurations.component.dateFormat")?.getStringByPath(
            "fullMonthDayYearFormat"
        ) ?: ""

    fun getYearMonthDate(): String =
        config?.getElementByPath<JsonObject>("phone.module.configurations.component.dateFormat")?.getStringByPath(
            "yearMonthDate"
        ) ?: ""

    fun getDateTimestampUnderscoreFormat(): String =
        config?.getElementByPath<JsonObject>("phone.module.configurations.component.dateFormat")?.getStringByPath(
            "dateTimestampUnderscoreSeparated"
        ) ?: ""

    fun getDateTimestampStringFormat(): String =
        config?.getElementByPath<JsonObject>("phone.module.configurations.component.dateFormat")?.getStringByPath(
            "dateTimestampStringFormat"
        ) ?: ""

    fun getMonthDateYear(): String =
        config?.getElementByPath<JsonObject>("phone.module.configurations.component.dateFormat")?.getStringByPath(
            "monthDateYear"
        ) ?: ""

    fun getMonthDateFormat(): String =
        config?.getElementByPath<JsonObject>("phone.module.configurations.component.dateFormat")?.getStringByPath(
            "monthDateFormat"
        ) ?: ""

    /**
     * Read from the root of the config rather than from under "phone".
     */
    fun getLastUpdatedTimestamp(): String =
        config?.getStringByPath("lastUpdatedTimestamp") ?: ""

    /**
     * The three offline-lockout day counts default to 0L when the config or the path is missing.
     */
    fun getHighDayCount(): Long =
        config?.getLongByPath("phone.module.offlineLockout.dayCount.high") ?: 0L

    fun getMediumDayCount(): Long =
        config?.getLongByPath("phone.module.offlineLockout.dayCount.medium") ?: 0L

    fun getLowDayCount(): Long =
        config?.getLongByPath("phone.module.offlineLockout.dayCount.low") ?: 0L

    /**
     * Goes through getCondition, so the condition JSON is served from the condition cache when
     * present. ConditionType supplies the target type for parsing.
     */
    fun getConditionConfig(
        conditionId: String?
    ): Condition2? =
        getCondition(conditionId)?.let {
            parseJsonType<Condition2>(it, ConditionType().type)
        }

    fun getSelectedConditionDetails(): ConditionDetails? = parseJson(
        getCondition(preferenceManager.getString("selected_condition"))?.getElementByPath<JsonObject>("details"),
        ConditionDetails::class.java
    )

    /**
     * Returns "" when no program is selected, when no program has that id, or when the program has
     * no smsPhoneNumber. The id match uses equals, so a program without an id never matches.
     */
    fun getSmsPhoneNumber(): String {
        val programId = getSelectedProgramId() ?: return ""
        return getPrograms()?.find {
            it.getStringByPath("id").equals(programId)
        }?.getStringByPath("smsPhoneNumber") ?: ""
    }

    /**
     * Maps the selected program's cspBrandProgramName to the enum constant whose value equals it.
     * A missing program, a missing name or an unknown string all end in the same constant as the
     * else branch.
     */
    fun getCspBrandProgram(): CSPBrandProgram =
        getSelectedProgramId()?.let { selectedProgram ->
            getProgramConfigs()?.find {
                it.id == selectedProgram
            }?.cspBrandProgramName
        }?.let { program ->
            when (program) {
                CSPBrandProgram.IXEKIZUMAB_US.value -> CSPBrandProgram.IXEKIZUMAB_US
                CSPBrandProgram.OLUMIANT_US.value -> CSPBrandProgram.OLUMIANT_US
                CSPBrandProgram.OMVOH_US.value -> CSPBrandProgram.OMVOH_US
                CSPBrandProgram.EBGLYSS_US.value -> CSPBrandProgram.EBGLYSS_US
                else -> CSPBrandProgram.IXEKIZUMAB_US
            }
        } ?: CSPBrandProgram.IXEKIZUMAB_US

    /**
     * Resolved through getModule, so if the "configurations" module is absent the key is read from
     * the "phone" root instead.
     */
    fun getMmnNumber(): String =
        getModule("configurations")?.getStringByPath("mmnNumber") ?: ""

    fun getTlacPhoneNumber(): String =
        config?.getElementByPath<JsonObject>("phone.module.configurations")?.getStringByPath("tlacPhoneNumber") ?: ""

    fun getSupportNote(): String {
        val programId = getSelectedProgramId() ?: return ""
        return getPrograms()?.find {
            it.getStringByPath("id").equals(programId)
        }?.getStringByPath("support.text.lblNote") ?: ""
    }

    /**
     * Returns "" before any trademark handling when no program is selected or the title is
     * missing. Otherwise the title passes through replaceTrademark with the configured trademark
     * string.
     */
    fun getSupportTitle(): String {
        val programId = getSelectedProgramId() ?: return ""
        val title = getPrograms()?.find {
            it.getStringByPath("id").equals(programId)
        }?.getStringByPath("support.text.lblTitle") ?: return ""
        return title.replaceTrademark(getTrademarkUnicode()) ?: ""
    }

    fun getMedicationPharmaceuticalName(): String {
        val programId = getSelectedProgramId() ?: return ""
        return getPrograms()?.find {
            it.getStringByPath("id").equals(programId)
        }?.getStringByPath("medicationPharmaceuticalName") ?: ""
    }

    /**
     * The registered and trademark getters fall back to built-in characters instead of an empty
     * string, so placeholder replacement always has something to insert.
     */
    fun getRegisteredUnicode(): String =
        config?.getStringByPath("phone.module.configurations.unicodes.registered") ?: "\u00AE"

    fun getTrademarkUnicode(): String =
        config?.getStringByPath("phone.module.configurations.unicodes.trademark") ?: "\u2122"

    fun getEmailFromNoReply(): String =
        config?.getStringByPath("phone.module.configurations.emailFromNoReply") ?: ""

    /**
     * When the configurations module or its appName is missing, a hard-coded default name is
     * returned. getProgramName and the placeholder methods rely on this value as well.
     */
    fun getAppName(): String =
        getModule("configurations")?.getStringByPath("appName")
            ?: "Health Companion\u2122"

    fun getLc3AssignerName(): String =
        getModule("configurations")?.getStringByPath("lc3AssignerName") ?: ""

    fun getAndText(): String =
        getModule("symptoms")?.getStringByPath("component.layout.verticalStack.text.and") ?: ""

    /**
     * Unlike most text getters this gives null, not "", when the key is missing.
     */
    fun getOkButtonText(): String? =
        getErrorJson()?.getStringByPath("text.btnOk")
    //Modules
    private fun getErrorJson() = getModule("error")

    fun getFlaresAndTopicals(): JsonObject? =
        getModule("shared")?.getElementByPath<JsonObject>("component.flaresAndTopicals")

    /**
     * Reads the same component as getFlaresAndTopicals and returns only its "id".
     */
    fun getFlaresAndTopicalsId(): String? =
        getModule("shared")?.getElementByPath<JsonObject>("component.flaresAndTopicals")
            ?.getStringByPath("id")

    fun getFlare(): JsonObject? =
        getModule("shared")?.getElementByPath<JsonObject>("component.flare")

    // Falls back to the "phone" root when the module is unknown or no id is given.
    fun getModule(moduleId: String?): JsonObject? =
        (if (moduleId != null) lruModules[moduleId] ?: findModule(moduleId) else null)
            ?: config?.getElementByPath<JsonObject>("phone")

    fun getAccidentComponent(): JsonObject? =
        getModule("shared")?.getElementByPath<JsonObject>("component.accident")

    /**
     * A null id short-circuits to null. Otherwise a cache miss falls through to a search of the
     * config, which also fills the cache.
     */
    fun getCondition(conditionId: String?): JsonObject? {
        return if (conditionId != null) {
            lruConditions[conditionId] ?: findConditionFromPhone(conditionId)
        } else null
    }

    /**
     * Returns null when no condition is selected, the condition lacks firstTimeUser.listItems, or
     * the array does not parse as a list of strings.
     */
    fun getFirstTimeUserListItems(): List<String>? {
        val conditionId = preferenceManager.getString("selected_condition")
        val itms = getCondition(conditionId)?.getElementByPath<JsonObject>("firstTimeUser")
            ?.getElementByPath<JsonArray>("listItems")
        return parseJsonType(itms, object : TypeToken<List<String>>() {}.type)
    }

    fun getConditions(): JsonArray? =
        getConfigJson()?.getElementByPath<JsonArray>("phone.module.condition")

    /**
     * With a product id, the result is that program's onboardingNavigation list, or null if it is
     * absent. Without one, the result is always a single-element list: the id of the common
     * onboarding section, or "" when missing. For example, a section id of "s1" yields ["s1"].
     */
    fun getOnboardingNavigation(productID: String?): List<String>? {
        return if (productID != null) {
            val list = getPrograms()?.find {
                it.asJsonObject.getStringByPath("id") == productID
            }?.getElementByPath<JsonArray>("onboardingNavigation")

            parseJsonType(list, object : TypeToken<List<String>>() {}.type)
        } else {
            val sectionJson =
                config?.getElementByPath<JsonObject>("phone.module.onboarding.component")
                    ?.getElementByPath<JsonObject>("section_common")
            val sectionId = sectionJson?.getStringByPath("id") ?: ""
            listOf(sectionId)
        }
    }

    fun getPrograms(): JsonArray? {
        return getConfigJson()?.getElementByPath<JsonArray>("phone.module.programs")
    }

    /**
     * Once a program is selected, the program's own phoneNumber is used even when it is missing
     * (giving ""). The configurations phone number is used only when no program is selected.
     */
    fun getPhoneNumber(): String {
        val programId = getSelectedProgramId()
        if (programId != null) {
            return getPrograms()?.find {
                it.getStringByPath("id").equals(programId)
            }?.getStringByPath("phoneNumber") ?: ""
        }
        return config?.getElementByPath<JsonObject>("phone.module.configurations")
            ?.getStringByPath("phoneNumber") ?: ""
    }

    /**
     * Null when the condition is unknown or lacks the field.
     */
    fun getNoOfInjectionsAllowedPerDay(conditionId: String): Int? {
        return getCondition(conditionId)?.getIntegerByPath("noOfInjectionsAllowedPerDay")
    }

    /**
     * Read from preferences on every call; many getters depend on it, so a preference change is
     * seen immediately.
     */
    fun getSelectedProgramId(): String? = preferenceManager.getString("selected_program")

    /**
     * Returns null when the config or the programs array is missing, and also when Gson throws
     * while parsing, because parseJsonType catches every exception.
     */
    fun getProgramConfigs(): List<ProductConfig>? {
        val programJson = getConfigJson()?.getElementByPath<JsonArray>("phone.module.programs")
        return parseJsonType(programJson, object : TypeToken<List<ProductConfig>>() {}.type)
    }

    //Icons
    fun getIcon(iconName: String, moduleId: String? = null): String? {
        // A null moduleId makes getModule return the "phone" root, so iconName is then looked up
        // there. The icon object holds both variants, and the system-default-mode preference picks
        // "darkIcon" over "lightIcon".
        val icon = getModule(moduleId)?.getElementByPath<JsonObject>(iconName)
        return icon?.getStringByPath(if (isSystemDefaultMode()) "darkIcon" else "lightIcon")
    }

    /**
     * With a program selected, the icon comes only from that program entry and there is no
     * fallback to the module path. Only when no program is selected is the fallback module under
     * "phone.module" consulted.
     */
    fun getIconWithFallback(iconName: String, fallback: String?): String? {
        getSelectedProgramId()?.let { productId ->
            val product = getPrograms()?.find { program ->
                program.getStringByPath("id").equals(productId)
            }
            val icon = product?.getElementByPath<JsonObject>(iconName)
            return icon?.getStringByPath(if (isSystemDefaultMode()) "darkIcon" else "lightIcon")
        }
        val icon = config?.getElementByPath<JsonObject>("phone.module.$fallback")
        return icon?.getStringByPath(if (isSystemDefaultMode()) "darkIcon" else "lightIcon")
    }

    //Text
    fun getText(moduleId: String?, textName: String): String =
        getModule(moduleId)?.getStringByPath(textName) ?: textName

    /**
     * Unlike getText, a missing menu yields an empty list rather than null.
     */
    fun getBottomMenuItems(): List<String> {
        val bottomMenuItems = mutableListOf<String>()
        val conditionId = preferenceManager.getString("selected_condition")
        val items = getCondition(conditionId)?.getElementByPath<JsonArray>("menuItems.bottom")
        parseJsonType<List<String>?>(items, object : TypeToken<List<String>>() {}.type)?.let {
            bottomMenuItems.addAll(it)
        }
        // distinct keeps the first occurrence of each item in order, so ["home","log","home"]
        // becomes ["home","log"].
        return bottomMenuItems.distinct()
    }

    fun getSymptoms(): List<String> {
        val list = mutableListOf<String>()
        val conditionId = preferenceManager.getString("selected_condition")
        val conditionSymptoms =
            getCondition(conditionId)?.getElementByPath<JsonArray>(
                "symptoms"
            )
        parseJsonType<List<String>?>(conditionSymptoms, object : TypeToken<List<String>>() {}.type)?.let {
            list.addAll(it)
        }
        return list.distinct()
    }

    fun getPhaseTypes(): List<String>? {
        val phaseTypes =
            selectedProgramModule()?.getElementByPath<JsonArray>("medicationPlan.component.phaseType")
        return parseJsonType(phaseTypes, object : TypeToken<List<String>>() {}.type)
    }

    /**
     * A missing analytics array or a parse failure both give an empty list, so callers never see
     * null.
     */
    fun getUserEventsConfigs(): List<UserEventsConfig> {
        val userEventsConfig =
            getConfigJson()?.getElementByPath<JsonArray>("phone.module.analytics")
        return parseJsonType(
            userEventsConfig,
            object : TypeToken<List<UserEventsConfig>>() {}.type
        ) ?: emptyList()
    }

    /**
     * Looks the condition up in the raw conditions array instead of going through getCondition, so
     * this path never touches the condition cache.
     */
    fun getTopSymptoms(): List<String>? {
        val topMenuItems =
            findConditionMenuItems(preferenceManager.getString("selected_condition"))?.run {
                getElementByPath<JsonArray>("top")
            }
        return parseJsonType(topMenuItems, object : TypeToken<List<String>>() {}.type)
    }

    /**
     * A null selected condition matches only a condition whose "id" is missing, since the
     * comparison is == on nullable strings.
     */
    private fun findConditionMenuItems(selectedCondition: String?): JsonObject? {
        return getConditions()?.find {
            it.asJsonObject.getStringByPath("id") == selectedCondition
        }?.getElementByPath<JsonObject>("menuItems")
    }

    /**
     * Builds a map from regimen key to parsed DosageRegimen, reorders it with
     * StartDosageComparator, and returns it as a JSON string. With no condition or no
     * dosageRegimens the map stays empty and the result is the JSON of an empty map.
     */
    fun getDoseRegimen(conditionId: String): String {
        val doseRegimen: TreeMap<String, DosageRegimen> = TreeMap()

        // An entry whose JSON fails parsing with a syntax error is left out rather than aborting
        // the whole build.
        getCondition(conditionId)?.getElementByPath<JsonObject>("dosageRegimens")?.entrySet()?.iterator()
            ?.forEachRemaining { entry ->
                parseJson(entry.value, DosageRegimen::class.java)?.let {
                    doseRegimen[entry.key] = it
                }
            }

        // toMap builds an insertion-ordered map, so the JSON keys come out in comparator order
        // rather than in the TreeMap's key order.
        val sortedDoseRegimen =
            doseRegimen.toList().sortedWith(StartDosageComparator()).toMap()

        return gson.toJson(sortedDoseRegimen)
    }

    /**
     * ftueList is a path inside the selected condition entry, for example a key naming an array of
     * strings.
     */
    fun getFtueList(ftueList: String): List<String>? {
        // With no condition selected the result is an empty list. A selected condition without
        // that array gives null instead, so callers can tell the two cases apart.
        val conditionId = preferenceManager.getString("selected_condition") ?: return emptyList()
        val ftueJson =
            getConditions()?.find {
                it.getStringByPath("id").equals(conditionId)
            }?.getElementByPath<JsonArray>(ftueList)

        return parseJsonType(ftueJson, object : TypeToken<List<String>>() {}.type)
    }

    /**
     * The scale type becomes the last path segment, so "x" reads component.scale.x from the shared
     * module. A missing or unparsable array gives an empty list.
     */
    fun getScaleLevels(scaleType: String): List<SymptomLevelData> {
        val levels =
            getModule("shared")?.getElementByPath<JsonArray>("component.scale.$scaleType")
        return parseJsonType(levels, object : TypeToken<List<SymptomLevelData>>() {}.type) ?: emptyList()
    }

    /**
     * Falls back to the app name when no program is selected, no program matches, or the match has
     * no brandProgramName.
     */
    fun getProgramName(): String =
        getSelectedProgramId()?.let { selectedProgram ->
            getProgramConfigs()?.find {
                it.id == selectedProgram
            }?.brandProgramName
        } ?: getAppName()

    fun getProgramAndGenericName(): String =
        selectedProgramModule()?.getStringByPath("programAndGenericName") ?: ""

    private fun findProgramAccountItems(productID: String?): JsonArray? =
        getPrograms()?.find {
            it.asJsonObject.getStringByPath("id") == productID
        }?.getElementByPath<JsonArray>("accountItems")

    fun getAccountItemsList(productID: String?): List<String>? =
        parseJsonType(findProgramAccountItems(productID), object : TypeToken<List<String>>() {}.type)

    /**
     * This preference is what the icon getters use to pick between "darkIcon" and "lightIcon".
     */
    fun isSystemDefaultMode(): Boolean = preferenceManager.getBoolean("isSystemDefaultMode")

    /**
     * Searches the raw condition array and caches the result under the requested id, so later
     * getCondition calls for that id skip the search. A miss returns null and caches nothing.
     */
    private fun findConditionFromPhone(conditionId: String): JsonObject? {
        val condition = getConfigJson()?.getElementByPath<JsonArray>("phone.module.condition")?.find {
            it.getStringByPath("id") == conditionId
        }
        return parseJson(
            condition,
            JsonObject::class.java
        )?.also {
            lruConditions.put(conditionId, it)
        }
    }

    fun getSymptomsComponent() =
        getModule("shared")?.getElementByPath<JsonArray>("component.symptoms")

    // Program and condition modules are not cached here.
    fun findModule(moduleId: String): JsonObject? {
        // getAsJsonObject returns null when the module is missing, and the null result is not
        // cached, so a missing module is searched for again on each request.
        val jsonObject = config?.getElementByPath<JsonObject>("phone.module")?.getAsJsonObject(moduleId)

        // The programs and condition entries are arrays and are read through getPrograms and
        // getConditions instead.
        if (jsonObject != null && moduleId != "programs" && moduleId != "condition") {
            lruModules.put(moduleId, jsonObject)
        }

        return jsonObject
    }

    /**
     * Returns a format pattern, not a formatted date. The date is used only to choose between the
     * current-year pattern and the pattern that includes a year.
     */
    fun formatWeekDayDate(date: Long): String {
        val dateFormat =
            config?.getElementByPath<JsonObject>("phone.module.configurations.component.dateFormat")

        val localDate = date.toZonedDateTime2
        val now = ZonedDateTime.now()

        // For a date in the current year, the pattern read is "weekDayFullMonthDate"; for a date
        // in any other year, it is "weekDayMonthDayYearFormat". Either one gives "" when missing.
        return if (localDate.isSameYear(now)) {
            dateFormat?.getStringByPath("weekDayFullMonthDate") ?: ""
        } else {
            dateFormat?.getStringByPath("weekDayMonthDayYearFormat") ?: ""
        }
    }

    /**
     * Same year rule as formatWeekDayDate. The current-year key "monthDateFormat" is the same key
     * getMonthDateFormat reads.
     */
    fun formatMonthDate(date: Long): String {
        val dateFormat =
            config?.getElementByPath<JsonObject>("phone.module.configurations.component.dateFormat")

        val localDate = date.toZonedDateTime2

        val now = ZonedDateTime.now()

        return if (localDate.isSameYear(now)) {
            dateFormat?.getStringByPath("monthDateFormat") ?: ""
        } else {
            dateFormat?.getStringByPath("monthDateYearFormat") ?: ""
        }
    }

    /**
     * Resolved through getModule, so a missing textField module makes the path be read under the
     * "phone" root.
     */
    fun getDateOfBirthInitialDate(): String {
        return getModule("textField")?.getStringByPath(
            "dateOfBirth.other.initialDate"
        ) ?: ""
    }

    fun getLocale(): String = config?.getStringByPath("locale") ?: ""

    /**
     * Blocks the calling thread until ConfigManagerStoredConfigLoad finishes on the IO dispatcher.
     * Calling it on the main thread stalls that thread for the whole load.
     */
    fun getConfig(): AppConfig? =
        runBlocking { withContext(Dispatchers.IO, ConfigManagerStoredConfigLoad(this@ConfigManager)) }

    /**
     * Brand colors and fonts are merged into existing fields: entries lacking "colors" or "id" are
     * skipped, and brand colors from an earlier config stay unless overwritten by the same id. The
     * module and condition caches are cleared.
     */
    fun setConfig(config: JsonObject) {
        // The new tree replaces the old one before the caches are cleared. Cached modules and
        // conditions point into the previous tree, so they must be dropped or getters would keep
        // serving old values.
        this.config = config
        lruModules.evictAll()
        lruConditions.evictAll()
        // Extract brand colors
        config.getElementByPath<JsonArray>("phone.module.configurations.component.brandColors")?.forEach {
            // An entry missing either "colors" or "id" is skipped, without stopping the loop over
            // the rest.
            val colors = it.getElementByPath<JsonObject>("colors") ?: return@forEach
            val brandId = it.getStringByPath("id") ?: return@forEach
            // The id "common" sets the single shared colors object; every other id becomes a key
            // in brandColors, and a later duplicate id overwrites the earlier one.
            when (brandId) {
                "common" -> {
                    this.commonColors = colors
                }
                else -> {
                    this.brandColors[brandId] = colors
                }
            }
        }
        // Extract fonts
        val fonts = config.getElementByPath<JsonObject>("phone.module.configurations.component.fonts")
        // Families and styles are handled on their own: one can be replaced while the other keeps
        // its value from an earlier config.
        fonts?.let { json ->
            json.getElementByPath<JsonArray>("families")?.let { families ->
                parseJsonType<List<Any>?>(
                    families,
                    object : TypeToken<List<Any>>() {}.type
                )?.let {
                    this.fontFamilies = it
                }
            }
            json.getElementByPath<JsonArray>("styles")?.let { styles ->
                parseJsonType<List<FontItem>?>(
                    styles,
                    object : TypeToken<List<FontItem>>() {}.type
                )?.let {
                    this.fontItems = it
                }
            }
        }
    }

    /**
     * The font comes from the Brand enum rather than from the JSON font styles. The selected
     * program id is uppercased and must name a Brand constant, because valueOf throws for any
     * other name.
     */
    fun getFont(weight: Weight, typography: Typography): FontItem {
        val brand = getSelectedProgramId()
        val font: Font = if (brand != null) {
            val legacyBrand: Brand = Brand.valueOf(brand.uppercase())
            legacyBrand.font(typography, weight)
        } else {
            null
        } ?: run {
            // With no program selected, the unbranded design guide supplies the font for the same
            // typography and weight.
            val unbranded = UnbrandedDesignGuide()
            unbranded.font(typography, weight)
        }
        // The font's size is converted to Double to build the FontItem.
        return FontItem(name = font.name, size = font.size.toDouble())
    }

    /**
     * Tries the brand matching the selected program first, and returns its argb if that is
     * non-null. Otherwise it falls back to the unbranded guide, which may also give null.
     */
    fun getColor(colorSheet: ColorSheet) : String?{
        getSelectedProgramId()?.let {
            val brand: Brand = Brand.valueOf(it.uppercase())
            // The non-local return exits getColor directly from inside the let block.
            brand.color(colorSheet).argb?.let { argb -> return argb }
        }
        val unbranded = UnbrandedDesignGuide()
        return unbranded.color(colorSheet).argb
    }

    /**
     * A lambda property, called as selectedProgramModule(). It reads the program preference
     * directly and returns the raw JSON element of the first program with that id, or null. Being
     * declared after init, it is not yet set while the constructor's setConfig call runs.
     */
    val selectedProgramModule: () -> JsonElement? = {
        val programId = preferenceManager.getString("selected_program")
        getPrograms()?.firstOrNull {
            it.asJsonObject.getStringByPath("id") == programId
        }
    }
    /**
     * Returns null without a selected program. Otherwise it asks the matching Brand, where valueOf
     * throws for an id that names no constant.
     */
    fun getFtueColor2(ftueId: String):FtueColorModel? {
        getSelectedProgramId()?.let {
            val brand: Brand = Brand.valueOf(it.uppercase())
            return(brand.getFtueColor(ftueId))
        }
        return null
    }

    /**
     * Each placeholder is replaced everywhere it appears, in this order. For example,
     * "{appName}{unicodeTrademark}" becomes the app name followed by the trademark string.
     */
    fun replacePlaceholders(config: String): String {
        return config
            .replace("{appName}", getAppName())
            .replace("{unicodeTrademark}", getTrademarkUnicode())
            .replace("{unicodeRegistered}", getRegisteredUnicode())
    }

    /**
     * Catches every exception, so any parse failure or mismatch becomes null. Gson also returns
     * null for a null element, so a missing path and a bad value look the same to callers.
     */
    fun <T> parseJsonType(json: JsonElement?, typeOfT: Type): T? {
        return try {
            gson.fromJson(json, typeOfT)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unlike parseJsonType, this catches only JsonSyntaxException, so other exceptions thrown by
     * Gson reach the caller.
     */
    fun <T> parseJson(json: JsonElement?, clazz: Class<T>): T? {
        return try {
            gson.fromJson(json, clazz)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    /**
     * Like the other format helpers, this returns a pattern string chosen by whether the date
     * falls in the current year.
     */
    fun formatDayNameDateTime(selectedDate: Long): String {
        val dateFormat =
            config?.getElementByPath<JsonObject>("phone.module.configurations.component.dateFormat")

        val localDate = selectedDate.toZonedDateTime2

        val now = ZonedDateTime.now()

        return if (localDate.isSameYear(now)) {
            dateFormat?.getStringByPath("dayNameMonthDateTimeFormat") ?: ""
        } else {
            dateFormat?.getStringByPath("dayNameMonthDateYearTimeFormat") ?: ""
        }
    }

    // Uses the configured date unless it lies before the allowed past limit.
    private fun getStartDate(dateRange: DateRangeConstraintObject?): String {
        // An empty string is returned for a null constraint or for a unit that matches none of the
        // four intervals.
        var startDate = ""
        if (dateRange != null) {
            // The past limit is now minus period units. For example, unit week with period 3 sets
            // the limit to three weeks before now.
            val pastLimit: ZonedDateTime? = when (dateRange.unit) {
                Interval.MONTH.id -> ZonedDateTime.now().minusMonths(dateRange.period.toLong())
                Interval.YEAR.id -> ZonedDateTime.now().minusYears(dateRange.period.toLong())
                Interval.DAY.id -> ZonedDateTime.now().minusDays(dateRange.period.toLong())
                Interval.WEEK.id -> ZonedDateTime.now().minusWeeks(dateRange.period.toLong())
                else -> null
            }
            if (pastLimit != null) {
                // The reference date is parsed at start of day and kept only when it is strictly
                // after the limit. With a three-week limit, a reference date ten days back is
                // kept, but one thirty days back is replaced by the limit date.
                startDate = if (dateRange.referenceDate.parseStartOfDay("yyyy-MM-dd") > pastLimit) {
                    dateRange.referenceDate
                } else {
                    // The replacement uses the same "yyyy-MM-dd" form as the reference date, so
                    // callers always get one format.
                    pastLimit.toInstant().formatInstantWith("yyyy-MM-dd")
                }
            }
        }
        return startDate
    }

    /**
     * Reads the date range constraint of the "evveZa" entry inside the selected program's JSON;
     * without a program or a constraint the result is "".
     */
    fun getEvveZaStartDate(): String =
        getStartDate(
            parseJson(
                selectedProgramModule()?.getElementByPath<JsonObject>("evveZa.dateRangeConstraint"),
                DateRangeConstraintObject::class.java
            )
        )

    /**
     * True only when the selected program lists two or more phase types; a null or single-entry
     * list gives false.
     */
    fun hasMultiplePhases(): Boolean {
        val phaseTypes = getPhaseTypes()
        return !phaseTypes.isNullOrEmpty() && phaseTypes.size > 1
    }

    /**
     * Returns the live tree, not a copy, so changes made by callers are seen by every getter that
     * does not read through a cache.
     */
    fun getConfigJson(): JsonObject? = this.config

    /**
     * The result type is fixed by the caller's type argument. A missing config or path gives null.
     */
    fun <T> getElement(member: String): T? = config?.getElementByPath(member)

    companion object {
        // Shared by both caches as the maximum number of entries each keeps before the least
        // recently used one is evicted.
        const val cacheSize = 8
    }

}
