/*
 * A suspend function object that saves the symptom entry. For each record with an image path that
 * differs from the path already stored for the selected date and config id, it copies the image
 * through imageManager and stores the new path on the record. It then saves all symptoms and
 * clears the image cache. A null list skips straight to saving and clearing.
 */
package com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack

import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.extensions.DateUtils
import kotlinx.coroutines.CoroutineScope

internal class SymptomVerticalStackImageSave(
    private val symptomList: List<SymptomRecord>?,
    private val vm: SymptomVerticalStackVM
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (symptomList == null) {
            vm.saveSymptoms()
            vm.clearImageCache()
            return
        }

        for (symptom in symptomList) {
            val imgPath = symptom.imgPath
            if (imgPath == null) {
                continue
            }

            // Reads the records stored for the selected date, formatted as yyyy-MM-dd, and takes
            // the image path of the one with the same config id.
            val storedImgPath = vm.symptomRepository.getSymptomsForDate(
                vm.selectedDateLive.value?.let { DateUtils.formatInstantWith(it, "yyyy-MM-dd") }.orEmpty()
            ).find { it.symptomConfigId == symptom.symptomConfigId }?.imgPath
            // Only copy the image when it differs from what is already stored for this date
            if (imgPath != storedImgPath) {
                val imageFile = vm.imageManager.saveImage(imgPath, symptom.symptomConfigId)
                // If saveImage returns null, the record's image path becomes null.
                symptom.imgPath = imageFile?.absolutePath
            }
        }
        vm.saveSymptoms()
        vm.clearImageCache()
    }
}
