// Stand-in for Kotlin Android Extensions' synthetic views of layout activity_background, which
// can't run in this build: each property finds its view by id.
package kotlinx.android.synthetic.main.activity_background

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.descoquins.R

val Activity.backgrounds_recyclerview: RecyclerView
    get() = findViewById(R.id.backgrounds_recyclerview)
