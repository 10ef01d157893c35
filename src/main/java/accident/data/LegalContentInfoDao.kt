/*
 * Declares a suspend bulk insert of legal content rows and a read of their acceptance version.
 */
package accident.data

import com.priveren.vc.common.db.entity.LegalContentInfo

/**
 * Contents arrive as an array; the version is returned as a Double.
 */
interface LegalContentInfoDao {
    suspend fun insertContents( legalContents: Array<LegalContentInfo>)
     suspend fun getContentVersion(): Double
    }
