/*
 * Swaps the dice settings screen's content area to the fragment that matches the tapped
 * bottom-navigation item, using the three fragments the activity already holds.
 */
package fr.melteza.descoquins.presentation.settings_dices

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import fr.melteza.descoquins.R

internal class DicesNavigationListener(val activity: DicesSettingsActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener
{
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment = when (item.itemId) {
            R.id.navigation_action -> activity.actionFragment
            R.id.navigation_body_part -> activity.bodyPartFragment
            R.id.navigation_bonus -> activity.bonusFragment
            else -> activity.actionFragment
        }
        val trans = activity.supportFragmentManager.beginTransaction()
        trans.replace(R.id.content, fragment)
        trans.commit()

        // Returning true lets the navigation view mark the tapped item as selected.
        return true
    }
}
