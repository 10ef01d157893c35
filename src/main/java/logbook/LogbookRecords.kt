package logbook

import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SymptomRecord

/**
 * One update of the logbook's locally stored records; only the group that changed is set.
 */
data class LogbookRecords(
    val symptoms: List<SymptomRecord>? = null,
    val dosages: List<Dosage>? = null,
    val topicalDosages: List<Dosage>? = null,
    val flares: List<FlareRecord>? = null,
    val infusions: List<Infusion>? = null,
    val accidents: List<AccidentRecord>? = null,
)
