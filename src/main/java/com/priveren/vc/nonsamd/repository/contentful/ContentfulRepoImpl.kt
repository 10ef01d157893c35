/*
 * Turns Contentful queries that the manager exposes as RxJava streams into suspend calls, and
 * stores some of the results through DAOs. Most remote methods read a stored ETag for their
 * content key before subscribing. Emitted items are collected into a local list or reference
 * shared with the next-handler. The coroutine then resumes from either the error handler or the
 * completion action, where the manager is usually asked whether content changed since that ETag,
 * to choose between success and not-modified. The subscription's Disposable is handed to the
 * caller's consumer, because the suspending wrapper registers no cancellation handling of its own.
 */
package com.priveren.vc.nonsamd.repository.contentful

import android.annotation.SuppressLint
import io.reactivex.rxjava3.functions.Action
import com.priveren.vc.common.db.entity.LegalContentInfo
import com.priveren.vc.common.enums.Pages
import com.priveren.vc.common.repository.entity.Resource
import com.priveren.vc.common.repository.exception.AppException
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import repository.ConditionsRepository
import app.layouts.AppLocales
import accident.data.FaqDao
import accident.data.LabelInformationDao
import accident.data.LegalContentInfoDao
import accident.data.LegalStatementDao
import accident.data.StudyCodeDao
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2
import app.dao.ResourceDao
import app.content.CdaResourceEntryTag
import app.content.DocumentInfo
import app.content.LabelInformation
import app.content.LegalStatement
import app.content.SavingsCardTerms
import app.content.VideoAndArticle
import app.faq.FAQCategories
import app.reporting.toLegalContent
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.priveren.vc.common.db.entity.StudyCode
import com.priveren.vc.nonsamd.db.entity.FaqContentEntity
import kotlin.jvm.internal.Ref
import contentful.ContentfulRepository

/**
 * Several helpers below receive this repository instance; manager, faqCategoriesDao, studyCodeDao
 * and locale are internal rather than private, so code elsewhere in the module can reach them.
 */
