/*
 * Wraps a resource holding a nullable list of CDA entries together with an optional ETag. equals
 * and hashCode both use resource and etag, so two instances with equal fields act as the same map
 * key.
 */
package app.content

import com.contentful.java.cda.CDAEntry
import com.priveren.vc.common.db.entity.ContentfulETag
import com.priveren.vc.common.repository.entity.Resource

public class CdaResourceEntryTag(
    resourceList: Resource<out List<CDAEntry>?>,
    etag: ContentfulETag?
) {
    public val resource: Resource<List<CDAEntry>?>
    public val etag: ContentfulETag?

    public override fun hashCode(): Int {
        var result = resource.hashCode()
        // A null etag adds 0, so a resource hash of 5 with no etag gives 31 * 5 = 155.
        result = 31 * result + (etag?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CdaResourceEntryTag) return false

        if (resource != other.resource) return false
        if (etag != other.etag) return false

        return true
    }

    public override fun toString(): String {
        return "CDAResourceEntryTag(resourceList=$resource, tag=$etag)"
    }

    init {
        this.resource = resourceList
        this.etag = etag
    }
}
