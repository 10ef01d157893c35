package app.reporting

import app.content.LabelInformation
import app.content.LegalStatement
import app.content.SavingsCardTerms
import app.faq.FaqCategory
import app.faq.FaqContent
import app.layouts.AppLocales
import app.logging.Logger2
import com.contentful.java.cda.CDAEntry
import com.priveren.vc.common.db.entity.LegalContentInfo
import com.priveren.vc.common.db.entity.StudyCode
import com.priveren.vc.nonsamd.db.entity.FaqCategoriesEntity
import com.priveren.vc.nonsamd.db.entity.FaqContentEntity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Field types are inferred from the FaqCategory parameters; a stored value of another type fails
 * at the cast.
 */
fun CDAEntry.toFaqCategory(): FaqCategory {

    return FaqCategory(contentId = getField("contentId"),
        country = getField("country"),
        Locale = getField("Locale"),
        priority = getField("priority"),
        faqContent = getField("faqContent"),
        name = getField("name"))
}

/**
 * Each question must be a CDAEntry or the cast throws; null questions give an empty list.
 */
fun FaqCategory.toFaqItems(): List<FaqContent> {
    val faqItems = arrayListOf<FaqContent>()
    this.questions?.forEach {
        val cdaFaqContent = it as CDAEntry
        val faq = FaqContent(
            contentId = cdaFaqContent.getField("contentId"),
            country = cdaFaqContent.getField("country"),
            question = cdaFaqContent.getField("question"),
            answer = cdaFaqContent.getField("answer"),
            priority = cdaFaqContent.getField("priority"),
            active = cdaFaqContent.getField("isActive"),
            deepLinkingEnabled = cdaFaqContent.getField("isDeepLinkingEnabled"),
            screenId = cdaFaqContent.getField("screenId"),
            conditions = cdaFaqContent.getField("conditions")
        )
        faqItems.add(faq)
    }
    return faqItems
}

/**
 * versionId is the text of acceptanceVersion; a missing field gives the text "null".
 */
fun CDAEntry.toLegalContent(): LabelInformation {
    return LabelInformation(
        contentId = getField("contentId"),
        content = getField("text"),
        controlLabelId = getField("productId"),
        versionId = getField<Any?>("acceptanceVersion").toString(),
        versionTitle = getField("title") ?: ""
    )
}

/**
 * createdAt and updatedAt must be ISO date-time text; any other form makes parse throw.
 */
fun CDAEntry.toLegalStatement(): LegalStatement {
    return LegalStatement(
        legalStatementId = getField("legalStatementId"),
        uniqueId = getField("legalStatementUniqueId"),
        createdAt = LocalDateTime.parse(
            getAttribute("createdAt"),
            DateTimeFormatter.ISO_DATE_TIME
        ),
        updatedAt = LocalDateTime.parse(
            getAttribute("updatedAt"),
            DateTimeFormatter.ISO_DATE_TIME
        ),
        country = getField("country"),
        languageId = getField("languageId"),
        text = getField("text") ?: "",
        title = getField("title") ?: ""
    )
}

/**
 * contentId here is the entry id, not a contentId field, and locale comes from AppLocales, not the
 * entry.
 */
fun CDAEntry.toLegalContentInfo(): LegalContentInfo {
    return LegalContentInfo(
        contentId = id(),
        revision = getAttribute("revision"),
        createdAt = LocalDateTime.parse(getAttribute("createdAt"), DateTimeFormatter.ISO_DATE_TIME),
        updatedAt = LocalDateTime.parse(getAttribute("updatedAt"), DateTimeFormatter.ISO_DATE_TIME),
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

/**
 * Contents are saved one by one before the category, so a failure midway leaves earlier contents
 * saved without their category.
 */
fun FaqCategory.saveFaqEntries(
    saveContent: (FaqContentEntity) -> Unit,
    saveCategory: (FaqCategoriesEntity) -> Unit
) {
    try {
        // A missing category id becomes empty text, and children then point to that same empty
        // parent.
        val faqCategEntity = FaqCategoriesEntity(contentId ?: "").apply {
            this.name = this@saveFaqEntries.name
            this.priority = this@saveFaqEntries.priority
        }

        val childrenContents = arrayListOf<FaqContentEntity>()

        questions?.forEach {

            // A question that is not a CDAEntry throws here and stops all later saves.
            val cdaFaqContent = it as CDAEntry
            val faq = FaqContentEntity(
                contentId = cdaFaqContent.getField("contentId"),
                parentFaqCategory = contentId ?: ""
            ).apply {
                this.questions = cdaFaqContent.getField("question")
                this.answer = cdaFaqContent.getField("answer")
                this.priority = cdaFaqContent.getField("priority")
                this.active = cdaFaqContent.getField("isActive")
                this.deepLinkingEnabled = cdaFaqContent.getField("isDeepLinkingEnabled")
                this.screenId = cdaFaqContent.getField("screenId")
                this.conditions = cdaFaqContent.getField("conditions")
            }

            childrenContents.add(faq)
            saveContent(faq)
        }
        // Saved last, only after every content succeeded.
        saveCategory(faqCategEntity)
    } catch (e: Exception) {
        val err = e.localizedMessage
        // Only the category name is logged; the exception is caught and not rethrown, so callers
        // see no failure.
        Logger2.e("Error in downloading:${name}")
    }
}
