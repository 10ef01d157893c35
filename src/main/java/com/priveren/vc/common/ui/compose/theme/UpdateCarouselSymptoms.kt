package com.priveren.vc.common.ui.compose.theme

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events2.SymptomLevelData
import com.priveren.lillytogether.R
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.extensions.toInt
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.ui.compose.ComposeComponents
import mirinor.CarouselSymptomsScreenItems
import kotlin.math.roundToInt

/**
 * The list step of updating an entry: title, subtitle, the entry's symptoms with their scale
 * label (a changed one marked), the note, the delete entry action, the update button and the
 * cancel button, which closes or asks first through [clickAction]. A row tap opens that symptom; [displayLine] draws the divider above the buttons
 * once something changed. A tag key in the subtitle heading goes to [clickTagActions].
 */
@Composable
fun updateCarouselSymptoms(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    title: String?,
    subTitle: String?,
    noteText: String?,
    baseUtilityProvider: BaseUtilityProvider,
    clickTagActions: (String) -> Unit,
    subTitleHeading: String?,
    saveActionLabel: String?,
    symptomRecords: List<SymptomRecord>?,
    transformToScaleLabel: (String) -> String?,
    clickAction: () -> Unit,
    tapAction: (SymptomRecord) -> Unit,
    isChanged: (SymptomRecord) -> Boolean,
    defaultQuantity: (SymptomRecord) -> Float,
    updateChangedFlag: () -> Unit,
    deleteEntryAction: () -> Unit,
    symptomScaleIcon: (String) -> List<SymptomLevelData>,
    getSymptomsPhotoPath: (SymptomRecord) -> String?,
    displayLine: Boolean,
    screenItems: List<CarouselSymptomsScreenItems>,
    startHour: String?,
    context: Context,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = title.orEmpty())
        Text(text = subTitle.orEmpty())
        subTitleHeading?.let {
            Text(modifier = Modifier.clickable { clickTagActions("callSupport") }, text = it)
        }
        symptomRecords.orEmpty().forEach { record ->
            val item = screenItems.find { it.symptomConfigId == record.symptomConfigId }
            val scaleId = item?.progressSymptom?.scaleId.orEmpty()
            // The level shown is the edited quantity, falling back to the stored one.
            val quantity = defaultQuantity(record).roundToInt()
            val level = symptomScaleIcon(scaleId).find { it.value.toInt() == quantity }
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
                    .clickable { tapAction(record) },
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = item?.progressSymptom?.text ?: transformToScaleLabel(scaleId).orEmpty())
                    Text(text = level?.logDisplay.orEmpty())
                    if (!getSymptomsPhotoPath(record).isNullOrEmpty()) {
                        Text(text = stringResource(R.string.carousel_view_photo))
                    }
                }
                if (isChanged(record)) {
                    Text(text = "*")
                }
            }
        }
        noteText?.takeIf { it.isNotEmpty() }?.let { Text(text = it) }
        TextButton(onClick = deleteEntryAction) { Text(text = stringResource(R.string.carousel_delete_entry)) }
        if (displayLine) {
            Divider()
        }
        Button(modifier = Modifier.fillMaxWidth(), enabled = displayLine, onClick = updateChangedFlag) {
            Text(text = saveActionLabel.orEmpty())
        }
        TextButton(modifier = Modifier.fillMaxWidth(), onClick = clickAction) {
            Text(text = startHour.orEmpty())
        }
    }
}
