/*
 * Looks up a grid cell's thumbnail, check mark and lock icon once. On each bind it loads the
 * thumbnail with Picasso, shows the check only for the active background and the lock only when
 * the background cannot be chosen, and installs a click listener that carries that row's state.
 */
package fr.melteza.descoquins.presentation.settings_background.recyclerview

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.melteza.descoquins.R
import fr.melteza.descoquins.model.BackgroundState

class BackgroundViewHolder(private val layout: View) : RecyclerView.ViewHolder(layout) {

  private val thumbnailView = itemView.findViewById<ImageView>(R.id.background_image)
  private val checkedImageView = itemView.findViewById<ImageView>(R.id.checked)
  private val lockedImageView = itemView.findViewById<ImageView>(R.id.locked)

  fun bind(backgroundState: BackgroundState, listener: BackgroundAdapter.OnBackgroundClickListener?) {
    Picasso.with(layout.context).load(backgroundState.background.thumbResId).into(thumbnailView)

    checkedImageView.visibility = if (backgroundState.isActive) View.VISIBLE else View.GONE
    lockedImageView.visibility = if (backgroundState.isChoosable) View.GONE else View.VISIBLE

    // A fresh listener is set on every bind, so a recycled view reports the state it was most
    // recently bound to.
    layout.setOnClickListener(BackgroundClickListener(listener, backgroundState))
  }

}
