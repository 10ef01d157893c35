/*
 * A suspend function object that loads one accident record through the VM's repository. It stores
 * the record in the AtomicReference it was given, where it is held once invoke has returned.
 */
package com.priveren.vc.nonsamd.ui.accident

import com.priveren.vc.common.db.entity.AccidentRecord
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Loads the accident record with the given id into the shared reference.
internal class AccidentVMRecordLoad(
    private val accidentRecord: AtomicReference<AccidentRecord?>,
    private val accidentVM: AccidentVM,
    private val accidentId: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the result is handed back only through the shared reference.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // set replaces whatever the reference held, and the atomic write is visible to any thread
        // that reads it later.
        accidentRecord.set(accidentVM.accidentRecordRepository.getAccidentById(accidentId))
    }
}
