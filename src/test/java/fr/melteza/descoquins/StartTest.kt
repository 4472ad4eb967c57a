/*
 * Checks what the app does on start: the main screen's buttons, the ad SDK key, the first-run
 * import of the bundled items into the database, and the lock dialog. The database is read
 * straight from its SQLite file, and because the import runs off the main thread, the test polls
 * until the row count matches the asset.
 */
package fr.melteza.descoquins

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.adincube.sdk.AdinCube
import fr.melteza.descoquins.presentation.main.PasswordDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {

    // The app creates its tables on its io thread: -1 until then.
    private fun items(): Long = runCatching {
        // The database is opened read-only so the check never creates it; a missing file or table
        // throws, and runCatching turns that into -1.
        SQLiteDatabase.openDatabase(app().getDatabasePath("sexdices").path, null, SQLiteDatabase.OPEN_READONLY)
                .use { DatabaseUtils.queryNumEntries(it, "item") }
    }.getOrDefault(-1)

    @Test
    fun start() {
        val a = startMain()
        for (id in intArrayOf(R.id.play_button, R.id.settings_button, R.id.rate_button, R.id.cross_promo_app_icon))
            assertEquals(View.VISIBLE, a.findViewById<View>(id).visibility)
        assertEquals(a.getString(R.string.sexgame_promo_app_name), a.findViewById<TextView>(R.id.cross_promo_app_icon).text)
        assertEquals("YOUR_ADINCUBE_APP_KEY", AdinCube.appKey)
    }

    @Test
    fun firstRunImport() {
        // The expected count is the length of the asset's "data" array.
        val asset = JSONObject(app().assets.open("db-en.json").reader().readText()).getJSONArray("data").length()
        startMain()
        waitUntil { items() == asset.toLong() }
        startMain()
        // A second start must not import again; with nothing to wait for, a fixed pause gives any
        // background import time to run before the recount.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(asset.toLong(), items())
    }

    @Test
    fun lock() {
        startMain()
        assertNull(ShadowDialog.getLatestDialog())
        // commit writes synchronously, so the next start reads the lock.
        prefs().edit().putBoolean("pref_lock", true).putString("pref_lock_code", "1234").commit()
        startMain()
        val d = ShadowDialog.getLatestDialog() as PasswordDialog
        assertTrue(d.isShowing)
        assertFalse(shadowOf(d).isCancelable)
        fun submit(code: String) {
            d.passwordEditText.setText(code)
            d.findViewById<View>(R.id.submit).performClick()
        }
        submit("0000")
        // A wrong code clears the field, shows a toast and keeps the dialog, which cannot be
        // cancelled.
        assertEquals("", d.passwordEditText.text.toString())
        assertEquals(app().getString(R.string.dialog_app_locked_wrong_password), ShadowToast.getTextOfLatestToast())
        assertTrue(d.isShowing)
        submit("1234")
        assertFalse(d.isShowing)
    }
}
