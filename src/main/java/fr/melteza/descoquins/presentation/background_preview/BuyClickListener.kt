/*
 * On click, starts the premium purchase through the activity's presenter.
 */
package fr.melteza.descoquins.presentation.background_preview

import android.view.View

internal class BuyClickListener internal constructor(private val activity: BackgroundPreviewActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.presenter.purchasePremium()

    }
}
