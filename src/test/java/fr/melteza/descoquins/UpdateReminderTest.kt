/*
 * Tests the update reminder shown from the main screen, driven by a JSON config with enabled,
 * versionCode and force_update. remind parses a config and then asks for the reminder, and the
 * dialog checked is the latest one Robolectric saw. The tests cover the optional reminder, the
 * forced reminder, and configs that must not show one.
 */
package fr.melteza.descoquins

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import com.crashlytics.android.Crashlytics
import fr.melteza.descoquins.presentation.main.MainActivity
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdateReminderTest {

    private fun MainActivity.remind(json: String) {
        // Parse comes before show; the last test shows that a good config parsed earlier still
        // drives the reminder after later bad ones.
        updateReminder.parseConfig(json)
        updateReminder.showUpdateReminder()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun AlertDialog.update() {
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reminder() {
        val a = startMain()
        assertNull(dialog())
        // versionCode 62 shows the reminder, while 61 in badConfigChangesNothing does not.
        a.remind("""{"enabled":true,"versionCode":62,"force_update":false}""")
        val d = dialog()!!
        assertTrue(d.isShowing)
        assertEquals(a.getString(R.string.update_reminder_title), shadowOf(d).title)
        assertEquals(View.VISIBLE, d.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        assertTrue(shadowOf(d).isCancelable)
        d.update()
        assertEquals("market://details?id=fr.melteza.descoquins", shadowOf(a).nextStartedActivity.dataString)
    }

    @Test
    fun forced() {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        // versionCode may also be a numeric string.
        c.get().remind("""{"enabled":true,"versionCode":"70","force_update":true}""")
        val d = dialog()!!
        assertEquals(c.get().getString(R.string.update_reminder_title_force), shadowOf(d).title)
        assertEquals(View.GONE, d.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        assertFalse(shadowOf(d).isCancelable)
        d.update()
        assertFalse(d.isShowing)
        // A forced reminder closed by the update button comes back when the activity resumes.
        c.pause().resume()
        assertTrue(d.isShowing)
    }

    @Test
    fun badConfigChangesNothing() {
        val a = startMain()
        val from = Crashlytics.loggedExceptions.size
        // Rejected in turn: 61 is not newer, the second is disabled, the third has a non-numeric
        // versionCode, the fourth lacks force_update, and the last is cut off.
        for (json in listOf("""{"enabled":true,"versionCode":61,"force_update":true}""",
                """{"enabled":false,"versionCode":62,"force_update":true}""",
                """{"enabled":true,"versionCode":"v62","force_update":true}""",
                """{"enabled":true,"versionCode":62}""", """{"enabled":true,"versionCode":"""))
            a.remind(json)
        assertNull(dialog())
        val logged = Crashlytics.loggedExceptions.drop(from)
        // Parse errors are logged: NumberFormatException from "v62" and JSONException from the
        // malformed configs.
        assertTrue(logged.any { it is NumberFormatException } && logged.any { it is JSONException })
        a.updateReminder.parseConfig("""{"enabled":true,"versionCode":62,"force_update":false}""")
        a.remind("""{"enabled":false}""")
        a.remind("not json")
        // After a good config, neither a config lacking versionCode nor a non-JSON string stops
        // the reminder from showing.
        assertTrue(dialog()!!.isShowing)
    }
}
