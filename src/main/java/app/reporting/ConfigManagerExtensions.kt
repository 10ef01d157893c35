/*
 * Extension functions on ConfigManager that read config modules and components and parse them with
 * parseJson or parseJsonType. They return records, symptom states, contacts and support services,
 * filtered by the user's selected symptoms or program. getObservationValues builds each
 * observation's value type and its possible values from getFilteredSymptoms and getScaleLevels, or
 * from the accident module. Most functions return null when their source is absent or parses to
 * null; the contact lists fall back to empty lists.
 */
package app.reporting

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.priveren.ddcs.lillycloud.models.observations.LC3Coding
import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.extensions.firstOrNull
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.replaceProgramAndGenericName
import com.priveren.vc.common.extensions.toFloat
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.repository.entity.ProductConfig
import com.priveren.vc.nonsamd.enums.ObservationValueType
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServiceDetail
import items.PersonalContactCellItem as ContactCellItem
import items.PersonalContactlItem as ContactItem
import model.AccidentEntry
import model.UserProfile
import symptoms.ItemState

/**
 * The result is nullable as parseJson returns it; no filtering or de-duplication is applied.
 */
internal fun ConfigManager.getAccidentRecord() = parseJson(this.getAccidentComponent(), AccidentRecord::class.java)

/**
 * Duplicates are dropped by equality, so identical entries appear once.
 */
internal fun ConfigManager.getSymptomRecords() = parseJson(this.getSymptomsComponent(), Array<SymptomRecord>::class.java)?.distinct()

/**
 * Accident entry record
 */
internal fun ConfigManager.getSymptomRecordOrNull() =
    if (getAccidentComponent() != null) parseJson(getAccidentComponent(), ItemState::class.java) else null

/**
 * Null when no symptom selection exists or the component cannot be parsed; otherwise keeps only
 * selected config ids.
 */
internal fun ConfigManager.getFilteredSymptomRecords(): List<SymptomRecord>? =
 getSymptoms()?.let { symptoms ->
    getSymptomRecords()?.filter { it.symptomConfigId in symptoms }
}

/**
 * Configured symptoms whose ids are in [getSymptoms]
 */
internal fun ConfigManager.getFilteredSymptoms(): List<ItemState>? {
    // distinct drops only states that are equal in every field, so two different states with the
    // same id both survive.
    val symptoms = parseJson(getSymptomsComponent(), Array<ItemState>::class.java)?.distinct()
    // These are the selected ids; null here makes the whole result null, even when symptoms were
    // parsed.
    val filterList = getSymptoms()
    // Null, not empty, when either source is missing, so callers can tell no data from no matches.
    return if (filterList != null && symptoms != null) symptoms.filter { it.id in filterList } else null
}

/*
Selected symptom in flares and topicals
 */
internal fun ConfigManager.getSelectedSymptom() =
    if (getFlaresAndTopicals() != null) parseJson(getFlaresAndTopicals(), ItemState::class.java) else null

/**
 * Returns the value type and the possible values of each observation of [observationId]
 */

internal fun ConfigManager.getObservationValues(observationId: String): Map<String, Pair<ObservationValueType, List<Any?>>> {
    // Result is keyed by symptom id, or by the fixed accident key, and stays empty for any other
    // observationId.
    val observationValuesMap = buildMap<String, Pair<ObservationValueType, List<Any?>>> {
        // Any id other than the two cases below leaves the map empty.
        when (observationId) {
            "symptoms" -> {
                // When the filtered symptoms are null, nothing is added for symptoms and the map
                // stays empty.
                getFilteredSymptoms()?.let {
                    for (symptom in it) {
                        // Symptoms without a scaleKey are left out of the map.
                        symptom.scaleId?.let { scaleKey ->
                            buildList<Any?> {
                                // Values keep the order getScaleLevels returns, so index i of the
                                // list is level i of the scale.
                                for (scaleItem in getScaleLevels(scaleKey)) {
                                    add(
                                        when {
                                            // Doubles become Float so scale numbers share one
                                            // numeric type.
                                            scaleItem.value is Double -> scaleItem.value.toFloat()
                                            else -> scaleItem.value
                                        }
                                    )
                                }
                            }.also { valueList ->

                                val resourceValueType = when (valueList.firstOrNull()) {
                                    is String -> ObservationValueType.SYMPTOM_VALUE
                                    else -> ObservationValueType.SYMPTOM_QUANTITY
                                }
                                // Only the first value decides the type: ["mild","severe"] gives
                                // SYMPTOM_VALUE, while [0.0, 1.0] becomes [0.0f, 1.0f] and gives
                                // SYMPTOM_QUANTITY. A later symptom with an id already put
                                // overwrites the earlier entry.
                                put(symptom.id, Pair(resourceValueType, valueList))
                            }
                        }
                    }
                }
            }

            "accident" -> {
                // The values come from the "other.time" array of the accident module, in array
                // order.
                val valueList = buildList<Any?> {
                    parseJson(
                        getModule("accident")?.getElementByPath<JsonArray>("other.time"),
                        Array<AccidentEntry>::class.java
                    )?.forEach {
                        // Only the time field of each accident entry is kept as a possible value.
                        add(it.value)
                    }
                }
                // The accident key is always put, so its list is empty when no entries were
                // parsed.
                put("accident", Pair(ObservationValueType.ACCIDENT_VALUE, valueList))
            }
        }
    }
    // buildMap returns a read-only map.
    return observationValuesMap
}

