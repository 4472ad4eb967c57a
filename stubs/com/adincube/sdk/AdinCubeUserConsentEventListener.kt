// Stand-in for the AdinCube ad SDK, which no registry serves here: its user-consent listener.
package com.adincube.sdk

interface AdinCubeUserConsentEventListener {
    fun onAnswered(answer: AdinCube.UserConsent.Answer)
    fun onError(error: String)
}
