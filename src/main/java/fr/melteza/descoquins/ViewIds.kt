package fr.melteza.descoquins

/**
 * The view ids that GameActivity, BackgroundPreviewActivity and SettingsMenuActivity find.
 */
object ViewIds {
    val back_button = R.id.back_button
    val background_imageview = R.id.background_imageview
    val background_settings = R.id.background_settings
    val banner_view = R.id.banner_view
    val buy_premium = R.id.buy_premium
    val contact_us = R.id.contact_us
    val dices_settings = R.id.dices_settings
    val next_player = R.id.next_player
    val other_settings = R.id.other_settings
    val player_name = R.id.player_name
    val players_settings = R.id.players_settings
    val premium_version = R.id.premium_version
    val rate_us = R.id.rate_us
    val rethrow_dice = R.id.rethrow_dice
    val skip_stopwatch = R.id.skip_stopwatch
    val stopwatch = R.id.stopwatch
    val stopwatch_settings = R.id.stopwatch_settings
    val throw_dices = R.id.throw_dices
}
