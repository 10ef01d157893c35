package com.priveren.vc.nonsamd.repository.faq

import dao.FaqCategoriesDao
import app.faq.FaqCategory
import app.faq.FaqContent
import com.priveren.vc.nonsamd.db.entity.FaqCategoriesEntity
import com.priveren.vc.nonsamd.db.entity.FaqContentEntity
import com.priveren.vc.nonsamd.enums.FaqItems
import com.priveren.vc.nonsamd.ui.faq.FaqConfig

class FaqRepositoryImpl(
    private val configurator:FaqConfig,
   private val faqCategoriesDao:FaqCategoriesDao
    ):com.priveren.vc.nonsamd.repository.faq.FaqRepository{
    /**
     * Reused across calls and cleared at the start of each one, so a list returned earlier is
     * emptied and refilled by the next call.
     */
    private val categories:ArrayList<FaqCategory> = ArrayList()
    /**
     * Builds one category per stored row in the order the DAO returns them, attaching only content
     * for the selected condition.
     */
    override suspend fun getAllFaq(): List<FaqCategory> {
        val faqList:List<FaqCategoriesEntity> = faqCategoriesDao.getAllCategories()
        categories.clear()
        val faqCategoriesListSize = faqList.size
        for (i in 0 until faqCategoriesListSize) {
            val faqCategory = FaqCategory()
            faqCategory.setContentId(faqList[i].contentId)
            faqCategory.name = faqList[i].name
            faqCategory.priority = faqList[i].priority
            faqCategory.setIcon(configurator.findFaqContent(faqList[i].contentId))
            when (faqList[i].contentId) {
                // Support and settings get the " Icon" suffix; every other category gets " Section
                // Icon".
                FaqItems.KEY_SUPPORT.type, FaqItems.KEY_SETTINGS.type -> faqCategory.setDescription(faqList[i].name + " Icon")

                FaqItems.KEY_LOGGING.type, FaqItems.KEY_PROGRESS.type, FaqItems.KEY_PROGRESS.type, FaqItems.KEY_ABOUT_OLUMIANT.type, FaqItems.KEY_ABOUT_TALTZ.type, FaqItems.KEY_HELP.type -> {
                    faqCategory.setDescription(faqList[i].name + " Section Icon")
                }

                else -> faqCategory.setDescription(faqList[i].name + " Section Icon")
            }

            val faqContents:List<FaqContentEntity> = faqCategoriesDao.getContentsByParent(faqList[i].contentId)
            val faqContentList = ArrayList<FaqContent>()
            for (j in faqContents) {
                val faqContent = FaqContent()
                faqContent.setQuestions(j.questions)
                faqContent.setAnswer(j.answer)
                faqContent.setPriority(j.priority)
                faqContent.setContentId(j.contentId)
                faqContent.setLinkColor(configurator.getPrimaryColor())
                faqContent.setActive(j.isActive)
                // Only content whose conditions include the selected condition is kept; null
                // conditions always exclude the item.
                if (j.conditions!= null && j.conditions.contains(configurator.selectedCondition)) {
                    faqContentList.add(faqContent)
                }
                // These setters run after the add, which still works because the list holds the
                // same object.
                faqContent.setDeepLinkingEnabled(j.isDeepLinkingEnabled)
                faqContent.setScreenId(j.screenId)
            }
            // A category with no matching content is dropped, so an empty category never appears
            // in the result.
            if (faqContentList.size > 0) {
                faqCategory.setQuestions(faqContentList)
                categories.add(faqCategory)
            }
        }
        return categories
    }
}
