package fr.melteza.descoquins.presentation.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import fr.melteza.descoquins.R

class CrossPromoClickListener(private val activity: MainActivity, private val lang: String) : View.OnClickListener {

    /**
     * Opens the promoted app's store page in the screen's language, the same way UpdateChecker
     * opens this app's page: the store app's market URI first, else the web listing.
     */
    override fun onClick(v: View?) {
        val appId = activity.getString(R.string.cross_promo_app_package)
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appId&hl=$lang")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appId&hl=$lang")))
        }
    }

}
