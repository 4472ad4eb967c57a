/*
 * Static setters, one per dependency, that write a presenter, a Lazy-wrapped DataImporter, an
 * ActivityCheckout, an InAppPurchase, remote config, an UpdateChecker, ad manager and analytics
 * tracker straight into fields of a MainActivity. Each overwrites its field with no null check,
 * and none depends on another, so calls may come in any order and a repeated call keeps the last
 * value.
 */
package fr.melteza.descoquins.presentation.main;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.Lazy;
import fr.melteza.descoquins.injection.AdManager;
import fr.melteza.descoquins.injection.AnalyticsTracker;
import fr.melteza.descoquins.injection.stores.DataImporter;
import fr.melteza.descoquins.model.InAppPurchase;
import fr.melteza.descoquins.presentation.custom_view.UpdateChecker;
import org.solovyev.android.checkout.ActivityCheckout;

public final class MainActivityInjector {
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    // The fields are assigned directly from this class, so each must stay non-private and visible
    // within the package.
    instance.presenter = presenter;
  }

  /**
   * This stores the Lazy wrapper itself rather than a DataImporter, so the field must have that
   * wrapper type.
   */
  public static void injectDataImporter(MainActivity instance, Lazy<DataImporter> dataImporter) {
    instance.dataImporter = dataImporter;
  }

  public static void injectCheckout(MainActivity instance, ActivityCheckout checkout) {
    instance.checkout = checkout;
  }

  public static void injectInAppPurchase(MainActivity instance, InAppPurchase inAppPurchase) {
    instance.inAppPurchase = inAppPurchase;
  }

  public static void injectRemoteConfig(MainActivity instance, FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectUpdateReminder(MainActivity instance, UpdateChecker updateReminder) {
    instance.updateReminder = updateReminder;
  }

  public static void injectAdManager(MainActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectAnalytics(MainActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
