/*
 * Declares the content fetches as suspend functions. They return Either, Resource or plain values,
 * depending on the call.
 */
package contentful

import app.content.CdaResourceEntryTag
import app.content.DocumentInfo
import app.content.LabelInformation
import app.content.LegalStatement
import app.content.SavingsCardTerms
import app.content.VideoAndArticle
import com.priveren.vc.common.db.entity.LegalContentInfo
import com.priveren.vc.common.enums.Pages
import com.priveren.vc.common.repository.entity.Resource
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import io.reactivex.rxjava3.disposables.Disposable
import java.util.function.Consumer

/**
 * Content of the content service (legal texts, label information, resources, study codes, FAQ,
 * savings card terms, treatment map). Each fetch hands its subscription to disposerConsumer so
 * that the caller can cancel it; some fetches also store what they got.
 * Implemented by com.priveren.vc.nonsamd.repository.contentful.ContentfulRepoImpl.
 */
interface ContentfulRepository {

    /**
     * A Failure comes back on the left; on success the LegalStatement itself may still be null.
     */
    suspend fun fetchLegalStatement(legalId: String, disposerConsumer: Consumer<Disposable?>): Either<Failure, LegalStatement?>

    suspend fun getThirdPartyAcknowledgementUrl(disposerConsumer: Consumer<Disposable?>): Resource<DocumentInfo>

    /**
     * This call takes no disposer consumer, so no subscription is handed to the caller.
     */
    suspend fun getVideosByPage(page: Pages): List<VideoAndArticle>

    suspend fun getLegalContentInfo(disposerConsumer: Consumer<Disposable?>): Resource<List<LegalContentInfo>>

    /**
     * The result is returned directly, not wrapped in Resource or Either.
     */
    suspend fun getVideosAndArticlesByCondition(condition: String): CdaResourceEntryTag

    /**
     * Resource<Void?> carries only the outcome, with no data.
     */
    suspend fun fetchAndSaveStudyCode(disposerConsumer: Consumer<Disposable?>): Resource<Void?>

    /**
     * It returns nothing, so the caller learns no outcome from the return value.
     */
    suspend fun fetchAndSaveLegalStatements(statementIds: List<String>, disposerConsumer: Consumer<Disposable?>)

    /**
     * Only updateEtag has a default. Because fetchCommonLabelInfo after it has none, a caller that
     * skips updateEtag must name the later arguments.
     */
    suspend fun fetchLabelInformation(
        productId: String?,
        updateEtag: Boolean = true,
        fetchCommonLabelInfo: Boolean,
        disposerConsumer: Consumer<Disposable?>
    ): Resource<List<LabelInformation>>

    suspend fun getSavingsCardTerms(disposerConsumer: Consumer<Disposable?>): Resource<List<SavingsCardTerms>>

    /**
     * The network state is passed in by the caller, and the result is a nullable LabelInformation
     * rather than a Resource.
     */
    suspend fun fetchAndSaveSafetySummary(
        productId: String?,
        isNetworkConnected: Boolean,
        fetchCommonLabelInfo: Boolean,
        disposerConsumer: Consumer<Disposable?>
    ): LabelInformation?

    suspend fun getTreatmentMapUrl(productId: String?, disposerConsumer: Consumer<Disposable?>): Resource<DocumentInfo>

    /**
     * Like fetchAndSaveStudyCode, this returns Resource<Void?>, so the FAQ content itself is not
     * in the result.
     */
    suspend fun getAllFaq(disposerConsumer: Consumer<Disposable?>): Resource<Void?>

    /**
     * The two strings come back as a Pair inside a Resource.
     */
    suspend fun getContentPair(contentId: String, productId: String?, disposerConsumer: Consumer<Disposable?>): Resource<Pair<String, String>>
}