/**
 * Parses the JSON data for Flare User Profile and constructs a [UserProfile] data class.
 *
 * @return [UserProfile]? The parsed [UserProfile] object, or null if there is no flare data.
 */
internal fun ConfigManager.getUserProfile() = getFlare()?.let {
    // Parsing runs only when getFlare is non-null; a parse that yields null also gives null.
    parseJson(
        it,
        UserProfile::class.java
    )
}

/**
 * The selected program's supportServices ids decide which parsed services are kept, matched on
 * masterId. The result is null only when the shared module's supportServices element parses to
 * null. If the program is missing or has no ids, the parsed list is filtered down to empty.
 */
internal fun ConfigManager.getSupportServices(): List<SupportServiceDetail>? {
    // The chosen program is the first whose id equals this value, so a later config with the same
    // id is never used.
    val selectedProgramId = getSelectedProgramId()
    // Get the selected program
    val programConfigs: List<ProductConfig>? =
        getProgramConfigs()
    // Null program list or no id match leaves no allowed services, so the result is an empty list
    // rather than null.
    val selectedProgram: ProductConfig? = programConfigs?.firstOrNull { it.id == selectedProgramId }

    // Get the support services ID for the selected program
    val supportServicesId: List<String> = selectedProgram?.supportServices ?: emptyList()

    // Fetch list of support services from the config and filter based on the selected program
    return parseJsonType<List<SupportServiceDetail>>(
            getModule("shared")?.getElementByPath<JsonElement>("component.supportServices"),
            object : TypeToken<List<SupportServiceDetail>>() {}.type
        )?.onEach {
        // Subtitles are rewritten in place before filtering, so placeholder substitution runs on
        // every parsed service.
        it.subtitle =
            it.subtitle.replaceProgramAndGenericName(
                getProgramAndGenericName()
            )
        }?.filter { supportServicesId.contains(it.masterId) }
}

/**
 * Get the list of personal contact items from cms content
 */
internal fun ConfigManager.getPersonalContactItems(): List<ContactItem> =
    parseJsonType<List<ContactItem>>(
        getConfigJson()?.getElementByPath<JsonArray>("phone.module.personal"),
        object : TypeToken<List<ContactItem>>() {}.type
    ) ?: emptyList()

/**
 * Get the list of personal contact cell items from cms content
 */
fun ConfigManager.getPersonalContactCellItems(): List<ContactCellItem> =
    parseJsonType<List<ContactCellItem>>(
        getConfigJson()?.getElementByPath<JsonArray>("phone.module.personalCellItems"),
        object : TypeToken<List<ContactCellItem>>() {}.type
    ) ?: emptyList()

/**
 * Reads the "phone.module.contact" array; a missing element or null parse gives an empty list.
 */
internal fun ConfigManager.getPhoneContactItems(): List<ContactItem> =
    parseJsonType<List<ContactItem>>(
        getConfigJson()?.getElementByPath<JsonArray>("phone.module.contact"),
        object : TypeToken<List<ContactItem>>() {}.type
    ) ?: emptyList()

/**
 * Reads the "phone.module.contactCellItems" array, with the same empty-list fallback.
 */
internal fun ConfigManager.getPhoneContactCellItems(): List<ContactCellItem> =
    parseJsonType<List<ContactCellItem>>(
        getConfigJson()?.getElementByPath<JsonArray>("phone.module.contactCellItems"),
        object : TypeToken<List<ContactCellItem>>() {}.type
    ) ?: emptyList()

/**
 * Null when the filtered symptoms are null; each kept symptom maps its code and display to one
 * coding.
 */
internal fun ConfigManager.toLc3Codings(): List<LC3Coding>? = getFilteredSymptoms()?.map {
    // Order follows getFilteredSymptoms, one coding per kept symptom, duplicates of the same code
    // included.
    LC3Coding(it.code, it.display)
}
