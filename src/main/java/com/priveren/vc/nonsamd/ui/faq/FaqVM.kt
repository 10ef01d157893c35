package com.priveren.vc.nonsamd.ui.faq

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import app.faq.FAQCategories
import app.faq.FAQContent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.extensions.containsWordIgnoreCase
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.ui.dashboard.settings.SettingsConfigurator
import com.priveren.vc.nonsamd.repository.faq.FaqRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class FaqVM  constructor(
    private val configurator: FaqConfig,
    settingsConfigurator: SettingsConfigurator,
    imageAssetManager: ImageAssetManager,
    private val faqRepository: FaqRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val featureFlagManager: FeatureAvailabilityChecker
) : BaseViewModel() {

    // Back navigation icon
    val navBackIcon: Drawable = imageAssetManager.getDrawable(configurator.navBackIcon)

    // Label of the "help" entry among the account settings items
    val helpText: String = settingsConfigurator.getAccountItems()
        .firstOrNull { it.id == "help" }
        ?.title ?: ""

    /**
     * Categories currently shown in the FAQ list; updated by [filterFaq].
     */
    val faqCategories = MutableLiveData<List<FAQCategories>>()
    /**
     * Set only by loadAllFaq; calling filterFaq before that load finishes searches an
     * empty list.
     */
    @Volatile var faqListComplete : List<FAQCategories> = emptyList()
    /**
     * Reused across categories and cleared at each one, so each match list is copied with toList()
     * before being kept.
     */
    private val matchingItems = ArrayList<FAQContent>()

    // Header + tools content
    val toolsTitle: String = configurator.toolsTitle
    val toolsHeader: String = configurator.toolsHeader
    val toolsDescription: String = configurator.toolsDescription

    private val faqSearch = configurator.getFaqSearch()
    /**
     * These three read from differently named fields: searchTitle takes noResultTitle, searchHint
     * noResultBody, and searchNoResults searchPlaceholder.
     */
    val searchTitle: String? = faqSearch?.noResultTitle
    val searchHint: String? = faqSearch?.noResultBody
    val searchNoResults: String? = faqSearch?.searchPlaceholder
    val hasResults = SingleLiveEvent<Boolean>()
    val searchActive = MutableLiveData<Boolean>()
    private val showNoResults = SingleLiveEvent<Boolean>()
    private val searchCleared = SingleLiveEvent<Unit>()
    fun getDefaultCategory(): String {
        return "account"
    }
    /**
     * Read once at construction, so a flag change later does not affect this view model.
     */
    private val ftueEnabled: Boolean = featureFlagManager.isFeatureEnabled(ProgramFeature.Ftue)
    /**
     * Start state: results shown, search active, no "no results" message.
     */
    init {
        hasResults.value = true
        searchActive.value = true
        showNoResults.value = false
        dispatcher = ioDispatcher
    }

    /**
     * When FTUE is off, search is switched off on every visit; the visited preference is written
     * only on the first visit.
     */
    fun markFaqVisited() {
        if (!ftueEnabled) {
            searchActive.postValue(false)
        }

        if (preferenceManager.getBoolean(FAQ_SCREEN_VISITED)) {
            return
        }
        putPreference(FAQ_SCREEN_VISITED, true)
    }

    fun loadAllFaq(){
        viewModelScope.launch(dispatcher) {
            faqRepository.getAllFaq()?.let {
                // The cast assumes the repository returns a mutable list; any other List type
                // throws ClassCastException.
                faqCategories.postValue(it as MutableList<FAQCategories>)
                // Assigned after the post, so a filter run before this line still sees the
                // empty list.
                faqListComplete = it
            }
        }

    }
    /**
     * Filter the FAQ items based on the search [query].
     *
     * Categories or questions that do not match the query are hidden. When the
     * query is empty the entire FAQ list is shown. Additionally emits whether
     * any results are available.
     */
    fun filterFaq(query: String) {
        val filtered = ArrayList<FAQCategories>()
        if(query.isNotEmpty()){
            searchActive.postValue(false)
            filtered.clear()
            // Posts an empty list first, then the filtered list at the end; LiveData may merge the
            // two posts and deliver only the last.
            faqCategories.postValue(emptyList())
            val lowerStr = query.lowercase()
            // Categories with no matching question are dropped; kept ones are copies holding only
            // the matching questions, e.g. a category with 5 questions and 2 matches appears with
            // 2.
            faqListComplete.forEach { value->
                matchingItems.clear()
                value.questions?.forEach {
                    if(it.questions?.containsWordIgnoreCase(lowerStr) == true
                        || it.answer?.containsWordIgnoreCase(lowerStr) == true){
                        matchingItems.add(it)
                    }
                }
                if (matchingItems.isNotEmpty()) {
                    filtered.add(value.copy(questions = matchingItems.toList()))
                }
            }
        }else{
            // Clearing the query restores search activity to the FTUE flag and the full list.
            searchActive.postValue(ftueEnabled)
            filtered.clear()
            showNoResults.postValue(false)
            filtered.addAll(faqListComplete)
        }
        faqCategories.postValue(filtered)
        // hasResults is false only for a non-empty query with no match; an empty query always
        // reports true.
        if(query.isNotEmpty()){
            hasResults.postValue(filtered.isNotEmpty())
        }else{
            hasResults.postValue(true)
        }
    }

    companion object {
        private const val FAQ_SCREEN_VISITED = "pref_key_faq_screen_visited"
    }
}
