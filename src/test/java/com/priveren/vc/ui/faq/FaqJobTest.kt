package com.priveren.vc.ui.faq

import android.content.Intent
import com.priveren.vc.base.BaseActivity
import jobs.database
import jobs.open
import jobs.waitFor
import jobs.waitForText
import jobs.withProgram
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Help and FAQ from the app's start: the sync that the app starts refreshes the FAQ from the content stand-in
 * (its categories with their linked questions are stored), and the FAQ screen, opened as the settings menu opens
 * it, lists the categories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaqJobTest {

    @Test
    fun theFaqComesFromTheContentServiceAndIsListed() {
        val start = AppStart().withProgram()
        // The app's sync, as the start begins it once signed in: its content workers run whatever the stage.
        (start.current as BaseActivity<*>).baseViewModel.initiateSync()
        val db = start.database()
        start.waitFor("the FAQ stored", 30) { runBlocking { db.faqRepository().getAllCategories() }.orEmpty().size == 2 }
        assertEquals(listOf("faq-1", "faq-2"), db.faqRepository().getContentsByParent("faq-using").orEmpty().map { it.contentId }.sorted())
        db.close()

        start.open(Intent(start.app, FaqActivity::class.java)) { it is FaqActivity }
        start.waitForText("Using the app")
        start.waitForText("Support")
    }
}
