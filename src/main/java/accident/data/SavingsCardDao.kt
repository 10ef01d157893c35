/*
 * Keeps the savings card detail and the content entity tags for each content type. getETag accepts
 * a null type, and both reads may return null.
 */
package accident.data

import com.priveren.vc.common.db.entity.ContentfulETag
import com.priveren.vc.nonsamd.db.entity.SavingsCardDetail

/**
 * Insert methods take varargs, so one or many rows can be passed in a single call.
 */
interface SavingsCardDao {
    fun getSavingsCardDetail(): SavingsCardDetail?
    fun insertDetails(vararg savingsCard: SavingsCardDetail)
    fun getETag(contentType: String?): ContentfulETag?
    fun insertETags(vararg contentfulETag: ContentfulETag)
}
