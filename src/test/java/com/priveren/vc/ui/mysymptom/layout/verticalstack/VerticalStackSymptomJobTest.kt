package com.priveren.vc.ui.mysymptom.layout.verticalstack

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.priveren.lillytogether.R
import jobs.database
import jobs.open
import jobs.shown
import jobs.waitFor
import jobs.withProgram
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Logging symptoms in the vertical list from the app's start, opened as the dashboard opens it for a new entry
 * (`DashboardActivity.openSymptomLog` in the vertical-stack layout).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VerticalStackSymptomJobTest {

    @Test
    fun symptomsLoggedInTheVerticalList() {
        val start = AppStart().withProgram()
        val activity = start.open(Intent(start.app, VerticalStackSymptomActivity::class.java)
            .putExtras(bundleOf("logSymptom" to true))) { it is VerticalStackSymptomActivity }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        start.waitFor("the symptom list") { (list?.adapter?.itemCount ?: 0) > 0 }
        println("SHOWN: " + activity.shown())
        val db = start.database()
        db.close()
    }
}
