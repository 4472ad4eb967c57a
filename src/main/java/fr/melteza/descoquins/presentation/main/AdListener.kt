/*
 * Starts ad initialisation through the activity's ad manager once the consent prompt finishes,
 * whether it was answered or failed.
 */
package fr.melteza.descoquins.presentation.main

import com.adincube.sdk.AdinCube.UserConsent.Answer
import com.adincube.sdk.AdinCubeUserConsentEventListener

class AdListener(private val activity: MainActivity) : AdinCubeUserConsentEventListener {

    override fun onAnswered(answer: Answer) {
        activity.adManager.initAds()
    }

    override fun onError(error: String) {
        activity.adManager.initAds()
    }
}
