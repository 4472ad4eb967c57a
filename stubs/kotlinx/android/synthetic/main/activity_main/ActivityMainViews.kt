// Stand-in for Kotlin Android Extensions' synthetic views of layout activity_main, which can't run
// in this build: each property finds its view by id.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.adincube.sdk.BannerView
import fr.melteza.descoquins.R

val Activity.settings_button: View
    get() = findViewById(R.id.settings_button)

val Activity.rate_button: View
    get() = findViewById(R.id.rate_button)

val Activity.play_button: View
    get() = findViewById(R.id.play_button)

val Activity.cross_promo_app_icon: TextView
    get() = findViewById(R.id.cross_promo_app_icon)

val Activity.banner_view: BannerView
    get() = findViewById(R.id.banner_view)
