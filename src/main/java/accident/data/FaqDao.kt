/*
 * Declares writes and reads for FAQ categories and their contents. Deletes take lists of string
 * keys, inserts take one entity at a time, and contents are looked up by the id of their parent.
 */
package accident.data

import com.priveren.vc.nonsamd.db.entity.FaqCategoriesEntity
import com.priveren.vc.nonsamd.db.entity.FaqContentEntity

/**
 * Read and write contract for FAQ categories and contents; reads may return null instead of an
 * empty list.
 */
interface FaqDao {
    fun deleteCategories(categoryList: List<String>)

    fun insertCategory(resource: FaqCategoriesEntity)
    fun deleteContents(contentList: List<String>)

    fun insertContent(resource: FaqContentEntity)

    /**
     * Returns the contents whose parent matches the given id, or null.
     */
    fun getContentsByParent(contentIdParent: String): List<FaqContentEntity>?

    suspend fun getAllCategories(): List<FaqCategoriesEntity>?

}
