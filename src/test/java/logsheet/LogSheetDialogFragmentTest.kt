package logsheet

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.card.CardItem
import app.card.ImageIcons
import com.priveren.lillytogether.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard's log sheet: entries show their configured icons, and a sheet the system recreated still reports the chosen entry. */
// The manifest's Application class (VCApplication) is not in the build yet.
@RunWith(RobolectricTestRunner::class)
class LogSheetDialogFragmentTest {

    /** A screen that shows the sheet and takes its answers, as the dashboard does. */
    class HostActivity : AppCompatActivity(), LogSheetDialogFragment.LogSheetListener {
        val selected = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun onLogSheetItemSelected(item: CardItem) {
            selected += item.id
        }

        override fun onSheetDismissed(isInteractionHappenedWithDialog: Boolean) = Unit

        override fun onSheetClosed() = Unit

        override fun isLogbookVisible(): Boolean = false
    }

    @Test
    fun aRecreatedSheetShowsTheIconsAndReportsTheChosenEntry() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val symptoms = CardItem().apply {
            id = "symptoms"
            title = "Symptoms"
            image = ImageIcons("ic_close_blue")
        }
        LogSheetDialogFragment.getInstance(arrayListOf(symptoms)).apply { setListener(controller.get()) }
            .show(controller.get().supportFragmentManager, "logSheet")
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val activity = controller.get()
        val sheet = activity.supportFragmentManager.findFragmentByTag("logSheet") as LogSheetDialogFragment
        val list = sheet.requireDialog().findViewById<RecyclerView>(R.id.rv_log_sheet)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val icon = row.findViewById<ImageView>(R.id.iv_log_sheet_icon).drawable
        assertTrue(icon != null && icon !is ColorDrawable)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("symptoms"), activity.selected)
    }
}
