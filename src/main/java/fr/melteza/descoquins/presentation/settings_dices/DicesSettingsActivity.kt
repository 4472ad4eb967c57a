/*
 * Hosts the dice settings screen: a bottom navigation bar over a content area that shows one
 * item-list fragment per dice. The activity creates the three fragments and hands itself to the
 * navigation listener, which reads them when swapping content. The Up arrow closes the screen.
 */
package fr.melteza.descoquins.presentation.settings_dices

import android.os.Bundle
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import fr.melteza.descoquins.R
import fr.melteza.descoquins.model.Dice
import fr.melteza.descoquins.presentation.settings_dices.dice_items.DiceItemsFragment
import fr.melteza.descoquins.ui.BaseActivity

class DicesSettingsActivity : BaseActivity() {
    /**
     * Each fragment is built once per activity instance, when the activity is constructed, and
     * gets its dice through its arguments bundle.
     */
    internal val actionFragment = DiceItemsFragment.newInstance(Dice.ACTION)
    internal val bodyPartFragment = DiceItemsFragment.newInstance(Dice.BODY_PART)
    internal val bonusFragment = DiceItemsFragment.newInstance(Dice.BONUS)

    private val navigationListener: BottomNavigationView.OnNavigationItemSelectedListener =
        DicesNavigationListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dices_settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val navigation = findViewById<BottomNavigationView>(R.id.navigation)
        navigation.setOnNavigationItemSelectedListener(navigationListener)
        // This runs after the listener is attached, so the listener fires and puts the action
        // fragment into R.id.content when the screen is created.
        navigation.selectedItemId = R.id.navigation_action
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            android.R.id.home -> {
                // Up closes this activity instead of navigating to a parent.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
}
