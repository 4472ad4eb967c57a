/*
 * Holds one player row for a RecyclerView. It looks up the name text, gender icon and two buttons
 * once, and at construction attaches listeners to the buttons that read this holder's player and
 * callback fields. bind then fills those fields and the views. Because the listeners read the
 * fields only when clicked, a holder reused for another position always acts on the player it last
 * bound.
 */
package fr.melteza.descoquins.presentation.players.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import fr.melteza.descoquins.R
import fr.melteza.descoquins.model.Player

class PlayerViewHolder(private val itemLayout: View) :
        RecyclerView.ViewHolder(itemLayout) {

    /**
     * Both fields stay unset until the first bind, so a click that reaches a listener before then
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var player: Player
    internal lateinit var callback: PlayersAdapter.PlayerActionListener

    private val playerName: TextView = itemLayout.findViewById(R.id.player_name)
    private val genderIcon: ImageView = itemLayout.findViewById(R.id.gender)
    private val editButton: ImageButton = itemLayout.findViewById(R.id.edit_player)
    private val deleteButton: ImageButton = itemLayout.findViewById(R.id.delete_player)

    /**
     * Listeners are attached once per holder and not on each bind. They take this holder and read
     * player and callback only at click time.
     */
    init {
        editButton.setOnClickListener(EditClickListener(this))
        deleteButton.setOnClickListener(DeleteClickListener(this))
    }

    fun bind(player: Player, callback: PlayersAdapter.PlayerActionListener) {
        this.player = player
        this.callback = callback

        // Each branch sets both the icon and its tint, so a reused holder never keeps the previous
        // player's gender colour.
        when (player.gender) {
            Player.Gender.MALE -> {
                genderIcon.setImageResource(R.drawable.ic_male_black_24dp)
                val color = ContextCompat.getColor(itemLayout.context, R.color.blue)
                ImageViewCompat.setImageTintList(genderIcon, ColorStateList.valueOf(color))
            }
            Player.Gender.FEMALE -> {
                genderIcon.setImageResource(R.drawable.ic_female_black_24dp)
                val color = ContextCompat.getColor(itemLayout.context, R.color.pink)
                ImageViewCompat.setImageTintList(genderIcon, ColorStateList.valueOf(color))
            }
        }

        playerName.text = player.name
    }
}
