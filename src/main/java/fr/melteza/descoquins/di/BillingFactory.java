/*
 * Builds a checkout-library Billing by passing a Context and a Billing.Configuration, both drawn
 * from providers, to BillingModule.createBilling, and refuses a null result. create(...) is only a
 * shortcut for the constructor.
 */
package fr.melteza.descoquins.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.solovyev.android.checkout.Billing;

public final class BillingFactory implements Factory<Billing> {
  private final BillingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Billing.Configuration> billingConfigProvider;

  public BillingFactory(BillingModule module, Provider<Context> contextProvider,
      Provider<Billing.Configuration> billingConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.billingConfigProvider = billingConfigProvider;
  }

  @Override
  public Billing get() {
    // contextProvider is resolved before billingConfigProvider because Java evaluates arguments
    // left to right, and each get() draws both again and calls the module again.
    Billing billing = module.createBilling(contextProvider.get(), billingConfigProvider.get());
    Preconditions.checkNotNull(billing, "Cannot return null from a non-@Nullable @Provides method");
    return billing;
  }

  public static BillingFactory create(BillingModule module,
      Provider<Context> contextProvider, Provider<Billing.Configuration> billingConfigProvider) {
    return new BillingFactory(module, contextProvider, billingConfigProvider);
  }
}
