/*
 * Assembles FAQ categories for display by reading category rows and their child content rows from
 * the DAO and mapping each into app-level FAQ objects. The configurator supplies each category's
 * icon, the link color of every question and the condition used to filter questions. Categories
 * and questions keep the order the DAO returns them in.
 */
package com.priveren.vc.nonsamd.repository.faq

import accident.data.FaqDao
import app.faq.FAQCategories
import app.faq.FAQContent
import com.priveren.vc.nonsamd.db.entity.FaqCategoriesEntity
import com.priveren.vc.nonsamd.db.entity.FaqContentEntity
import com.priveren.vc.nonsamd.enums.FaqItems
import com.priveren.vc.nonsamd.ui.faq.FaqConfig

class FaqRepositoryImpl(
    private val configurator:FaqConfig,
   private val faqCategoriesDao:FaqDao
    ):com.priveren.vc.nonsamd.repository.faq.FaqRepository{
    override suspend fun getAllFaq(): List<FAQCategories> {
        // A null result from the DAO is treated as an empty list, so the method then returns an
        // empty list.
        val faqList:List<FaqCategoriesEntity> = faqCategoriesDao.getAllCategories() ?: emptyList()
        val categories:ArrayList<FAQCategories> = ArrayList()
        val faqCategoriesListSize = faqList.size
        for (i in 0 until faqCategoriesListSize) {
            val faqCategory = FAQCategories()
            faqCategory.contentId = faqList[i].contentId
            faqCategory.name = faqList[i].name
            faqCategory.priority = faqList[i].priority
            faqCategory.icon = configurator.findFaqContent(faqList[i].contentId)
            // Only KEY_SUPPORT and KEY_SETTINGS get the suffix " Icon"; every other content id,
            // listed or not, gets " Section Icon".
            when (faqList[i].contentId) {
                FaqItems.KEY_SUPPORT.type, FaqItems.KEY_SETTINGS.type -> faqCategory.description = faqList[i].name + " Icon"

                FaqItems.KEY_LOGGING.type, FaqItems.KEY_PROGRESS.type, FaqItems.KEY_PROGRESS.type, FaqItems.KEY_ABOUT_OLUMIANT.type, FaqItems.KEY_ABOUT_TALTZ.type, FaqItems.KEY_HELP.type -> {
                    faqCategory.description = faqList[i].name + " Section Icon"
                }

                else -> faqCategory.description = faqList[i].name + " Section Icon"
            }

            // Child questions are looked up by the category's contentId, which serves as their
            // parent key.
            val faqContents:List<FaqContentEntity> = faqCategoriesDao.getContentsByParent(faqList[i].contentId) ?: emptyList()
            val faqContentList = ArrayList<FAQContent>()
            for (j in faqContents) {
                val faqContent = FAQContent()
                faqContent.questions = j.questions
                faqContent.answer = j.answer
                faqContent.priority = j.priority
                faqContent.contentId = j.contentId
                faqContent.getLinkColor = configurator.getPrimaryColor()
                faqContent.isActive = j.isActive
                // A question is kept only when its conditions contain the configurator's
                // selectedCondition; null conditions fail the check, so such questions are
                // dropped.
                if (j.conditions?.contains(configurator.selectedCondition) == true) {
                    faqContentList.add(faqContent)
                }
                // These fields still reach the result after the add above, because the list holds
                // the same object that is modified here.
                faqContent.isDeepLinkingEnabled = j.isDeepLinkingEnabled
                faqContent.screenId = j.screenId
            }
            // A category whose questions were all filtered out is omitted, so the result can hold
            // fewer categories than the DAO returned.
            if (faqContentList.size > 0) {
                faqCategory.questions = faqContentList
                categories.add(faqCategory)
            }
        }
        return categories
    }
}
