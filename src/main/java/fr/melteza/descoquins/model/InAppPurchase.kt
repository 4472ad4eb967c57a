package fr.melteza.descoquins.model

/**
 * Premium state of the user. It stays false until billing reports an owned premium SKU.
 */
class InAppPurchase {
    var isPremium: Boolean = false

    companion object {
        /**
         * The SKU the app buys; owning it makes the user premium.
         */
        val PREMIUM_SKUS = listOf("premium")
    }
}
