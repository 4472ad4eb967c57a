/*
 * Long-click handler that reports its Item through onItemLongClick and always returns true,
 * consuming the long click even when no listener is set.
 */
package fr.melteza.descoquins.presentation.settings_dices.items

import android.view.View
import fr.melteza.descoquins.model.Item

internal class ItemLongClickListener(
    private val listener: ItemAdapter.ItemListener?,
    private val item: Item
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        listener?.onItemLongClick(item)
        return true
    }
}
