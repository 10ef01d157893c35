/*
 * Declares a lookup of one label by product id and a suspend bulk insert of labels.
 */
package accident.data

import app.content.LabelInformation

/**
 * A null productId is allowed; the result is null when no label is found.
 */
interface LabelInformationDao {
    fun getLabelByProductId(productId: String?): LabelInformation?
    suspend fun insertLabels(labelInformation: List<LabelInformation>)
}
