/*
 * Typed accessors over one SharedPreferences file for game settings, player defaults, lock state
 * and ad timing. Getters read on every access and cache nothing, and setters write asynchronously
 * with apply(). Defaults come from literals, from string and integer resources through the
 * context, or from model enums. Enum-valued settings are stored as their id in string form and
 * parsed back on read.
 */
package fr.melteza.descoquins.injection.providers

import android.content.Context
import android.content.SharedPreferences
import fr.melteza.descoquins.R
import fr.melteza.descoquins.model.Background
import fr.melteza.descoquins.model.GameTheme
import fr.melteza.descoquins.model.GameType
import fr.melteza.descoquins.model.Player

class AppPreferences(private val sharedPreferences: SharedPreferences, private val context: Context) {
    val isSoundEnabled: Boolean
        get() = sharedPreferences.getBoolean("pref_sound", false)

    val isStopwatchEnabled: Boolean
        get() = sharedPreferences.getBoolean("pref_key_stopwatch_enabled", true)

    val isVibrateEnabled: Boolean
        get() = sharedPreferences.getBoolean("pref_vibrate", true)

    val soundVolume: Int
        get() = sharedPreferences.getInt("pref_sound_volume", 50)

    val gameTheme: GameTheme
        get() {
            // A missing value falls back to the simple-theme resource string, which
            // GameTheme.forName then maps to a constant.
            val pref = sharedPreferences.getString("pref_game_theme", context.getString(R.string.pref_game_theme_simple))
            return GameTheme.forName(pref)
        }
    var gameType: GameType
        get() {
            // The id is kept as text, and the setter writes the same form so parseInt can read it
            // back.
            val pref = sharedPreferences.getString("pref_key_game_type", GameType.TAKING_TURN.id.toString())
            return GameType.forId(Integer.parseInt(pref))
        }
        set(gameType) = sharedPreferences.edit().putString("pref_key_game_type", gameType.id.toString()).apply()
    var backgroundId: Int
        get() {
            // If the key holds a non-int value, getInt throws ClassCastException. The catch
            // overwrites it with the default id so later reads succeed.
            try {
                return sharedPreferences.getInt("pref_background", Background.DEFAULT.id)
            } catch (exception: ClassCastException) {
                val id = Background.DEFAULT.id
                backgroundId = id
                return id
            }

        }
        set(backgroundId) = sharedPreferences.edit().putInt("pref_background", backgroundId).apply()

    /**
     * Null when no code has been set.
     */
    val lockCode: String?
        get() = sharedPreferences.getString("pref_lock_code", null)

    fun setLockCode(code: String) {
        sharedPreferences.edit().putString("pref_lock_code", code).apply()
    }

    var isLocked: Boolean get() {
        return sharedPreferences.getBoolean("pref_lock", false)
    }
    set(locked) {
        sharedPreferences.edit().putBoolean("pref_lock", locked).apply()
    }

    /**
     * Epoch milliseconds of the last shown interstitial. It is 0 when none is recorded, which lets
     * AdManager's time capping pass.
     */
    var lastInterstitialShown: Long
        get() = sharedPreferences.getLong("last_interstitial_showed",  0)
        set(lastPopupTime) = sharedPreferences.edit().putLong("last_interstitial_showed", lastPopupTime).apply()

    /**
     * Used when nothing is stored: the stopwatch_max_ms integer resource widened to Long.
     */
    val stopwatchMax: Long get() {
        return sharedPreferences.getLong("pref_key_stopwatch_max", context.resources.getInteger(R.integer.stopwatch_max_ms).toLong())
    }

    val stopwatchMin: Long get() {
        return sharedPreferences.getLong("pref_key_stopwatch_min", context.resources.getInteger(R.integer.stopwatch_min_ms).toLong())
    }

    /**
     * Built fresh from the stored name and gender on each call. PlayerTable.migrate uses both
     * players as seed rows.
     */
    fun getPlayer1(): Player {
        val name = getPlayer1Name()
        val gender = getPlayer1Gender()
        return Player(name, gender)
    }

    fun getPlayer1Gender(): Player.Gender {
        // Defaults to MALE here and to FEMALE for player 2.
        val pref = sharedPreferences.getString("pref_key_player1_gender", Player.Gender.MALE.id.toString())
        return Player.Gender.forId(Integer.parseInt(pref))
    }

    fun getPlayer1Name(): String {
        return sharedPreferences.getString("pref_key_player1_name", context.getString(R.string.pref_player1))
    }


    fun getPlayer2(): Player {
        val name = getPlayer2Name()
        val gender = getPlayer2Gender()
        return Player(name, gender)
    }


    fun getPlayer2Gender(): Player.Gender {
        val pref = sharedPreferences.getString("pref_key_player2_gender", Player.Gender.FEMALE.id.toString())
        return Player.Gender.forId(Integer.parseInt(pref))
    }

    fun getPlayer2Name(): String {
        return sharedPreferences.getString("pref_key_player2_name", context.getString(R.string.pref_player2))
    }

}
