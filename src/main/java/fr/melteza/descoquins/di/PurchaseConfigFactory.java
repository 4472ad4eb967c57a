/*
 * Supplies the Billing.Configuration that BillingFactory consumes, taken from
 * BillingModule.createBillingConfig and checked for null.
 */
package fr.melteza.descoquins.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.solovyev.android.checkout.Billing;

public final class PurchaseConfigFactory implements Factory<Billing.Configuration> {
  private final BillingModule module;

  public PurchaseConfigFactory(BillingModule module) {
    this.module = module;
  }

  @Override
  public Billing.Configuration get() {
    // Takes no inputs, so the module alone decides the configuration; it is called again on each
    // get().
    Billing.Configuration config = module.createBillingConfig();
    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  public static PurchaseConfigFactory create(BillingModule module) {
    return new PurchaseConfigFactory(module);
  }
}
