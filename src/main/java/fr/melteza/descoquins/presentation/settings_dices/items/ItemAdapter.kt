/*
 * Shows a list of Item objects as inflated dice rows and forwards row events to one shared
 * ItemListener. New lists arrive through setItems, which diffs them against the held copy so only
 * changed rows are updated.
 */
package fr.melteza.descoquins.presentation.settings_dices.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.descoquins.R
import fr.melteza.descoquins.model.Item

class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {
    private val items: MutableList<Item> = mutableListOf()
    /**
     * The listener is read at bind time, so changing it affects only rows bound afterwards.
     */
    var listener: ItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            LayoutInflater.from(parent.context).inflate(R.layout.dice_item, parent, false).let { ItemViewHolder(it) }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, listener)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(newItems: List<Item>) {
        // The diff must run before the list is cleared, because ItemDiffCallback keeps a reference
        // to this same list as its old list.
        val diff = DiffUtil.calculateDiff(ItemDiffCallback(newItems, this.items))
        this.items.clear()
        this.items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }

    interface ItemListener {
        fun onItemClick(item: Item)
        fun onItemLongClick(item: Item)
    }
}
