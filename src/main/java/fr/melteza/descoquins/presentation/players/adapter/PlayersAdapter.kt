/*
 * Feeds a list of players to a RecyclerView. Rows are inflated from item_player without attaching
 * them to the parent, and each is bound with the single action listener given to the constructor.
 * setPlayers replaces the list and picks how to notify the view: a range removal, a DiffUtil diff
 * dispatch, or a full refresh.
 */
package fr.melteza.descoquins.presentation.players.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import fr.melteza.descoquins.R
import fr.melteza.descoquins.model.Player

class PlayersAdapter(private val callback: PlayerActionListener) :
        RecyclerView.Adapter<PlayerViewHolder>() {

    /**
     * This is the old list that PlayersDiffCallback reads during a diff.
     */
    internal var players: List<Player> = listOf()

    override fun getItemCount(): Int {
        return players.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val itemLayout = LayoutInflater.from(parent.context).inflate(R.layout.item_player, parent, false)
        return PlayerViewHolder(itemLayout)
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        holder.bind(players[position], callback)
    }

    /**
     * Going from empty to non-empty refreshes everything. Going from non-empty to null or empty
     * removes the old range, so 5 rows give notifyItemRangeRemoved(0, 5). Going from empty to null
     * or empty does nothing.
     */
    fun setPlayers(newPlayers: List<Player>?) {
        if (players.isNotEmpty()) {
            if (newPlayers.isNullOrEmpty()) {
                val oldSize = players.size
                players = listOf()
                notifyItemRangeRemoved(0, oldSize)
            } else {
                // The diff must run before players is reassigned, because PlayersDiffCallback
                // reads the old list through adapter.players.
                val diffResult = DiffUtil.calculateDiff(PlayersDiffCallback(this, newPlayers!!))
                players = newPlayers
                diffResult.dispatchUpdatesTo(this)
            }
        } else if (!newPlayers.isNullOrEmpty()) {
            players = newPlayers!!
            notifyDataSetChanged()
        }
    }

    interface PlayerActionListener {
        fun onPlayerEdit(p: Player)
        fun onPlayerDelete(p: Player)
    }
}
