/*
 * Lists the selectable screen backgrounds, each with a numeric id, a full drawable, a thumbnail
 * drawable and a premium flag; forBackgroundId maps a stored id back to its entry.
 */
package fr.melteza.descoquins.model

import fr.melteza.descoquins.R

enum class Background(
        val id: Int,
        val resId: Int,
        val thumbResId: Int,
        val requirePremium: Boolean
) {
    /**
     * Only entry that needs no premium; its thumbnail is the full image itself.
     */
    DEFAULT(0, R.drawable.background_default, R.drawable.background_default, false),

    BACKGROUND_1(1, R.drawable.background1, R.drawable.background1_thumb, true),
    BACKGROUND_2(2, R.drawable.background2, R.drawable.background2_thumb, true),
    BACKGROUND_3(3, R.drawable.background3, R.drawable.background3_thumb, true),
    BACKGROUND_4(4, R.drawable.background4, R.drawable.background4_thumb, true),
    BACKGROUND_5(5, R.drawable.background5, R.drawable.background5_thumb, true),
    BACKGROUND_6(6, R.drawable.background6, R.drawable.background6_thumb, true),
    BACKGROUND_7(7, R.drawable.background7, R.drawable.background7_thumb, true),
    BACKGROUND_8(8, R.drawable.background8, R.drawable.background8_thumb, true),
    BACKGROUND_9(9, R.drawable.background9, R.drawable.background9_thumb, true),
    BACKGROUND_10(10, R.drawable.background10, R.drawable.background10_thumb, true),
    BACKGROUND_11(11, R.drawable.background11, R.drawable.background11_thumb, true),
    BACKGROUND_12(12, R.drawable.background12, R.drawable.background12_thumb, true)
    ;

    companion object {
        /**
         * Scans all entries for a matching id; unknown ids fall back to DEFAULT rather than
         * failing, so 5 gives BACKGROUND_5 while 13 or -1 gives DEFAULT.
         */
        fun forBackgroundId(id: Int): Background {
            return Background.values()
                    .filter { it.id == id }
                    .firstOrNull() ?: DEFAULT
        }
    }
}
