/*
 * Compares the adapter's current list, as the old list, with a new one for DiffUtil. It reads the
 * old list live from the adapter, so its results hold only while adapter.players has not yet been
 * replaced.
 */
package fr.melteza.descoquins.presentation.players.adapter

import androidx.recyclerview.widget.DiffUtil

import fr.melteza.descoquins.model.Player

class PlayersDiffCallback(private val adapter: PlayersAdapter, private val newPlayers: List<Player>) : DiffUtil.Callback() {

    override fun getNewListSize(): Int {
        return newPlayers.size
    }

    override fun getOldListSize(): Int {
        return adapter.players.size
    }

    /**
     * Items count as the same when their _id fields match. areContentsTheSame then uses equals, so
     * a player with the same id but changed fields counts as changed, not as removed and added.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.players[oldItemPosition]._id == newPlayers[newItemPosition]._id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.players[oldItemPosition] == newPlayers[newItemPosition]
    }
}
