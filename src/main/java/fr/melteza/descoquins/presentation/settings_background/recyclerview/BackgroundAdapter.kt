/*
 * Holds the current background states, binds them to grid cells, and applies each new list through
 * a DiffUtil diff, so only changed rows are rebound and animated. Taps reach the listener given to
 * setListener.
 */
package fr.melteza.descoquins.presentation.settings_background.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.descoquins.R
import fr.melteza.descoquins.model.Background
import fr.melteza.descoquins.model.BackgroundState

class BackgroundAdapter : RecyclerView.Adapter<BackgroundViewHolder>() {

  interface OnBackgroundClickListener {
    fun onBackgroundSelected(background: Background)
  }

  private val data = ArrayList<BackgroundState>()
  private var listener: OnBackgroundClickListener? = null

  /**
   * The listener is handed to each row when it is bound, so rows that are already bound keep the
   * earlier listener until they are bound again.
   */
  fun setListener(listener: OnBackgroundClickListener?) {
    this.listener = listener
  }

  override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) =
    holder.bind(data[position], listener)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.background_item, parent, false)
    return BackgroundViewHolder(view)
  }

  override fun getItemCount(): Int = data.size

  fun updateBackgrounds(newBackgrounds: List<BackgroundState>) {
    // The diff must be computed before data is replaced, because the callback reads data as the
    // old list.
    val result = DiffUtil.calculateDiff(BackgroundDiffCallback(newBackgrounds, data))

    data.clear()
    data.addAll(newBackgrounds)

    result.dispatchUpdatesTo(this)
  }

}
