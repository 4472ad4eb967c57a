package fr.melteza.descoquins.presentation.settings;

import d.b_2;
import fr.melteza.descoquins.injection.AnalyticsTracker;
import fr.melteza.descoquins.injection.stores.MailHelper;
import fr.melteza.descoquins.model.InAppPurchase;

/**
 * Static setters for SettingsMenuActivity. Three fields receive d.a_2 wrappers rather than the
 * objects themselves, and analytics is set directly. No argument is null-checked.
 */
public final class SettingsMenuActivityInjector implements b_2<SettingsMenuActivity> {
  public static void injectCheckoutSettings(SettingsMenuActivity instance,
      d.a_2<org.solovyev.android.checkout.b_2> checkoutHelper) {
    instance.checkoutHelper = checkoutHelper;
  }

  public static void injectPurchaseSettings(SettingsMenuActivity instance,
      d.a_2<InAppPurchase> inAppPurchaseHelper) {
    instance.inAppPurchaseHelper = inAppPurchaseHelper;
  }

  public static void injectSettingsStore(SettingsMenuActivity instance,
      d.a_2<MailHelper> mailHelper) {
    instance.mailHelper = mailHelper;
  }

  public static void injectAnalytics(SettingsMenuActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
