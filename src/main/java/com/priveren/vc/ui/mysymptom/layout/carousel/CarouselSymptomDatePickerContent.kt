package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.android.material.datepicker.MaterialDatePicker
import com.priveren.vc.common.extensions.DateUtils
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * The date step of the carousel: the chosen day (today at first) opens the Material date picker
 * limited by the view model's date constraints; continue moves on to the symptom pages.
 */
@Composable
fun CarouselSymptomActivity.ConstraintLayoutContent(navController: NavController) {
    val vm = carouselSymptomViewModel
    val dayText = vm.messageText.observeAsState().value
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = vm.dateTitle)
        TextButton(onClick = {
            val picker =
                MaterialDatePicker.Builder.datePicker()
                    .setCalendarConstraints(vm.dateConstraints.build())
                    .build()
            picker.addOnPositiveButtonClickListener { utcMillis ->
                // The picker returns midnight UTC of the chosen day; it becomes that day in the
                // device zone.
                val day = Instant.ofEpochMilli(utcMillis).atZone(ZoneOffset.UTC).toLocalDate()
                val selected = day.atStartOfDay(ZoneId.systemDefault())
                vm.setSelectedDate(selected)
                vm.isSymptomsPresentForSelectedDay(DateUtils.formatZoned(selected, "yyyy-MM-dd"))
            }
            picker.show(supportFragmentManager, "carousel_date_picker")
        }) {
            Text(text = dayText?.toString().orEmpty())
        }
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = { navController.navigate("symptoms") },
        ) {
            Text(text = vm.continueButtonText)
        }
    }
}
