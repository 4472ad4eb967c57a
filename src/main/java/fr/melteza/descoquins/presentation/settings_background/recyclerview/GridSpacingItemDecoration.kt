/*
 * Adds spacing around grid cells by splitting it between neighbouring cells' left and right
 * offsets, so every inner gap equals spacing; with includeEdge the outer edges get spacing too.
 * Offsets are left untouched when the layout manager is not a GridLayoutManager.
 */
package fr.melteza.descoquins.presentation.settings_background.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spacing: Int,
                                private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val layoutManager = parent.layoutManager
    if (layoutManager is GridLayoutManager) {
      val spanCount = layoutManager.spanCount
      val position = parent.getChildAdapterPosition(view) // item position

      val column = position % spanCount // item column

      // Example with spacing 30 and 3 columns: columns 0, 1 and 2 get left/right offsets of 30/10,
      // 20/20 and 10/30, so each inner gap is 10 + 20 = 30 and both outer edges are 30.
      if (includeEdge) {
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount

        if (position < spanCount) { // top edge
          outRect.top = spacing
        }
        outRect.bottom = spacing // item bottom
      }
      else {
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // Without edges, only cells below the first row get top spacing, so there is no space
        // above the first row or below the last one.
        if (position >= spanCount) {
          outRect.top = spacing // item top
        }
      }
    }
  }

}
