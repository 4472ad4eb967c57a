/*
 * Robolectric checks of the ad rules, all read through the time stored under
 * last_interstitial_showed. Interstitials keep a minimum gap between shows and also follow a round
 * count. Banners load only after billing answers without a premium SKU, and premium users get
 * neither kind of ad. Billing answers are built by reflection so ProductsCallback can be fed any
 * set of owned SKUs.
 */
package fr.melteza.descoquins

import android.app.Activity
import android.view.View
import com.adincube.sdk.AdinCube
import com.adincube.sdk.BannerView
import fr.melteza.descoquins.presentation.game.GameActivity
import fr.melteza.descoquins.presentation.main.MainActivity
import fr.melteza.descoquins.presentation.main.ProductsCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Milliseconds of the last interstitial. It is read with default 0, which the tests take to
     * mean none was shown.
     */
    private val key = "last_interstitial_showed"

    private fun lastShown() = prefs().getLong(key, 0)

    private fun setLastShown(time: Long) = prefs().edit().putLong(key, time).commit()

    private fun banner(a: Activity) = a.findViewById<BannerView>(R.id.banner_view).isLoaded

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    /** Billing's answer: "inapp" supported, owning [skus]. Checkout's constructors are package-private. */
    private fun answer(vararg skus: String): Inventory.Products {
        // Uses the first declared constructor whose parameter count equals the argument count, and
        // opens it to reflection.
        fun <T> make(c: Class<T>, vararg a: Any): T =
                c.cast(c.declaredConstructors.first { it.parameterCount == a.size }.apply { isAccessible = true }.newInstance(*a))
        fun call(o: Any, name: String, type: Class<*>, a: Any) =
                o.javaClass.getDeclaredMethod(name, type).apply { isAccessible = true }.invoke(o, a)
        val product = make(Inventory.Product::class.java, "inapp", true)
        // Each SKU becomes a Purchase built from JSON holding only its productId and a
        // purchaseTime of 0.
        call(product, "setPurchases", List::class.java,
                skus.map { make(Purchase::class.java, """{"productId":"$it","purchaseTime":0}""", "") })
        return make(Inventory.Products::class.java).also { call(it, "add", Inventory.Product::class.java, product) }
    }

    @Test
    fun ads() {
        val a = startMain()
        assertTrue(AdinCube.Interstitial.isReady(a))
        assertEquals(0L, lastShown())
        click(a, R.id.settings_button)
        val shown = lastShown()
        assertTrue(shown > 0)
        // Two minutes back is too recent, so the play click must leave the stored time unchanged.
        val recent = shown - TimeUnit.MINUTES.toMillis(2)
        setLastShown(recent)
        click(a, R.id.play_button)
        assertEquals(recent, lastShown())
        // Three minutes back is old enough, so by the time the game screen is up a new
        // interstitial has moved the time forward.
        setLastShown(shown - TimeUnit.MINUTES.toMillis(3))
        val g = startNext(a, GameActivity::class.java)
        assertTrue(AdinCube.Interstitial.isReady(g))
        assertTrue(lastShown() >= shown)
        assertTrue(banner(g))
    }

    @Test
    fun billingAtStart() {
        val a = startMain()
        var inApp: Inventory.Product? = null
        a.checkout.loadInventory(Inventory.Request.create().loadPurchases("inapp")) { inApp = it.get("inapp") }
        waitUntil { inApp != null }
        // In the test runtime the inventory reports inapp as unsupported. Until an answer is fed
        // in, the user is not premium and no banner loads.
        assertFalse(inApp!!.supported)
        assertFalse(a.inAppPurchase.isPremium)
        assertFalse(banner(a))
        // An answer owning only another SKU keeps the user non-premium and lets the banner load.
        ProductsCallback(a).onLoaded(answer("other"))
        assertFalse(a.inAppPurchase.isPremium)
        assertTrue(banner(a))
        val b = startMain()
        ProductsCallback(b).onLoaded(answer("other", "premium"))
        assertTrue(b.inAppPurchase.isPremium)
        assertFalse(banner(b))
    }

    @Test
    fun noAdForPremium() {
        val a = startMain()
        ProductsCallback(a).onLoaded(answer("premium"))
        click(a, R.id.play_button)
        // Rounds in both screens still store no time and prepare no interstitial for the premium
        // user.
        repeat(3) { a.adManager.onRoundCompleted() }
        val g = startNext(a, GameActivity::class.java)
        repeat(3) { g.adManager.onRoundCompleted() }
        assertEquals(0L, lastShown())
        assertFalse(AdinCube.Interstitial.isReady(g))
        assertFalse(banner(g))
    }

    @Test
    fun everyNthRound() {
        startMain()
        // Injected by the app's component but not created: no ad is ready for it until initAds.
        val m = Robolectric.buildActivity(MainActivity::class.java).get().also { it.appComponent.inject(it) }
        val ads = m.adManager
        // Before initAds, rounds show nothing, even four of them.
        repeat(4) { ads.onRoundCompleted() }
        assertEquals(0L, lastShown())
        ads.initAds()
        ads.onRoundCompleted()
        assertTrue(lastShown() > 0)
        setLastShown(0)
        // With the time reset to 0, two rounds pass without a show and the third shows again, so
        // shows come every third round.
        repeat(2) { ads.onRoundCompleted() }
        assertEquals(0L, lastShown())
        ads.onRoundCompleted()
        assertTrue(lastShown() > 0)
    }
}
