/*
 * Shows the player list, a spinner for the game type and a dialog for adding or editing a player,
 * acting as the PlayersView for the injected presenter. Player and game type actions are forwarded
 * to the presenter, which answers through the PlayersView callbacks. onCreate must inject, attach
 * the view and set up the spinner before asking the presenter to load players and restore the game
 * type. The alertDialog field holds the latest player dialog so that dismissDialog and onDestroy
 * can close it.
 */
package fr.melteza.descoquins.presentation.players

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import fr.melteza.descoquins.R
import fr.melteza.descoquins.injection.AnalyticsTracker
import fr.melteza.descoquins.model.GameType
import fr.melteza.descoquins.model.Player
import fr.melteza.descoquins.presentation.players.adapter.PlayersAdapter
import fr.melteza.descoquins.ui.BaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_players.*

class PlayersActivity : BaseActivity(), PlayersView, PlayersAdapter.PlayerActionListener {

  @Inject
  lateinit var presenter: PlayersPresenter

  @Inject
  lateinit var analytics: AnalyticsTracker

  // Receives this activity, which implements PlayersAdapter.PlayerActionListener, so edit and
  // delete taps arrive in onPlayerEdit and onPlayerDelete.
  private val playersAdapter = PlayersAdapter(this)

  private lateinit var gameTypeAdapter: GameTypeAdapter

  private var alertDialog: AlertDialog? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_players)
    // Injection must precede attachView, because presenter is lateinit and reading it earlier
    // throws UninitializedPropertyAccessException.
    appComponent.inject(this)
    presenter.attachView(this)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    val layoutManager = LinearLayoutManager(this)
    players_recyclerview.layoutManager = layoutManager
    players_recyclerview.adapter = playersAdapter

    // Must run before restoreGameType, since showGameType reads the lateinit gameTypeAdapter.
    setupGameTypeSpinner()

    presenter.loadPlayers()
    presenter.restoreGameType()
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.players_settings, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onDestroy() {
    // Closing the dialog before destruction avoids leaking its window, and detaching stops
    // presenter callbacks from reaching a destroyed view.
    alertDialog?.dismiss()
    presenter.detachView()
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.add_player -> {
        showAddPlayerDialog()
        true
      }
      android.R.id.home -> {
        finish()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onStart() {
    super.onStart()
    analytics.trackScreen(this, "Players")
  }

  /**
   * PlayersView implementation
   */

  override fun dismissDialog() {
    alertDialog?.dismiss()
  }

  override fun showGenderError() {
    Toast.makeText(this, R.string.add_dice_item_error_gender, Toast.LENGTH_SHORT).show()
  }

  override fun showNameError() {
    Toast.makeText(this, R.string.add_dice_item_error_text, Toast.LENGTH_SHORT).show()
  }

  override fun showPlayers(players: List<Player>) {
    playersAdapter.setPlayers(players)
  }

  override fun showGameType(gameType: GameType) {
    // ArrayAdapter.getPosition looks the value up in the list built in setupGameTypeSpinner, so
    // RANDOM gives 1 and TAKING_TURN gives 0.
    val position = gameTypeAdapter.getPosition(gameType)
    game_type.setSelection(position)
  }

  /**
   * PlayerActionListener implementation
   */

  override fun onPlayerEdit(player: Player) {
    showPlayerDialog(player)
  }

  override fun onPlayerDelete(player: Player) {
    presenter.removePlayer(player)
  }

  /**
   * Private API
   */

  private fun setupGameTypeSpinner() {
    // This order fixes the spinner positions: TAKING_TURN is 0 and RANDOM is 1.
    val gameTypes = listOf(GameType.TAKING_TURN, GameType.RANDOM)
    gameTypeAdapter = GameTypeAdapter(this, gameTypes)

    game_type.adapter = gameTypeAdapter
    game_type.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val gameType = gameTypeAdapter.getItem(position)
        // Each selection is written to preferences straight away through the presenter.
        presenter.saveGameType(gameType)
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
        // Nothing to do
      }
    }
  }

  private fun showAddPlayerDialog() {
    showPlayerDialog(null)
  }

  /**
   * Shows a dialog to add a new player or to edit an existing one.
   *
   * @param player Player to edit, null to add a new player.
   */
  private fun showPlayerDialog(player: Player?) {
    // Inflated without a parent because the dialog supplies the container, hence the suppressed
    // lint warning.
    @SuppressLint("InflateParams")
    val view = layoutInflater.inflate(R.layout.layout_add_player, null)
    val playerName = view.findViewById<EditText>(R.id.player_name)
    val maleRadioButton = view.findViewById<RadioButton>(R.id.male)
    val femaleRadioButton = view.findViewById<RadioButton>(R.id.female)

    // When editing, the name is prefilled with the cursor at its end and the matching radio is
    // checked. When adding, no gender is checked, so submitPlayer rejects the form until one is
    // chosen.
    if (player != null) {
      playerName.setText(player.name, TextView.BufferType.EDITABLE)
      playerName.setSelection(player.name.length)

      when (player.gender) {
        Player.Gender.MALE -> maleRadioButton.isChecked = true
        Player.Gender.FEMALE -> femaleRadioButton.isChecked = true
      }
    }

    val alertDialogBuilder = AlertDialog.Builder(this)
    alertDialogBuilder.setView(view)
    alertDialogBuilder.setCancelable(false)
    if (player == null) {
      // A null listener is replaced in the show listener so that a click does not close the dialog
      // automatically. The dialog stays open on validation errors and closes only when the
      // presenter calls dismissDialog.
      alertDialogBuilder.setPositiveButton(R.string.add, null)
    } else {
      alertDialogBuilder.setPositiveButton(R.string.edit, null)
    }
    alertDialogBuilder.setNegativeButton(R.string.cancel, null)
    // This overwrites any earlier reference, so only the latest dialog can be closed by
    // dismissDialog or onDestroy.
    alertDialog = alertDialogBuilder.create()
    // Asks for the soft keyboard to appear when the dialog opens.
    alertDialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    alertDialog!!.setOnShowListener {
      (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
        // Passes the original player, null when adding, with the raw name and both radio states.
        // All validation happens in the presenter.
        presenter.submitPlayer(player, playerName.text.toString(), maleRadioButton.isChecked, femaleRadioButton.isChecked)
      }
    }
    alertDialog!!.show()
  }

  companion object {
    fun start(activity: Activity) {
      activity.startActivity(Intent(activity, PlayersActivity::class.java))
    }
  }
}
