/*
 * Serves instructions-of-use content to its view by forwarding each getter straight to the
 * InstructionsContent given at construction; it keeps no state of its own.
 */
package com.priveren.vc.samd.ui.dashboard.instructionsOfUse

import com.priveren.vc.common.base.BaseViewModel
import instructions.InstructionArticleModel
import instructions.InstructionsContent

class InstructionsOfUseVM(private val configurator: InstructionsContent) : BaseViewModel() {

    fun getInstructionsTitle() = configurator.getInstructionsBody()

    fun getInstructionItems(): List<InstructionArticleModel> = configurator.getArticles()

    fun getInstructionsFooter() = configurator.getInstructionsTitle()
}
