package fr.melteza.descoquins.presentation.main

import com.adincube.sdk.b_2.c_2.a_2
import com.adincube.sdk.i_2

/**
 * Ads are initialised whether the callback reports an answer or an error.
 */
class AdListener(private val activity: MainActivity) : i_2 {

    override fun a(answer: a_2) {
        activity.adManager.initAds()
    }

    override fun onError(error: String) {
        activity.adManager.initAds()
    }
}
