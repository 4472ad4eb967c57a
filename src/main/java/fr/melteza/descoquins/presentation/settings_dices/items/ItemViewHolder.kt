/*
 * Fills one dice row from an Item: its text, the male and female icons, a long-click handler on
 * the whole row, and a click handler on the delete button.
 */
package fr.melteza.descoquins.presentation.settings_dices.items

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.descoquins.R
import fr.melteza.descoquins.model.Item

class ItemViewHolder(private val layout: View) : RecyclerView.ViewHolder(layout) {
    private val itemText = layout.findViewById<TextView>(R.id.item)
    private val maleImage = layout.findViewById<ImageView>(R.id.male)
    private val femaleImage = layout.findViewById<ImageView>(R.id.female)
    private val deleteButton = layout.findViewById<ImageButton>(R.id.delete)

    fun bind(item: Item, listener: ItemAdapter.ItemListener?) {
        itemText.text = item.text
        maleImage.visibility = visibilityOf(item.male)
        femaleImage.visibility = visibilityOf(item.female)
        // The handlers are rebuilt on every bind so a recycled view reports the Item it now shows.
        // A tap on the delete button goes to onItemClick.
        layout.setOnLongClickListener(ItemLongClickListener(listener, item))
        deleteButton.setOnClickListener(ItemClickListener(listener, item))
    }

    /**
     * INVISIBLE keeps the hidden icon's space, so the row's layout does not shift between items.
     */
    private fun visibilityOf(condition: Boolean): Int = if (condition) View.VISIBLE else View.INVISIBLE
}
