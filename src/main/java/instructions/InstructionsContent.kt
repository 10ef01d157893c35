package instructions

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager

class InstructionsContent(private val configManager: ConfigManager) {

    /**
     * Retrieves the title for Instructions content from the configuration.
     * @return The title of the Instructions content.
     */
    fun getInstructionsTitle(): String {
        // The module is looked up on every call, so the current program selection is always used.
        val instructionsModule = configManager.selectedProgramModule.invoke()
        val instructionsTitle =
            instructionsModule?.getStringByPath(PATH_INSTRUCTIONS_TITLE) ?: ""
        return instructionsTitle
    }

    /**
     * Retrieves the body for Instructions content from the configuration.
     * @return The body of the Instructions content.
     */
    fun getInstructionsBody(): String {
        val instructionsModule = configManager.selectedProgramModule.invoke()
        val instructionsBody =
            instructionsModule?.getStringByPath(PATH_INSTRUCTIONS_BODY) ?: ""
        return instructionsBody
    }

    /**
     * Retrieves the articles for Instructions content from the configuration.
     * @return The articles of the Instructions content.
     */
    fun getArticles(): List<InstructionArticleModel> {
        val instructionsModule = configManager.selectedProgramModule.invoke()
        val instructionsArticles = mutableListOf<InstructionArticleModel>()
        // The link list is read as a JSON object whose entries are articles; a missing node yields
        // an empty list.
        val articlesNodes =
            instructionsModule?.getElementByPath(PATH_RESOURCE_LINK_LIST) as JsonObject?
        articlesNodes?.keySet()?.forEach { key ->
            val articlesNode =
                articlesNodes.getElementByPath(key) as JsonObject?
            instructionsArticles.add(
                configManager.parseJson(
                    articlesNode,
                    InstructionArticleModel::class.java
                ) as InstructionArticleModel
            )
        }
        return instructionsArticles
    }

    private companion object {
        /**
         * Dotted paths into the selected program module's configuration JSON.
         */
        const val PATH_INSTRUCTIONS_TITLE = "instructionsForUse.text.lblTitle"
        const val PATH_INSTRUCTIONS_BODY = "instructionsForUse.text.lblBody"
        const val PATH_RESOURCE_LINK_LIST = "instructionsForUse.resourceLinkList"
    }
}
