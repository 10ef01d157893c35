/*
 * Lists instruction-of-use articles and opens the tapped one's link in a web page. The base
 * activity gets the view model through createViewModel; onCreate then fills the title, footer and
 * list from it and wires the close button, with taps, close and back each logged.
 */
package com.priveren.vc.ui.dashboard.instructionsOfUse

import android.os.Bundle
import androidx.activity.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM
import instructions.ArticleAdapter
import instructions.InstructionArticleModel
import com.priveren.vc.common.extensions.openUrl as openWebPage
import ui.binding.ListSectionBinding

class InstructionsOfUseActivity : InstructionsOfUseBaseActivity<ListSectionBinding, InstructionsOfUseVM>() {
    val viewModel: InstructionsOfUseVM by viewModels()
    override fun getLayoutId() = R.layout.activity_instructions_of_use

    override fun createViewModel() = viewModel

    /**
     * Logs an event named from the screen value and article id, e.g. id 7 gives the screen value
     * followed by _7, before opening the link.
     */
    private val onItemClickListener: ((InstructionArticleModel) -> Unit) = { article ->
        baseUtilityProvider.logConstructedEvent("${ScreenType.IFU_SELECT.value}_${article.id}")
        openUrl(article.link)
    }

    private fun setupCloseButton() {
        binding.actionButton.setOnClickListener {
            trackEvent(ScreenType.IFU_SELECT, EventType.TAP_CLOSE)
            finish()
        }
    }

    private fun setupViews() {
        binding.apply {
            setSecondText(viewModel.getInstructionsFooter())
            setFirstText(viewModel.getInstructionsTitle())
            listView.adapter = ArticleAdapter(viewModel.getInstructionItems(), onItemClickListener)
        }
    }

    /**
     * Delegates to the aliased extension; calling openUrl here unaliased would resolve to this
     * member and recurse.
     */
    fun openUrl(url: String) {
        openWebPage(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupCloseButton()
    }

    override fun onBackNavigation() {
        super.onBackNavigation()
        trackEvent(ScreenType.IFU_SELECT, EventType.TAP_BACK)
    }
}
