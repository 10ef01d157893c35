package com.priveren.vc.nonsamd.repository.contentful

import accident.data.SavingsCardRepository
import mapper.toLegalContentInfo
import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.b_2
import com.contentful.java.cda.j_2
import com.priveren.vc.common.db.entity.ContentfulETag
import com.priveren.vc.common.db.entity.LegalContentInfo
import com.priveren.vc.common.extensions.toUnderscoreTag
import com.priveren.vc.common.manager.ContentChangeChecker
import com.priveren.vc.common.repository.entity.Resource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kg.d_2
import java.util.Locale
import java.util.function.Consumer
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ContentfulManager(
    private val locale: Locale,
    private val client: b_2,
    private val eTagHashMap: HashMap<String, String?>,
    private val commonDao: SavingsCardRepository
) : ContentChangeChecker {

    /**
     * Computed once; later changes to locale are not reflected in queries that use this field.
     */
    private val languageId: String = locale.toUnderscoreTag()

    enum class ContentPlatforms(val value: String) {
        ANDROID("android")
    }

    /**
     * Fetches all the legal content.
     *
     * @return Resource holding the list of legal content.
     */
    suspend fun fetchLegalContent(disposerConsumer: Consumer<Disposable>): Resource<List<LegalContentInfo>> {
        // Suspends until the subscription ends; exactly one of the error or completion callbacks
        // resumes the continuation, so the call never returns a partial list mid-stream.
        return suspendCancellableCoroutine { continuation ->
            val legalList = arrayListOf<LegalContentInfo>()

            // The disposable is handed to the caller, which owns cancelling the request;
            // cancelling the coroutine alone does not dispose it here.
            disposerConsumer.accept(
                client.i(CDAEntry::class.java)
                    .f("legalContentWrapper")
                    .e("fields.country", locale.country)
                    .e("fields.languageId", languageId)
                    .i()
                    .z(Schedulers.io())
                    .o { it.f().values }
                    .l { it }
                    .i { it.j().c() == "legalContentWrapper" }
                    .w(
                        { legalList.add(toLegalContentInfo(it)) },
                        { continuation.resume(Resource.error(null)) },
                        { continuation.resume(Resource.success(legalList)) }
                    )
            )
        }
    }

    fun observeFaqCategories(): d_2<CDAEntry> =
        client.i(CDAEntry::class.java)
            .f("faqCategory")
            .e("fields.country", locale.country)
            .e("fields.locale", languageId)
            .i()
            .z(Schedulers.io())
            .o { it.f().values }
            .l { it }
            .i { it.j().c() == "faqCategory" }

    fun observeLegalStatement(legalId: String): d_2<CDAEntry> =
        client.i(CDAEntry::class.java)
            .f("legalStatement")
            .e("fields.country", locale.country)
            .e("fields.languageId", languageId)
            .e("fields.legalStatementId", "$legalId-${locale.country}-$languageId")
            .i()
            .z(Schedulers.io())
            .o { it.f().values }
            .l { it }
            .i { it.j().c() == "legalStatement" }

    fun observeParagraphContent(contentId: String?, productId: String): d_2<CDAArray> {
        // An empty product id drops that segment from the key, giving "contentId-country-language"
        // instead of "contentId-product-country-language".
        if (productId == "") {
            return client.i(CDAEntry::class.java)
                .e("fields.country", locale.country)
                .f("paragraphContent")
                .e("fields.languageId", locale.toUnderscoreTag())
                .e("fields.contentId", "$contentId-${locale.country}-$languageId")
                .i()
                .z(Schedulers.io())
        }
        return client.i(CDAEntry::class.java)
            .e("fields.country", locale.country)
            .f("paragraphContent")
            .e("fields.languageId", locale.toUnderscoreTag())
            .e("fields.contentId", "$contentId-$productId-${locale.country}-$languageId")
            .i()
            .z(Schedulers.io())
    }

    /**
     * This query has no country or language filter, so results are the same for every locale.
     */
    fun observeSavingsCardTerms(): d_2<CDAEntry> =
        client.i(CDAEntry::class.java)
            .f("savingsCardTerms")
            .i()
            .z(Schedulers.io())
            .o { it.f().values }
            .l { it }
            .i { it.j().c() == "savingsCardTerms" }

    /**
     * This query has no country or language filter, so results are the same for every locale.
     */
    fun observeStudyCode(): d_2<CDAEntry> = client.i(CDAEntry::class.java)
        .f("studyCode")
        .i()
        .o { it.f() }
        .l { it.values }
        .z(Schedulers.io())

    fun observeLabelInformation(productId: String, fetchCommonLabelInfo: Boolean): d_2<CDAEntry> {
        return when (fetchCommonLabelInfo) {
            true -> {
                // Matches entries for this product or the shared "common" entries in one request.
                client.i(CDAEntry::class.java)
                    .f("labelInformationContent")
                    .e("fields.country", locale.country)
                    .e("fields.languageId", languageId)
                    .d("fields.productId", j_2.e, productId, "common")
                    .i()
                    .z(Schedulers.io())
                    .o { it.f().values }
                    .l { it }
                    .i { it.j().c() == "labelInformationContent" }
            }
            else -> {
                // Matches only entries for this product; shared "common" entries are excluded.
                client.i(CDAEntry::class.java)
                    .f("labelInformationContent")
                    .e("fields.country", locale.country)
                    .e("fields.languageId", languageId)
                    .d("fields.productId", j_2.e, productId)
                    .i()
                    .z(Schedulers.io())
                    .o { it.f().values }
                    .l { it }
                    .i { it.j().c() == "labelInformationContent" }
            }
        }
    }

    /**
     * Restricted to Android platform entries for the current country and locale.
     */
    fun observeLicenseContent(): d_2<CDAArray> =
        client.i(CDAEntry::class.java)
            .f("licenseContent")
            .e("fields.country", locale.country)
            .e("fields.locale", languageId)
            .e("fields.platform", ContentPlatforms.ANDROID.value)
            .i()
            .z(Schedulers.io())

    fun observeTreatmentMap(brand: String, condition: String): d_2<CDAArray> =
        client.i(CDAEntry::class.java)
            .f("treatmentMap")
            .e("fields.country", locale.country)
            .e("fields.locale", languageId)
            .e("fields.brand", brand)
            .e("fields.condition", condition)
            .i()
            .z(Schedulers.io())

    fun observeResourceContent(condition: String): d_2<CDAEntry> =
        client.i(CDAEntry::class.java)
            .f("resourceContent")
            .e("fields.country", locale.country)
            .e("fields.locale", languageId)
            .e("fields.conditions", condition)
            .i()
            .z(Schedulers.io())
            .o { it.f().values }
            .l { it }

    override fun loadETag(contentType: String): ContentfulETag? {
        val eTag = commonDao.getETag(contentType)

        // Caches the stored tag, or null when none is stored, so isModifiedSince can compare
        // against what was last persisted for this content type.
        eTagHashMap[contentType] = eTag?.etag

        return eTag
    }

    override fun isModifiedSince(contentType: String, prevETag: ContentfulETag?): Boolean {
        // Returns false when the cached tag equals prevETag's, including when both are null (no
        // cached tag and no stored tag).
        return if (eTagHashMap[contentType] == prevETag?.etag) {
            false
        } else {
            // Persist the current tag so the next check compares against it
            eTagHashMap[contentType]?.let { tag ->
                commonDao.insertETags(ContentfulETag(contentType, tag))
            }
            true
        }
    }

    companion object
}
