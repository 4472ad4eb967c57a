/*
 * Relays a click on a row's edit button to the holder's callback, passing the player that the
 * holder last bound.
 */
package fr.melteza.descoquins.presentation.players.adapter

import android.view.View

class EditClickListener(private val holder: PlayerViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.callback.onPlayerEdit(holder.player)
    }
}
