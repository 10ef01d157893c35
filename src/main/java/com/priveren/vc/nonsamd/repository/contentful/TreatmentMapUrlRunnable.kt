/*
 * Completion action for the treatment map lookup. It reads the asset captured earlier into the
 * shared Ref, builds a DocumentInfo from the asset's file name and URL, and resumes the coroutine
 * with success, with not-modified, or with an error when no asset arrived.
 */
package com.priveren.vc.nonsamd.repository.contentful

import io.reactivex.rxjava3.functions.Action
import com.contentful.java.cda.CDAAsset
import com.priveren.vc.common.db.entity.ContentfulETag
import com.priveren.vc.common.repository.entity.Resource
import com.priveren.vc.common.repository.exception.AppException
import app.content.DocumentInfo
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class TreatmentMapUrlRunnable(
    private val asset: Ref.ObjectRef<CDAAsset?>,
    private val repo: ContentfulRepoImpl,
    private val eTag: ContentfulETag?,
    private val continuation: CancellableContinuation<Resource<DocumentInfo>>
) : Action {
    override fun run() {
        asset.element?.let {
            // the asset URL comes without a scheme
            val doc = DocumentInfo(
                it.fileField<String>("fileName"),
                URL("https:" + it.url())
            )
            // A null eTag is passed through as it is. A true result reports success, and false
            // reports not-modified with the same document.
            if (repo.manager.isModifiedSince("treatmentMap", eTag)) {
                continuation.resumeWith(
                    Result.success(
                        Resource.success(doc)
                    )
                )
            } else {
                continuation.resumeWith(
                    Result.success(
                        Resource.notModified(doc)
                    )
                )
            }
        } ?: kotlin.run {
            // Reached only when no asset was captured, for example when the array held no assets.
            continuation.resumeWith(
                Result.success(
                    Resource.error(
                        AppException(
                            Exception("Missing URL from Contentful")
                        )
                    )
                )
            )
        }
    }
}
