/*
 * Compares two Item lists for DiffUtil. Rows match by _id, and a matched row counts as unchanged
 * only when the two items are equal.
 */
package fr.melteza.descoquins.presentation.settings_dices.items

import androidx.recyclerview.widget.DiffUtil
import fr.melteza.descoquins.model.Item

class ItemDiffCallback(private val newItems: List<Item>, private val oldItems: List<Item>) : DiffUtil.Callback() {

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size

    /**
     * Matching on _id lets an edited item show as a change rather than as a removal plus an
     * insertion.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean = oldItems[oldPosition]._id == newItems[newPosition]._id

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean = oldItems[oldPosition] == newItems[newPosition]
}
