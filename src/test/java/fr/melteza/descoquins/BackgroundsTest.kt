/*
 * Exercises choosing a background. The settings grid marks both the saved background and the
 * locked ones. Picking an unlocked cell saves it at once, while picking a locked cell opens the
 * preview for a result. The preview's purchase path is driven directly through PurchaseCallback: a
 * completed or already-owned purchase makes the user premium, saves the previewed background and
 * returns RESULT_OK, after which the grid drops its locks.
 */
package fr.melteza.descoquins

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.descoquins.model.Background
import fr.melteza.descoquins.presentation.background_preview.BackgroundPreviewActivity
import fr.melteza.descoquins.presentation.background_preview.PurchaseCallback
import fr.melteza.descoquins.presentation.settings_background.SettingsBackgroundActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.solovyev.android.checkout.Purchase
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BackgroundsTest {
    /**
     * Waits until the grid has bound a view holder at that adapter position, since rows exist only
     * after layout, then returns its item view.
     */
    private fun cell(a: Activity, pos: Int): View {
        val grid = a.findViewById<RecyclerView>(R.id.backgrounds_recyclerview)
        waitUntil { grid.findViewHolderForAdapterPosition(pos) != null }
        return grid.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun shown(a: Activity, pos: Int, id: Int) = cell(a, pos).findViewById<View>(id).visibility == View.VISIBLE

    /**
     * -1 marks that no background has been saved.
     */
    private fun saved() = prefs().getInt("pref_background", -1)

    private fun assertUnlocked(p: BackgroundPreviewActivity, background: Background) {
        assertTrue(p.isFinishing && p.presenter.inAppPurchase.isPremium)
        assertEquals(Activity.RESULT_OK, shadowOf(p).resultCode)
        assertEquals(background.id, saved())
    }

    @Test
    fun grid() {
        prefs().edit().putInt("pref_background", Background.BACKGROUND_1.id).commit()
        val a = openFromMenu(R.id.background_settings, SettingsBackgroundActivity::class.java)
        // There are thirteen backgrounds. Position 0 is DEFAULT, 1 is BACKGROUND_1 and 2 is
        // BACKGROUND_2, as the later clicks show.
        assertEquals(13, a.findViewById<RecyclerView>(R.id.backgrounds_recyclerview).adapter!!.itemCount)
        // The saved background is checked even while locked, and DEFAULT shows no lock.
        assertTrue(shown(a, 1, R.id.checked) && shown(a, 1, R.id.locked) && shown(a, 2, R.id.locked))
        assertFalse(shown(a, 0, R.id.checked) || shown(a, 0, R.id.locked) || shown(a, 2, R.id.checked))

        // An unlocked cell is saved at once, and the check mark moves to it.
        cell(a, 0).performClick()
        assertEquals(Background.DEFAULT.id, saved())
        waitUntil { shown(a, 0, R.id.checked) && !shown(a, 1, R.id.checked) }

        // A locked cell saves nothing. Instead it starts the preview for a result, carrying the
        // background as a serializable extra.
        cell(a, 2).performClick()
        val preview = shadowOf(a).nextStartedActivityForResult
        assertEquals(BackgroundPreviewActivity.requestCode, preview.requestCode)
        assertEquals(Background.BACKGROUND_2, preview.intent.getSerializableExtra(BackgroundPreviewActivity.extrasKey))
        assertEquals(Background.DEFAULT.id, saved())
    }

    @Test
    fun preview() {
        // Opened from the menu without an extra, the preview shows, and later unlocks,
        // BACKGROUND_1.
        val p = openFromMenu(R.id.premium_version, BackgroundPreviewActivity::class.java)
        val image = p.findViewById<ImageView>(R.id.background_imageview)
        waitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); image.drawable != null }
        assertEquals(R.drawable.background1, shadowOf((image.drawable as BitmapDrawable).bitmap).createdFromResId)

        val buy = p.findViewById<View>(R.id.buy_premium)
        // The buy button is disabled while billing runs and is enabled again once it ends without
        // a purchase. The premium state, finishing and the saved background stay untouched.
        buy.performClick()
        assertFalse(buy.isEnabled)
        waitUntil { buy.isEnabled }
        assertFalse(p.isFinishing || p.presenter.inAppPurchase.isPremium || prefs().contains("pref_background"))

        // The ten-argument constructor is opened by reflection, with the premium SKU as its first
        // argument.
        val purchase = Purchase::class.java.declaredConstructors.first { it.parameterCount == 10 }
            .apply { isAccessible = true }
            .newInstance("premium", "", "", 0L, 0, "", "", false, "", "") as Purchase
        PurchaseCallback(p.presenter).onSuccess(purchase)
        assertUnlocked(p, Background.BACKGROUND_1)
    }

    @Test
    fun alreadyOwnedRefreshesGrid() {
        val a = openFromMenu(R.id.background_settings, SettingsBackgroundActivity::class.java)
        cell(a, 2).performClick()
        val p = startNext(a, BackgroundPreviewActivity::class.java)
        // An error with code 1 changes nothing, while code 7 is handled like a completed purchase
        // of the previewed background.
        PurchaseCallback(p.presenter).onError(1, Exception("canceled"))
        assertFalse(p.isFinishing || p.presenter.inAppPurchase.isPremium)
        PurchaseCallback(p.presenter).onError(7, Exception("owned"))
        assertUnlocked(p, Background.BACKGROUND_2)

        val back = shadowOf(a).nextStartedActivityForResult
        // The grid keeps its locks on a cancelled result and drops them on RESULT_OK, also
        // checking the newly saved BACKGROUND_2.
        shadowOf(a).receiveResult(back.intent, Activity.RESULT_CANCELED, null)
        assertTrue(shown(a, 1, R.id.locked))
        shadowOf(a).receiveResult(back.intent, Activity.RESULT_OK, null)
        waitUntil { !shown(a, 1, R.id.locked) && shown(a, 2, R.id.checked) }
    }
}
