// Stand-in for Kotlin Android Extensions' synthetic views of layout activity_players, which can't
// run in this build: each property finds its view by id.
package kotlinx.android.synthetic.main.activity_players

import android.app.Activity
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.descoquins.R

val Activity.players_recyclerview: RecyclerView
    get() = findViewById(R.id.players_recyclerview)

val Activity.game_type: Spinner
    get() = findViewById(R.id.game_type)
