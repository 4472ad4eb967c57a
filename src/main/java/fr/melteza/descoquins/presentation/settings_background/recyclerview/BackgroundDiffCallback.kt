/*
 * Tells DiffUtil how to match old and new background lists: two rows are the same item when their
 * background ids match, and they need rebinding when their states are not equal.
 */
package fr.melteza.descoquins.presentation.settings_background.recyclerview

import androidx.recyclerview.widget.DiffUtil
import fr.melteza.descoquins.model.BackgroundState

/**
 * Takes the new list first and the old list second, matching the order the adapter passes them in.
 */
class BackgroundDiffCallback(private val newItems: List<BackgroundState>, private val oldItems: List<BackgroundState>) : DiffUtil.Callback() {

  override fun getOldListSize(): Int = oldItems.size

  override fun getNewListSize(): Int = newItems.size

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldItems[oldItemPosition]
    val newItem = newItems[newItemPosition]

    return oldItem.background.id == newItem.background.id
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldItems[oldItemPosition]
    val newItem = newItems[newItemPosition]

    return oldItem == newItem
  }

}
