/*
 * Builds Contentful delivery queries that filter by the locale's country and a language tag, and
 * returns them as RxJava Flowables subscribed on the IO scheduler. Most of these unpack each
 * returned array into single entries and keep only the queried content type. Legal content instead
 * goes through a suspending call that gathers entries into a list. ETag checks cache the DAO's
 * stored tag in the shared map: loadETag must run before isModifiedSince for a content type so the
 * map holds a baseline, and a detected change is written back through the DAO.
 */
package com.priveren.vc.nonsamd.repository.contentful

import accident.data.SavingsCardDao
import app.reporting.toLegalContentInfo
import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.QueryOperation
import com.priveren.vc.common.db.entity.ContentfulETag
import com.priveren.vc.common.db.entity.LegalContentInfo
import com.priveren.vc.common.extensions.toUnderscoreTag
import com.priveren.vc.common.manager.ContentChangeChecker
import com.priveren.vc.common.repository.entity.Resource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Flowable
import java.util.Locale
import java.util.function.Consumer
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * eTagHashMap is held by reference, and both ETag methods below read and write it, so any other
 * holder of the same map sees and affects the same values.
 */
class ContentfulManager(
    private val locale: Locale,
    private val client: CDAClient,
    private val eTagHashMap: HashMap<String, String?>,
    private val commonDao: SavingsCardDao
) : ContentChangeChecker {

    /**
     * Computed once from the constructor locale and reused as the language filter and as the last
     * segment of the composite ids built below.
     */
    private val languageId: String = locale.toUnderscoreTag()

    /**
     * Only ANDROID exists, and its value is used as the platform filter in observeLicenseContent.
     */
    enum class ContentPlatforms(val value: String) {
        ANDROID("android")
    }

    /**
     * Fetches all the legal content.
     *
     * @return Resource holding the list of legal content.
     */
    suspend fun fetchLegalContent(disposerConsumer: Consumer<Disposable?>): Resource<List<LegalContentInfo>> {
        // Resumes exactly once, either on completion with every collected entry or on error with
        // Resource.error(null), so a failed query returns a value instead of throwing.
        return suspendCancellableCoroutine { continuation ->
            val legalList = arrayListOf<LegalContentInfo>()

            // The subscription's Disposable goes to the caller, who is responsible for disposing
            // it.
            disposerConsumer.accept(
                client.observe(CDAEntry::class.java)
                    .withContentType("legalContentWrapper")
                    .where("fields.country", locale.country)
                    .where("fields.languageId", languageId)
                    .all()
                    .subscribeOn(Schedulers.io())
                    .map { it.entries().values }
                    .flatMapIterable { it }
                    .filter { it.contentType().id() == "legalContentWrapper" }
                    .subscribe(
                        { legalList.add(it.toLegalContentInfo()) },
                        { continuation.resume(Resource.error(null)) },
                        { continuation.resume(Resource.success(legalList)) }
                    )
            )
        }
    }

    /**
     * Unlike the legal queries, this one matches the language tag against "fields.locale", not
     * "fields.languageId".
     */
    fun observeFaqCategories(): Flowable<CDAEntry> =
        client.observe(CDAEntry::class.java)
            .withContentType("faqCategory")
            .where("fields.country", locale.country)
            .where("fields.locale", languageId)
            .all()
            .subscribeOn(Schedulers.io())
            .map { it.entries().values }
            .flatMapIterable { it }
            .filter { it.contentType().id() == "faqCategory" }

    /**
     * Matches a composite id of the form "<legalId>-<country>-<languageId>", so a legalId of
     * "terms" with country "US" becomes "terms-US-" followed by the language tag.
     */
    fun observeLegalStatement(legalId: String): Flowable<CDAEntry> =
        client.observe(CDAEntry::class.java)
            .withContentType("legalStatement")
            .where("fields.country", locale.country)
            .where("fields.languageId", languageId)
            .where("fields.legalStatementId", "$legalId-${locale.country}-$languageId")
            .all()
            .subscribeOn(Schedulers.io())
            .map { it.entries().values }
            .flatMapIterable { it }
            .filter { it.contentType().id() == "legalStatement" }

    /**
     * Returns the raw CDAArray, so callers unpack and type-check the entries themselves; a null
     * contentId is interpolated as the text "null".
     */
    fun observeParagraphContent(contentId: String?, productId: String): Flowable<CDAArray> {
        // With an empty productId, the id omits the product segment
        // ("<contentId>-<country>-<languageId>"); otherwise the product is inserted after
        // contentId.
        if (productId == "") {
            return client.observe(CDAEntry::class.java)
                .where("fields.country", locale.country)
                .withContentType("paragraphContent")
                .where("fields.languageId", locale.toUnderscoreTag())
                .where("fields.contentId", "$contentId-${locale.country}-$languageId")
                .all()
                .subscribeOn(Schedulers.io())
        }
        return client.observe(CDAEntry::class.java)
            .where("fields.country", locale.country)
            .withContentType("paragraphContent")
            .where("fields.languageId", locale.toUnderscoreTag())
            .where("fields.contentId", "$contentId-$productId-${locale.country}-$languageId")
            .all()
            .subscribeOn(Schedulers.io())
    }

    /**
     * No country or language filter is applied, so entries for every locale are emitted.
     */
    fun observeSavingsCardTerms(): Flowable<CDAEntry> =
        client.observe(CDAEntry::class.java)
            .withContentType("savingsCardTerms")
            .all()
            .subscribeOn(Schedulers.io())
            .map { it.entries().values }
            .flatMapIterable { it }
            .filter { it.contentType().id() == "savingsCardTerms" }

    /**
     * There is no content-type filter, so every entry in each array's entries map is emitted;
     * subscribeOn still moves the whole upstream query onto IO even though it comes after the
     * operators.
     */
    fun observeStudyCode(): Flowable<CDAEntry> = client.observe(CDAEntry::class.java)
        .withContentType("studyCode")
        .all()
        .map { it.entries() }
        .flatMapIterable { it.values }
        .subscribeOn(Schedulers.io())

    /**
     * When fetchCommonLabelInfo is true, "common" is added to the HasOneOf values, so shared label
     * entries are returned along with those for productId.
     */
    fun observeLabelInformation(productId: String, fetchCommonLabelInfo: Boolean): Flowable<CDAEntry> {
        return when (fetchCommonLabelInfo) {
            true -> {
                client.observe(CDAEntry::class.java)
                    .withContentType("labelInformationContent")
                    .where("fields.country", locale.country)
                    .where("fields.languageId", languageId)
                    .where("fields.productId", QueryOperation.HasOneOf, productId, "common")
                    .all()
                    .subscribeOn(Schedulers.io())
                    .map { it.entries().values }
                    .flatMapIterable { it }
                    .filter { it.contentType().id() == "labelInformationContent" }
            }
            else -> {
                client.observe(CDAEntry::class.java)
                    .withContentType("labelInformationContent")
                    .where("fields.country", locale.country)
                    .where("fields.languageId", languageId)
                    .where("fields.productId", QueryOperation.HasOneOf, productId)
                    .all()
                    .subscribeOn(Schedulers.io())
                    .map { it.entries().values }
                    .flatMapIterable { it }
                    .filter { it.contentType().id() == "labelInformationContent" }
            }
        }
    }

    /**
     * Restricted to the Android platform and returned as raw arrays for the caller to unpack.
     */
    fun observeLicenseContent(): Flowable<CDAArray> =
        client.observe(CDAEntry::class.java)
            .withContentType("licenseContent")
            .where("fields.country", locale.country)
            .where("fields.locale", languageId)
            .where("fields.platform", ContentPlatforms.ANDROID.value)
            .all()
            .subscribeOn(Schedulers.io())

    /**
     * Returned as raw arrays, with the query narrowed to one brand and condition pair.
     */
    fun observeTreatmentMap(brand: String, condition: String): Flowable<CDAArray> =
        client.observe(CDAEntry::class.java)
            .withContentType("treatmentMap")
            .where("fields.country", locale.country)
            .where("fields.locale", languageId)
            .where("fields.brand", brand)
            .where("fields.condition", condition)
            .all()
            .subscribeOn(Schedulers.io())

    /**
     * Entries are flattened without a content-type filter, and the single condition is matched
     * against the "fields.conditions" field.
     */
    fun observeResourceContent(condition: String): Flowable<CDAEntry> =
        client.observe(CDAEntry::class.java)
            .withContentType("resourceContent")
            .where("fields.country", locale.country)
            .where("fields.locale", languageId)
            .where("fields.conditions", condition)
            .all()
            .subscribeOn(Schedulers.io())
            .map { it.entries().values }
            .flatMapIterable { it }

    /**
     * Overwrites the map entry with the stored tag, or with null when the DAO has none, which
     * gives isModifiedSince its baseline.
     */
    override fun loadETag(contentType: String): ContentfulETag? {
        val eTag = commonDao.getETag(contentType)

        eTagHashMap[contentType] = eTag?.etag

        return eTag
    }

    override fun isModifiedSince(contentType: String, prevETag: ContentfulETag?): Boolean {
        // Two null tags count as unchanged. If the map holds "b" and prevETag holds "a", "b" is
        // stored and true is returned. If the map holds null and prevETag does not, true is
        // returned and nothing is stored.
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
