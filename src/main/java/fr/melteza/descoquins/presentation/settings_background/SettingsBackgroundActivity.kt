/*
 * Hosts the background picker screen: it injects its presenter, adapter and analytics tracker,
 * lays out an auto-fitting grid, and hands taps and preview results to the presenter, which sends
 * background lists back through showBackgrounds. Injection must run before attachView and the
 * adapter setup. refreshBackgrounds must come after attachView so the presenter has a view to send
 * the list to.
 */
package fr.melteza.descoquins.presentation.settings_background

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import fr.melteza.descoquins.R
import fr.melteza.descoquins.injection.AnalyticsTracker
import fr.melteza.descoquins.model.Background
import fr.melteza.descoquins.model.BackgroundState
import fr.melteza.descoquins.presentation.background_preview.BackgroundPreviewActivity
import fr.melteza.descoquins.presentation.settings_background.recyclerview.BackgroundAdapter
import fr.melteza.descoquins.presentation.settings_background.recyclerview.GridAutofitLayoutManager
import fr.melteza.descoquins.presentation.settings_background.recyclerview.GridSpacingItemDecoration
import fr.melteza.descoquins.ui.BaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_background.*

class SettingsBackgroundActivity : BaseActivity(), SettingsBackgroundView, BackgroundAdapter.OnBackgroundClickListener {

  @Inject lateinit var presenter: SettingsBackgroundPresenter
  @Inject lateinit var adapter: BackgroundAdapter
  @Inject lateinit var analytics: AnalyticsTracker

  override fun showBackgrounds(backgrounds: List<BackgroundState>) {
    adapter.updateBackgrounds(backgrounds)
  }

  // The presenter calls this for a background that is not unlocked. The preview is started for a
  // result, so its outcome comes back through onActivityResult.
  override fun openPreview(background: Background) {
    val intent = Intent(this, BackgroundPreviewActivity::class.java)
    intent.putExtra(BackgroundPreviewActivity.extrasKey, background)
    startActivityForResult(intent, BackgroundPreviewActivity.requestCode)
  }

  override fun onBackgroundSelected(background: Background) = presenter.selectBackground(background)

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Every result is forwarded; the presenter ignores any that is not an OK result for the
    // preview request code.
    presenter.onPreviewResult(requestCode, resultCode)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_background)

    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // Fills the lateinit fields; reading any of them before this line would throw.
    appComponent.inject(this)
    presenter.attachView(this)

    adapter.setListener(this)

    // 250 is the target column width; the manager later derives the number of columns from the
    // list's measured width.
    val layoutManager = GridAutofitLayoutManager(this, 250)
    backgrounds_recyclerview.layoutManager = layoutManager
    backgrounds_recyclerview.setHasFixedSize(true)
    backgrounds_recyclerview.adapter = adapter
    // Puts 30 of spacing between cells and around the outer edges of the grid.
    backgrounds_recyclerview.addItemDecoration(GridSpacingItemDecoration(30, true))

    // Tell the presenter to load the backgrounds list
    presenter.refreshBackgrounds()
  }

  override fun onDestroy() {
    presenter.detachView()
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    android.R.id.home -> {
      finish()
      true
    }
    else              -> super.onOptionsItemSelected(item)
  }

  override fun onStart() {
    super.onStart()
    // Tracked in onStart, so the screen is reported each time it becomes visible again, not only
    // when it is created.
    analytics.trackScreen(this, "Background Settings")
  }

}
