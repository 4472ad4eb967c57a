package fr.melteza.descoquins.di;

import android.content.Context;

/**
 * Each get() asks the module for a billing instance again; nothing is held here between calls.
 */
public final class BillingFactory implements dagger.internal.Factory<org.solovyev.android.checkout.Billing> {
  private final BillingModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<org.solovyev.android.checkout.Billing.Configuration> billingConfigProvider;

  public BillingFactory(BillingModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<org.solovyev.android.checkout.Billing.Configuration> billingConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.billingConfigProvider = billingConfigProvider;
  }

  @Override
  public org.solovyev.android.checkout.Billing get() {
    // Java evaluates arguments left to right, so contextProvider is resolved before
    // billingConfigProvider.
    org.solovyev.android.checkout.Billing billing = module.createBilling(contextProvider.get(), billingConfigProvider.get());
    dagger.internal.Preconditions.checkNotNull(billing, "Cannot return null from a non-@Nullable @Provides method");
    return billing;
  }

  public static BillingFactory create(BillingModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<org.solovyev.android.checkout.Billing.Configuration> billingConfigProvider) {
    return new BillingFactory(module, contextProvider, billingConfigProvider);
  }
}
