/*
 * Inserts and lists LorriDexData, and reads or deletes it by serial number; getLorriDex is
 * blocking and non-null.
 */
package app.dao

import com.priveren.vc.common.db.entity.LorriDexData

interface LorriDexDao {
    suspend fun insertLorriDex(lorriDexData: LorriDexData)

    fun deleteLorriDex(serialNumber: String)

    suspend fun getAllAutoInjectors(): List<LorriDexData>

    fun getLorriDex(serialNumber: String): LorriDexData
}
