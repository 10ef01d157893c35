/*
 * Converts Contentful delivery entries into the app's FAQ, legal, savings-card terms and
 * study-code models by reading named fields and system attributes, and stores FAQ categories with
 * their questions through caller-supplied save callbacks. A category built by toFaqCategory keeps
 * its linked question entries as a raw list, which toFaqItems and saveFaqEntries later unpack
 * entry by entry. Several mappings give a fallback value where a field may come back null.
 */
package app.reporting

import app.content.LabelInformation
import app.content.LegalStatement
import app.content.SavingsCardTerms
import app.faq.FAQCategories
import app.faq.FAQContent
import app.layouts.AppLocales
import logging.Logger2
import com.contentful.java.cda.CDAEntry
import com.priveren.vc.common.db.entity.LegalContentInfo
import com.priveren.vc.common.db.entity.StudyCode
import com.priveren.vc.nonsamd.db.entity.FaqCategoriesEntity
import com.priveren.vc.nonsamd.db.entity.FaqContentEntity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun CDAEntry.toFaqCategory(): FAQCategories {

    // faqContent holds the linked question entries unconverted; they become FAQContent or
    // FaqContentEntity objects only in toFaqItems or saveFaqEntries.
    return FAQCategories(contentId = getField("contentId"),
        country = getField("country"),
        localelocal = getField("Locale"),
        priority = getField("priority"),
        questions = getField("faqContent"),
        name = getField("name"))
}

fun FAQCategories.toFaqItems(): List<FAQContent> {
    // A null questions value yields an empty list; any element that is not a CDAEntry throws
    // ClassCastException, which nothing here catches.
    val faqItems = arrayListOf<FAQContent>()
    (this.questions as List<*>?)?.forEach {
        val cdaFaqContent = it as CDAEntry
        val faq = FAQContent(
            contentId = cdaFaqContent.getField("contentId"),
            country = cdaFaqContent.getField("country"),
            questions = cdaFaqContent.getField("question"),
            answer = cdaFaqContent.getField("answer"),
            priority = cdaFaqContent.getField("priority"),
            isActive = cdaFaqContent.getField("isActive"),
            isDeepLinkingEnabled = cdaFaqContent.getField("isDeepLinkingEnabled"),
            screenId = cdaFaqContent.getField("screenId"),
            conditions = cdaFaqContent.getField("conditions")
        )
        faqItems.add(faq)
    }
    return faqItems
}

fun CDAEntry.toLegalContent(): LabelInformation {
    // acceptanceVersion is read as any type and turned into text, so a number becomes its digits
    // and a missing value becomes the text null; title falls back to empty text.
    return LabelInformation(
        id = getField("contentId"),
        text = getField("text"),
        productId = getField("productId"),
        acceptanceVersion = getField<Any?>("acceptanceVersion").toString(),
        title = getField("title") ?: ""
    )
}

fun CDAEntry.toLegalStatement(): LegalStatement {
    // Timestamps come from the entry's system attributes, not its fields; ISO_DATE_TIME accepts a
    // trailing offset or zone but LocalDateTime keeps only the clock time as written, and
    // unparseable text throws DateTimeParseException.
    return LegalStatement(
        id = getField("legalStatementId"),
        legalStatementId = getField("legalStatementUniqueId"),
        createdAt = LocalDateTime.parse(
            getAttribute("createdAt"),
            DateTimeFormatter.ISO_DATE_TIME
        ),
        updatedAt = LocalDateTime.parse(
            getAttribute("updatedAt"),
            DateTimeFormatter.ISO_DATE_TIME
        ),
        country = getField("country"),
        locale = getField("languageId"),
        text = getField("text") ?: "",
        title = getField("title") ?: ""
    )
}

fun CDAEntry.toLegalContentInfo(): LegalContentInfo {
    // Locale is always taken from AppLocales.LOCALE rather than from the entry; country and
    // mmnVersion fall back to empty text.
    return LegalContentInfo(
        contentfulId = id(),
        contentfulRevision = getAttribute("revision"),
        contentfulCreatedAt = LocalDateTime.parse(getAttribute("createdAt"), DateTimeFormatter.ISO_DATE_TIME),
        contentfulUpdatedAt = LocalDateTime.parse(getAttribute("updatedAt"), DateTimeFormatter.ISO_DATE_TIME),
        country = getField("country") ?: "",
        locale = AppLocales.LOCALE,
        acceptanceVersion = getField("acceptanceVersion"),
        mmnVersion = getField("mmnVersion") ?: ""
    )
}

fun CDAEntry.toTermsInfo(): SavingsCardTerms {
    return SavingsCardTerms(
        productId = getField("productId"),
        effectiveDateTime = getField("effectiveDateTime"),
        termsLanguage = getField("termsLanguage"),
        internalId = getField("internalId"),
        approvalReference = getField("approvalReference")
    )
}

fun CDAEntry.toStudyCode(): StudyCode {
    return StudyCode(
        name = getField("name"),
        brand = getField("brand"),
        code = getField("code")
    )
}

fun FAQCategories.saveFaqEntries(
    saveContent: (FaqContentEntity) -> Unit,
    saveCategory: (FaqCategoriesEntity) -> Unit
) {
    // Questions are saved one at a time before the category, so an exception partway through, such
    // as from a non-CDAEntry element, leaves earlier questions saved and the category unsaved; the
    // catch logs only the category name and returns normally.
    try {
        // A null category contentId is stored as empty text here and as every question's
        // parentContentId, which is what links each question to its category.
        val faqCategEntity = FaqCategoriesEntity(contentId ?: "").apply {
            this.name = this@saveFaqEntries.name
            this.priority = this@saveFaqEntries.priority
        }

        val childrenContents = arrayListOf<FaqContentEntity>()

        (questions as List<*>?)?.forEach {

            val cdaFaqContent = it as CDAEntry
            val faq = FaqContentEntity(
                contentId = cdaFaqContent.getField("contentId"),
                parentContentId = contentId ?: ""
            ).apply {
                this.questions = cdaFaqContent.getField("question")
                this.answer = cdaFaqContent.getField("answer")
                this.priority = cdaFaqContent.getField("priority")
                this.isActive = cdaFaqContent.getField("isActive")
                this.isDeepLinkingEnabled = cdaFaqContent.getField("isDeepLinkingEnabled")
                this.screenId = cdaFaqContent.getField("screenId")
                this.conditions = cdaFaqContent.getField("conditions")
            }

            childrenContents.add(faq)
            saveContent(faq)
        }
        saveCategory(faqCategEntity)
    } catch (e: Exception) {
        val err = e.localizedMessage
        Logger2.e("Error in downloading:${name}")
    }
}
