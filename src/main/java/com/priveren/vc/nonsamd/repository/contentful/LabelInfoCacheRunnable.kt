/*
 * Completion action for a label-information load. When the stream finishes, it resumes the
 * coroutine with the collected items, marked as success or as not-modified depending on the cache
 * flag and on how the stored ETag compares.
 */
package com.priveren.vc.nonsamd.repository.contentful

import io.reactivex.rxjava3.functions.Action
import com.priveren.vc.common.db.entity.ContentfulETag
import com.priveren.vc.common.repository.entity.Resource
import app.content.LabelInformation
import kotlinx.coroutines.CancellableContinuation

internal class LabelInfoCacheRunnable(
    private val checkCache: Boolean,
    private val repo: ContentfulRepoImpl,
    private val eTag: ContentfulETag,
    private val continuation: CancellableContinuation<Resource<List<LabelInformation>?>>,
    private val items: MutableList<LabelInformation>
) : Action {
    override fun run() {
        // With checkCache false, the ETag is never consulted and the items are always reported as
        // success.
        if (checkCache) {
            if (repo.manager.isModifiedSince("labelInformationContent", eTag)) {
                continuation.resumeWith(Result.success(Resource.success(items)))
            } else {
                continuation.resumeWith(Result.success(Resource.notModified(items)))
            }
        } else {
            continuation.resumeWith(Result.success(Resource.success(items)))
        }
    }
}
