/*
 * Brings the stored FAQ in line with freshly fetched categories, then resumes the waiting
 * coroutine with success. Stored categories absent from the fetch are deleted, every stored
 * content passed in is deleted, and each fetched category is written back with its contents. An
 * exception from any DAO call leaves run before the resume.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.priveren.vc.nonsamd.db.entity.FaqCategoriesEntity
import com.priveren.vc.nonsamd.db.entity.FaqContentEntity
import app.faq.FAQCategories
import io.reactivex.rxjava3.functions.Action
import app.reporting.saveFaqEntries
import com.priveren.vc.common.repository.entity.Resource
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ContentfulFaqSaveAction(
    private val categoryEntities: List<FaqCategoriesEntity>,
    private val impl: ContentfulRepoImpl,
    private val contentEntities: List<FaqContentEntity>,
    private val categories: List<FAQCategories>,
    private val continuation: CancellableContinuation<Resource<Void?>>,
) : Action {

    override fun run() {
        // Stored categories that are missing from the fetched ones
        val unlinked = categoryEntities.filter { ct -> categories.none { it.contentId == ct.contentId } }

        // Unlinked ids go to the category delete and unlinked content ids to the content delete,
        // before the fetched categories are saved.
        with(impl) {
            // Stored categories A and B with fetched A and C delete B here; A and C are then saved
            // below.
            faqCategoriesDao.deleteCategories(unlinked.map(FaqCategoriesEntity::contentId))
            // Deletes every content id passed in, not only those of unlinked categories. Doing
            // this before the inserts keeps the freshly written contents from being removed.
            faqCategoriesDao.deleteContents(contentEntities.map(FaqContentEntity::contentId))
        }

        // Saving each fetched category writes its contents and the category itself through the two
        // supplied callbacks.
        categories.forEach { cat ->
            cat.saveFaqEntries(
                { impl.faqCategoriesDao.insertContent(it) },
                { impl.faqCategoriesDao.insertCategory(it) },
            )
        }
        // The fetch is over once the fetched categories are saved.
        continuation.resume(Resource.success(null))
    }
}
