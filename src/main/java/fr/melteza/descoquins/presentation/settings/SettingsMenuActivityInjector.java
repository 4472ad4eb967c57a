package fr.melteza.descoquins.presentation.settings;

import fr.melteza.descoquins.injection.AnalyticsTracker;
import fr.melteza.descoquins.injection.stores.MailHelper;
import fr.melteza.descoquins.model.InAppPurchase;

/**
 * Static setters for SettingsMenuActivity. Three fields receive dagger.Lazy wrappers rather than the
 * objects themselves, and analytics is set directly. No argument is null-checked.
 */
public final class SettingsMenuActivityInjector {
  public static void injectCheckoutHelper(SettingsMenuActivity instance,
      dagger.Lazy<org.solovyev.android.checkout.ActivityCheckout> checkoutHelper) {
    instance.checkoutHelper = checkoutHelper;
  }

  public static void injectInAppPurchaseHelper(SettingsMenuActivity instance,
      dagger.Lazy<InAppPurchase> inAppPurchaseHelper) {
    instance.inAppPurchaseHelper = inAppPurchaseHelper;
  }

  public static void injectMailHelper(SettingsMenuActivity instance,
      dagger.Lazy<MailHelper> mailHelper) {
    instance.mailHelper = mailHelper;
  }

  public static void injectAnalytics(SettingsMenuActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
