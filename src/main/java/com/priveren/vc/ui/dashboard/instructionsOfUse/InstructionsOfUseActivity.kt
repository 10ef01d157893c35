package com.priveren.vc.ui.dashboard.instructionsOfUse

import android.os.Bundle
import androidx.activity.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM
import instructions.ArticleAdapter
import instructions.InstructionArticle
import ui.binding.ListSectionBinding

class InstructionsOfUseActivity : InstructionsOfUseBaseActivity<ListSectionBinding, InstructionsOfUseVM>() {
    override val viewModel: InstructionsOfUseVM by viewModels()
    override fun layoutResource() = R.layout.activity_instructions_of_use

    /**
     * Logs one event per article, named from the screen value and the article id, before opening
     * its URL.
     */
    private val onItemClickListener: ((InstructionArticle) -> Unit) = { article ->
        logEvent("${ScreenType.IFU_SELECT.value}_${article.id}")
        openUrl(article.url)
    }

    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener {
            logScreenEvent(ScreenType.IFU_SELECT, EventType.TAP_CLOSE)
            finish()
        }
    }

    private fun setupViews() {
        binding.apply {
            secondText = viewModel.instructionsFooter
            firstText = viewModel.instructionsTitle
            // The adapter gets the item list once; later changes to instructionItems are not
            // picked up here.
            recyclerView.adapter = ArticleAdapter(viewModel.instructionItems, onItemClickListener)
        }
    }

    fun openUrl(url: String) {
        navigator.handleWebpageRedirect(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupCloseButton()
    }

    /**
     * The back event is logged after the base back handling has run.
     */
    override fun onBackNavigation() {
        super.onBackNavigation()
        logScreenEvent(ScreenType.IFU_SELECT, EventType.TAP_BACK)
    }
}
