package fr.melteza.descoquins.presentation.settings;

import dagger.Lazy;
import fr.melteza.descoquins.injection.AnalyticsTracker;
import fr.melteza.descoquins.injection.stores.MailHelper;
import fr.melteza.descoquins.model.InAppPurchase;
import org.solovyev.android.checkout.ActivityCheckout;

/**
 * Static setters for SettingsMenuActivity. Three fields receive Lazy wrappers rather than the
 * objects themselves, and analytics is set directly. No argument is null-checked.
 */
public final class SettingsMenuActivityInjector {
  public static void injectCheckoutHelper(SettingsMenuActivity instance,
      Lazy<ActivityCheckout> checkoutHelper) {
    instance.checkoutHelper = checkoutHelper;
  }

  public static void injectInAppPurchaseHelper(SettingsMenuActivity instance,
      Lazy<InAppPurchase> inAppPurchaseHelper) {
    instance.inAppPurchaseHelper = inAppPurchaseHelper;
  }

  public static void injectMailHelper(SettingsMenuActivity instance,
      Lazy<MailHelper> mailHelper) {
    instance.mailHelper = mailHelper;
  }

  public static void injectAnalytics(SettingsMenuActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
