/*
 * Captures one row's state when the row is bound and, on a click, passes that row's background to
 * the adapter's listener; with a null listener the click does nothing.
 */
package fr.melteza.descoquins.presentation.settings_background.recyclerview

import android.view.View
import fr.melteza.descoquins.model.BackgroundState

internal class BackgroundClickListener(private val listener: BackgroundAdapter.OnBackgroundClickListener?,
                                       private val backgroundState: BackgroundState) : View.OnClickListener {

  override fun onClick(view: View?) {
    listener?.onBackgroundSelected(backgroundState.background)
  }

}
