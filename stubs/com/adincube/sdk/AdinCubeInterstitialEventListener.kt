// Stand-in for the AdinCube ad SDK, which no registry serves here: its interstitial listener.
package com.adincube.sdk

interface AdinCubeInterstitialEventListener {
    fun onAdCached()
    fun onAdShown()
    fun onAdClicked()
    fun onAdHidden()
    fun onError(error: String)
}