class ContentfulRepoImpl(internal val manager: ContentfulManager,
                         private val legalContentInfoDao: LegalContentInfoDao,
                         private val legalStatementDao: LegalStatementDao,
                         private val videoAndArticleDao: ResourceDao,
                         internal val faqCategoriesDao: FaqDao,
                         private val labelInformationDao: LabelInformationDao,
                         private val conditionsRepository: ConditionsRepository,
                         internal val studyCodeDao: StudyCodeDao) : ContentfulRepository {
    /**
     * Read once when the repository is built, so later changes to AppLocales.LOCALE are not seen
     * by this instance.
     */
    internal val locale: Locale = AppLocales.LOCALE

    override suspend fun fetchLegalStatement(legalId: String, disposerConsumer: Consumer<Disposable?>): Either<Failure, LegalStatement?> {
        // The ETag is read before subscribing so that the completion check compares against the
        // value held when the request started.
        val eTag = manager.loadETag("legalStatement")
        val statement = AtomicReference<LegalStatement?>()
        // Rx delivers at most one terminal event, so the continuation is resumed at most once, by
        // either the failure handler or the completion action.
        return suspendCancellableCoroutine { continuation ->
            disposerConsumer.accept(manager.observeLegalStatement(legalId).subscribe(FirstEntryCapture(statement),
                    EitherFailureHandler(continuation),
                    object : Action {
                        override fun run() {
                            manager.isModifiedSince("legalStatement", eTag)
                            // statement holds whatever FirstEntryCapture stored; if no entry was
                            // emitted this is Right(null), not a failure.
                            continuation.resume(Either.Right(statement.get()))
                        }
                    }))
        }
    }

    /**
     * No completion action is given, so resumption comes only from
     * ContentfulAcknowledgementsUrlConsumer or from the error handler, which wraps the throwable
     * in an AppException.
     */
    @SuppressLint("CheckResult")
    override suspend fun getThirdPartyAcknowledgementUrl(disposerConsumer: Consumer<Disposable?>): Resource<DocumentInfo> =
        suspendCancellableCoroutine { continuation ->
            disposerConsumer.accept(
                    manager.observeLicenseContent()
                        .subscribe(ContentfulAcknowledgementsUrlConsumer(continuation, this),
                            { e -> continuation.resume(Resource.error(AppException(e), null)) }))
        }

    /**
     * Answered from the local resource table keyed by page.value; no manager call is made here.
     */
    override suspend fun getVideosByPage(page: Pages): List<VideoAndArticle> = videoAndArticleDao.getResourcesForPage(page.value)

    @SuppressLint("CheckResult")
    override suspend fun getLegalContentInfo(disposerConsumer: Consumer<Disposable?>): Resource<List<LegalContentInfo>> {
        // The manager returns a finished Resource, so this method only persists it.
        val resource = manager.fetchLegalContent(disposerConsumer)
        // Only a SUCCESS with non-null data is written; errors and other statuses are returned to
        // the caller unchanged and leave stored contents as they were.
        if (resource.status === Resource.Status.SUCCESS) {
            resource.data?.let { data ->
                val array = data.toTypedArray()
                legalContentInfoDao.insertContents(array)
            }
        }
        return resource
    }

    @SuppressLint("CheckResult")
    override suspend fun getVideosAndArticlesByCondition(condition: String): CdaResourceEntryTag {
        val eTag = manager.loadETag("resourceContent")
        // The returned tag carries the ETag read before the fetch, alongside the collected
        // entries.
        return CdaResourceEntryTag(suspendCancellableCoroutine { continuation ->
            val list = mutableListOf<CDAEntry>()
            manager.observeResourceContent(condition).subscribe({ resource -> list.add(resource) },
                    ErrorToNullResourceHandler(continuation),
                    object : Action {
                        override fun run() {
                            // Both branches resume with the collected entries; only the status
                            // differs, so callers can skip work on NOT_MODIFIED.
                            if (manager.isModifiedSince("resourceContent", eTag)) {
                                continuation.resume(Resource.success(list))
                            } else {
                                continuation.resume(Resource.notModified(list))
                            }
                        }
                    })
        }, eTag)
    }

    override suspend fun fetchAndSaveStudyCode(disposerConsumer: Consumer<Disposable?>): Resource<Void?> {
        val eTag = manager.loadETag("studyCode")
        return suspendCancellableCoroutine { continuation ->
            val list = mutableListOf<StudyCode>()
            disposerConsumer.accept(
                    manager.observeStudyCode().subscribe(StudyCodeCollector(list),
                            AppErrorHandler(continuation),
                            object : Action {
                                override fun run() {
                                    if (manager.isModifiedSince("studyCode", eTag)) {
                                        // Clearing before inserting makes the table mirror the
                                        // fetched list exactly; codes removed remotely would
                                        // otherwise remain.
                                        studyCodeDao.deleteAll()
                                        studyCodeDao.insertStudyCodes(list)
                                        continuation.resume(Resource.success(null))
                                    } else {
                                        // When unchanged, the collected list is discarded and the
                                        // stored codes stay as they are.
                                        continuation.resume(Resource.notModified(null))
                                    }
                                }
                            }))
        }
    }

    override suspend fun fetchAndSaveLegalStatements(statementIds: List<String>, disposerConsumer: Consumer<Disposable?>) {
        // Each statement is fetched and stored before the next one is requested
        statementIds.forEach { id ->
            val either = fetchLegalStatement(id, disposerConsumer)
            // Left results are skipped without stopping the loop, so one failed id does not
            // prevent the remaining ids from being fetched.
            if (either.isRight) {
                either.right()?.let { legal ->
                    if (legalStatementDao.getStatementById(legal.id) != null) {
                        legalStatementDao.insertStatement(legal)
                    } else {
                        legalStatementDao.insertStatement(legal)
                    }
                }
            }
        }
    }

    override suspend fun fetchLabelInformation(productId: String?, updateEtag: Boolean, fetchCommonLabelInfo: Boolean, disposerConsumer: Consumer<Disposable?>): Resource<List<LabelInformation>> {
        val eTag = manager.loadETag("labelInformationContent")
        return suspendCancellableCoroutine { continuation ->
            val list = mutableListOf<LabelInformation>()
            // A null productId is sent as an empty string. The error handler resumes with an error
            // that still carries the labels collected before the failure.
            disposerConsumer.accept(manager.observeLabelInformation(productId.orEmpty(), fetchCommonLabelInfo).subscribe(
                    { list.add(it.toLegalContent()) },
                    { e -> continuation.resume(Resource.error(AppException(e), list)) }, {
                // With updateEtag false, isModifiedSince is not called and the result is always
                // SUCCESS.
                if (updateEtag) {
                    if (manager.isModifiedSince("labelInformationContent", eTag)) {
                        continuation.resume(Resource.success(list))
                    } else {
                        continuation.resume(Resource.notModified(list))
                    }
                } else {
                    continuation.resume(Resource.success(list))
                }
            }))
        }
    }

    override suspend fun getSavingsCardTerms(disposerConsumer: Consumer<Disposable?>): Resource<List<SavingsCardTerms>> {
        val eTag = manager.loadETag("savingsCardTerms")
        // Errors go to ListErrorHandler; on completion the result is SUCCESS with every collected
        // term.
        return suspendCancellableCoroutine { continuation ->
            val list = mutableListOf<SavingsCardTerms>()
            disposerConsumer.accept(
                    manager.observeSavingsCardTerms()
                            .subscribe(EntryCollector(list),
                                    ListErrorHandler(continuation),
                                    object : Action {
                                        override fun run() {
                                            manager.isModifiedSince("savingsCardTerms", eTag)
                                            continuation.resume(Resource.success(list))
                                        }
                                    }))
        }
    }

    override suspend fun fetchAndSaveSafetySummary(productId: String?, isNetworkConnected: Boolean, fetchCommonLabelInfo: Boolean, disposerConsumer: Consumer<Disposable?>): LabelInformation? {
        // Offline, only the stored label for productId is returned and no fetch starts.
        if (!isNetworkConnected) {
            return labelInformationDao.getLabelByProductId(productId)
        } else {
            val resource: Resource<List<LabelInformation>> = fetchLabelInformation(productId, fetchCommonLabelInfo = fetchCommonLabelInfo, disposerConsumer = disposerConsumer)
            Logger2.log("Fetch LabelInformation  -  ${resource.status} -- ${resource.data?.size}")
            return when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // All non-null fetched labels are stored, not only the one matching productId;
                    // the return value is the first whose productId equals the argument, or null.
                    resource.data?.filterNotNull()?.let { labelInformationDao.insertLabels(it) }
                    resource.data?.firstOrNull { it?.productId == productId }
                }
                // Unchanged content is returned from the fetched list without writing to the DAO.
                Resource.Status.NOT_MODIFIED -> {
                    resource.data?.firstOrNull { it?.productId == productId }
                }
                else -> {
                    // On error or any other status the stored label is used; it is returned only
                    // if its productId equals the requested one, so a null lookup yields null.
                    val list = mutableListOf<LabelInformation?>()
                    list.add(labelInformationDao.getLabelByProductId(productId))
                    list.firstOrNull { it?.productId == productId }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override suspend fun getTreatmentMapUrl(productId: String?, disposerConsumer: Consumer<Disposable?>): Resource<DocumentInfo> {
        val eTag = manager.loadETag("treatmentMap")
        // A missing conditions object or config key becomes an empty string before the query.
        val conditions = conditionsRepository.getConditions()?.conditionConfigKey.orEmpty()
        // The same holder is passed to FirstAssetCaptor and TreatmentMapUrlRunnable, so the
        // completion action reads whatever the next-handler stored there.
        val asset = Ref.ObjectRef<CDAAsset?>()
        return suspendCancellableCoroutine { continuation ->
            disposerConsumer.accept(manager.observeTreatmentMap(productId.orEmpty(), conditions).subscribe(FirstAssetCaptor(asset),
                    DocumentInfoFailureHandler(continuation),
                    TreatmentMapUrlRunnable(asset, this, eTag, continuation)))
        }
    }

    @SuppressLint("CheckResult")
    override suspend fun getAllFaq(disposerConsumer: Consumer<Disposable?>): Resource<Void?> {
        val faqList = mutableListOf<FAQCategories>()
        // Stored categories are read before subscribing, so the save action receives the database
        // state as it was before this fetch.
        val faqDbList = faqCategoriesDao.getAllCategories().orEmpty()
        val faqTitles = mutableListOf<FaqContentEntity>()

        // faqList and faqTitles are filled by FaqContentFilter as items arrive and are handed,
        // together with the continuation, to ContentfulFaqSaveAction, which runs on completion.
        return suspendCancellableCoroutine { continuation ->
            disposerConsumer.accept(manager.observeFaqCategories()
                    .subscribe(FaqContentFilter(faqList, this, faqTitles),
                            VoidResourceErrorHandler(continuation),
                            ContentfulFaqSaveAction(faqDbList, this, faqTitles, faqList, continuation)))
        }
    }

    @SuppressLint("CheckResult")
    override suspend fun getContentPair(contentId: String, productId: String?, disposerConsumer: Consumer<Disposable?>): Resource<Pair<String, String>> {
        // Starts as a pair of empty strings, so success with that pair is returned when
        // TitleTextPairCapture never replaces it.
        val bundle = AtomicReference<Pair<String, String>?>(Pair("", ""))
        return suspendCancellableCoroutine { continuation ->
            disposerConsumer.accept(manager.observeParagraphContent(contentId, productId ?: "")
                    .map(EntriesExtractor)
                    .flatMapIterable(CollectionToIterable)
                    .filter(ParagraphContentFilter)
                    .subscribe(TitleTextPairCapture(bundle),
                            PairErrorHandler(continuation),
                            {
                                // The pair is read only after the stream completes, so it reflects
                                // the last value the capture stored.
                                continuation.resume(Resource.success(bundle.get()))
                            }))
        }
    }
}
