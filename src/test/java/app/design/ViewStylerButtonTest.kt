/*
 * Tests the view styler on a Material button and on a custom text input layout, using real
 * managers over an in-memory Room database and a test preferences file. The config manager built
 * in setUp supplies colours both to the styler and to the expected values, so each assertion
 * compares against whatever colour the configuration holds. The last test binds a text field twice
 * and counts how often its check runs for a single edit.
 */
package app.design

import android.content.Context
import android.graphics.Color
import android.view.ContextThemeWrapper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ExternalLinkHandler
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout
import com.priveren.vc.common.ui.common.ExternalLinkConfigurator
import com.priveren.vc.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Button styles named in layouts and config: each state of a styled button takes its design-system colour. */
@RunWith(RobolectricTestRunner::class)
class ViewStylerButtonTest {

    private lateinit var db: AppDatabase
    private lateinit var configManager: ConfigManager
    private lateinit var styler: ViewStyler
    private lateinit var button: MaterialButton

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        configManager = ConfigManager(Gson(), db.appSettingsDao(),
            PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE)))
        styler = ViewStyler(configManager, ImageAssetManager(context),
            ExternalLinkHandler(ExternalLinkConfigurator(configManager)))
        // MaterialButton needs a Material Components theme in its context to be created, so the
        // application context is wrapped in one.
        button = MaterialButton(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light))
    }

    @After
    fun tearDown() = db.close()

    /**
     * Turns the colour string the configuration holds into the colour int that a tint list
     * returns.
     */
    private fun color(sheet: ColorSheet) = Color.parseColor(configManager.getColor(sheet))

    @Test
    fun aPrimaryButtonIsTintedByStateAndKeepsNoStroke() {
        styler.setButtonStyle(button, "primary")

        val tint = button.backgroundTintList!!
        assertEquals(color(ColorSheet.PRIMARY_DEFAULT), tint.getColorForState(intArrayOf(android.R.attr.state_enabled), 0))
        // A negated attribute in the state set stands for the disabled state, which maps to grey.
        assertEquals(color(ColorSheet.GRAY_REGULAR), tint.getColorForState(intArrayOf(-android.R.attr.state_enabled), 0))
        // With no state list animator, the button has no elevation animation when pressed.
        assertNull(button.stateListAnimator)
        assertEquals(0, button.strokeWidth)
    }

    @Test
    fun anUnknownStyleLeavesTheThemeLook() {
        // The tint list is kept so it can be compared after an unknown style name is applied.
        val before = button.backgroundTintList

        styler.setButtonStyle(button, "no-such-style")

        assertEquals(before, button.backgroundTintList)
    }

    /** The text field's binding run again (a new error text or state) leaves one watcher: each keystroke is checked once. */
    @Test
    fun aTextFieldBoundAgainChecksEachKeystrokeOnce() {
        // The input reuses the button's themed context, so it is built under the Material theme.
        val input = LillyCustomTextInputLayout(button.context, Robolectric.buildAttributeSet().build())
        var checks = 0
        // The first argument is a check that counts its calls and returns true, and every other
        // argument is null; binding twice must still leave a single watcher.
        repeat(2) { styler.bindLillyTextInput(input, { checks++; true }, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null) }
        // A single edit, which two watchers would count as 2.
        input.etData.setText("6")
        assertEquals(1, checks)
    }
}
