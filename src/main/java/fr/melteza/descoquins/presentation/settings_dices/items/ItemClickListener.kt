/*
 * Click handler that passes its Item to onItemClick, and does nothing when the listener is null.
 */
package fr.melteza.descoquins.presentation.settings_dices.items

import android.view.View
import fr.melteza.descoquins.model.Item

internal class ItemClickListener(
    private val listener: ItemAdapter.ItemListener?,
    private val item: Item
) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener?.onItemClick(item)
    }
}
