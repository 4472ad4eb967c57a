/*
 * Hosts the dice game screen. It injects its dependencies, hands itself to GamePresenter as the
 * GameView, and turns the presenter's show and hide calls into visibility, text and image changes
 * on the inflated layout. The presenter's start() call picks and sets the layout, so every view
 * lookup in this class depends on that call having run first. Button clicks and the stopwatch
 * callback feed back into the presenter, which throws the dice, resets rounds and restarts turns.
 * Ads go through AdManager and a banner that is destroyed with the activity.
 */
package fr.melteza.descoquins.presentation.game

import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.adincube.sdk.AdinCube
import com.adincube.sdk.BannerView
import com.squareup.picasso.Picasso

import fr.melteza.descoquins.R
import fr.melteza.descoquins.injection.AdManager
import fr.melteza.descoquins.injection.AnalyticsTracker
import fr.melteza.descoquins.model.Background
import fr.melteza.descoquins.model.GameAction
import fr.melteza.descoquins.model.Player
import fr.melteza.descoquins.presentation.custom_view.CustomFontButton
import fr.melteza.descoquins.presentation.custom_view.CustomFontTextView
import fr.melteza.descoquins.presentation.custom_view.StopWatch
import fr.melteza.descoquins.presentation.settings_dices.DicesSettingsActivity
import fr.melteza.descoquins.ui.BaseActivity

import javax.inject.Inject

import org.jetbrains.anko.alert
import org.jetbrains.anko.find

class GameActivity : BaseActivity(), GameView {
    @Inject lateinit var presenter: GamePresenter
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var adManager: AdManager

    /**
     * Assigned in onCreate once the layout is set; showGameAction and resetActionTexts write to
     * them.
     */
    lateinit var actionTextView: TextView
    lateinit var bodyPartTextView: TextView
    lateinit var bonusTextView: TextView

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
        presenter.attachView(this)
        // start() calls setContentView through showGameLayout or showBasicLayout. It has to run
        // after attachView and before any find below, which would otherwise find no views.
        presenter.start()
        adManager.showInterstitial(AdManager.InterstitialType.IN_GAME)

        actionTextView = find(R.id.action_text)
        bodyPartTextView = find(R.id.body_part_text)
        bonusTextView = find(R.id.bonus_text)

        val stopwatch: StopWatch = find(R.id.stopwatch)
        // When the timer runs out, the round passes to the next player unless the activity is
        // closing. When the timer starts, the rethrow button is hidden.
        stopwatch.callback = (object : StopWatch.StopWatchCallback {
            override fun onTimerFinish() {
                if (!isFinishing) {
                    presenter.resetRound()
                }
            }

            override fun onTimerStart() {
                setRethrowVisible(false)
            }
        })

        val throwDice: CustomFontButton = find(R.id.throw_dices)
        // Only this button reports a completed round to the ad manager; the rethrow button below
        // throws again without counting one.
        throwDice.setOnClickListener {
            adManager.onRoundCompleted()
            presenter.throwDice()
        }

        find<ImageButton>(R.id.rethrow_dice).setOnClickListener { presenter.throwDice() }
        find<ImageButton>(R.id.skip_stopwatch).setOnClickListener { presenter.restartTurn() }
        find<ImageButton>(R.id.back_button).setOnClickListener { finish() }
        find<CustomFontButton>(R.id.next_player).setOnClickListener { presenter.resetRound() }
    }

    override
    fun onDestroy() {
        presenter.detachView()
        // Looks the banner up in whichever layout is current and releases it.
        val bannerView = find<BannerView>(R.id.banner_view)
        bannerView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        adManager.prepareAds()
    }

    override
    fun onStart() {
        super.onStart()
        analytics.trackScreen(this, "Game")
    }

    override
    fun showPlayer(player: Player) {
        val playerName = find<CustomFontTextView>(R.id.player_name)
        playerName.text = player.name
    }

    override
    fun startStopwatch() {
        find<StopWatch>(R.id.stopwatch).show()
    }

    override
    fun showNextPlayerButton() {
        val nextPlayer = find<CustomFontButton>(R.id.next_player)
        nextPlayer.visibility = VISIBLE
    }

    override
    fun showBackground(background: Background) {
        Picasso.with(this)
                .load(background.resId)
                .into(find<ImageView>(R.id.background_imageview))
    }

    override
    fun showSkipStopwatchButton() {
        val skipStopwatch = find<ImageButton>(R.id.skip_stopwatch)
        skipStopwatch.visibility = VISIBLE
    }

    override
    fun showGameAction(gameAction: GameAction) {
        actionTextView.text = gameAction.action
        bodyPartTextView.text = gameAction.bodyPart
        // The presenter passes a null bonus when the bonus dice gave an empty item, so a question
        // mark is shown, the same placeholder resetActionTexts uses.
        if (gameAction.bonus != null) {
            bonusTextView.text = gameAction.bonus
        } else {
            bonusTextView.text = getString(R.string.question_mark)
        }
    }

    override
    fun showNoDiceDialog() {
        alert(R.string.dialog_no_dice_content_text, R.string.dialog_no_dice_content_title) {
            positiveButton(R.string.dialog_no_dice_content_add) {
                // Sends the player to the dice settings screen; the game activity stays in the
                // back stack.
                startActivity(Intent(this@GameActivity, DicesSettingsActivity::class.java))
            }
        }.show()
    }

    override
    fun setRethrowVisible(visible: Boolean) {
        // Hiding uses GONE, so the button takes no space, unlike hideThrowDicesButton, which uses
        // INVISIBLE and keeps its slot.
        if (visible) {
            find<ImageButton>(R.id.rethrow_dice).visibility = VISIBLE
        } else {
            find<ImageButton>(R.id.rethrow_dice).visibility = GONE
        }
    }

    override
    fun pauseStopwatch() {
        // Maps to StopWatch.reset(), while stopStopwatch maps to hide(). restartTurn calls this
        // before resetRound hides the stopwatch.
        find<StopWatch>(R.id.stopwatch).reset()
    }

    override
    fun stopStopwatch() {
        find<StopWatch>(R.id.stopwatch).hide()
    }

    override
    fun hideThrowDicesButton() {
        find<CustomFontButton>(R.id.throw_dices).visibility = INVISIBLE
    }

    override
    fun hideNextPlayerButton() {
        find<CustomFontButton>(R.id.next_player).visibility = GONE
    }

    override
    fun hideSkipStopwatchButton() {
        find<ImageButton>(R.id.skip_stopwatch).visibility = GONE
    }

    override
    fun resetActionTexts() {
        actionTextView.text = getString(R.string.question_mark)
        bodyPartTextView.text = getString(R.string.question_mark)
        bonusTextView.text = getString(R.string.question_mark)
    }

    override
    fun showBannerAd() {
        // Only called from start() for the SIMPLE theme without premium, and relies on banner_view
        // being in the layout already set.
        AdinCube.Banner.load(find<BannerView>(R.id.banner_view))
    }

    override
    fun showThrowDicesButton() {
        find<CustomFontButton>(R.id.throw_dices).visibility = VISIBLE
    }

    override
    fun showGameLayout() {
        // Replacing the content view discards earlier views, so this and showBasicLayout must run
        // before any lookup or listener setup.
        setContentView(R.layout.activity_game)
    }

    override
    fun showBasicLayout() {
        setContentView(R.layout.activity_game_basic)
    }
}
