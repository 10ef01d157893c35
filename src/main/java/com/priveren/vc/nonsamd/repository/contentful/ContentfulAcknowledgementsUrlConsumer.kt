/*
 * Resumes a waiting coroutine with the acknowledgements document found in a fetched asset array.
 * An asset matches when its title, looked up under the repo locale's language code such as "en",
 * equals "acknowledgements". The first match gives a DocumentInfo of its file name and URL, and no
 * match gives an error. Each call resumes the continuation exactly once.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAArray
import com.priveren.vc.common.repository.entity.Resource
import com.priveren.vc.common.repository.exception.AppException
import app.content.DocumentInfo
import java.net.URL
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.rxjava3.functions.Consumer

internal class ContentfulAcknowledgementsUrlConsumer(
    private val continuation: CancellableContinuation<Resource<DocumentInfo>>,
    private val impl: ContentfulRepoImpl,
) : Consumer<CDAArray> {
    override fun accept(t: CDAArray) {
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        t.assets().values.stream()
            .filter { (it.rawFields()["title"] as HashMap<Any, Any>)[impl.locale.language]?.equals("acknowledgements") == true }
            .findFirst()
            .orElse(null)?.also {
                // The asset reference has no scheme, so "https:" is prefixed before building the
                // URL; a missing match resumes with an error instead.
                continuation.resume(Resource.success(DocumentInfo(it.fileField<String>("fileName"), URL("https:${it.url()}"))))
            } ?: continuation.resume(Resource.error(AppException(Exception("Missing URL from Contentful"))))
    }
}
