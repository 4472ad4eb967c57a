package fr.melteza.descoquins.presentation.players

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import fr.melteza.descoquins.R
import fr.melteza.descoquins.model.GameType
import logging.core.Logger

/**
 * Resource id 0 is never used because bindView inflates item_game_type itself; the closed spinner
 * and its dropdown share one layout.
 */
class GameTypeAdapter(appContext: Context,
                      data: List<GameType>) : ArrayAdapter<GameType>(appContext, 0, data) {

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
    return bindView(position, convertView)
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
    return bindView(position, convertView)
  }

  /**
   * Binds data to the view.
   *
   * @param position Position of the item to bind
   * @param convertView View that is holding the information
   *
   * @return View holding all needed information
   */
  private fun bindView(position: Int, convertView: View?): View {
    val gameType = getItem(position)
    val viewHolder: Holder
    val view: View = if (convertView == null) {
      // Here, view is not recycled so we inflate it and keep its widget in a holder
      val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
      inflater.inflate(R.layout.item_game_type, null, false).also { inflateView ->
        val gameTypeTextView = inflateView.findViewById<TextView>(R.id.game_type)

        viewHolder = Holder(gameTypeTextView)
        // The holder rides in the tag so recycled views skip findViewById; every convertView
        // reaching the else branch must have been built here.
        inflateView.tag = viewHolder
      }
    } else {
      /* Here a view is recycled, so just bind data to the widget. */
      viewHolder = convertView.tag as Holder
      convertView
    }

    // getItem is nullable; for a null item the view keeps whatever text it had.
    if (gameType == null) {
      Logger.error("NULL FOUND")
    } else {
      when (gameType) {
        GameType.RANDOM -> viewHolder.textView.text = context.getString(R.string.game_type_random)
        GameType.TAKING_TURN -> viewHolder.textView.text = context.getString(R.string.game_type_taking_turn)
      }
    }
    return view
  }

  private data class Holder(val textView: TextView)
}
