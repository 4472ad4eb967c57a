/*
 * Closes the given preview activity on click without setting RESULT_OK.
 */
package fr.melteza.descoquins.presentation.background_preview

import android.view.View

internal class BackClickListener internal constructor(private val activity: BackgroundPreviewActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.finish()
    }
}
