package fr.melteza.descoquins.di;

import android.content.Context;

/**
 * Each get() asks the module for a billing instance again; nothing is held here between calls.
 */
public final class BillingFactory implements d.a.b_2<org.solovyev.android.checkout.n> {
  private final BillingModule module;

  private final f.a.a_2<Context> contextProvider;

  private final f.a.a_2<org.solovyev.android.checkout.n.b_2> billingConfigProvider;

  public BillingFactory(BillingModule module, f.a.a_2<Context> contextProvider,
      f.a.a_2<org.solovyev.android.checkout.n.b_2> billingConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.billingConfigProvider = billingConfigProvider;
  }

  @Override
  public org.solovyev.android.checkout.n get() {
    // Java evaluates arguments left to right, so contextProvider is resolved before
    // billingConfigProvider.
    org.solovyev.android.checkout.n billing = module.createBilling(contextProvider.get(), billingConfigProvider.get());
    d.a.c_2.a(billing, "Cannot return null from a non-@Nullable @Provides method");
    return billing;
  }

  public static BillingFactory create(BillingModule module,
      f.a.a_2<Context> contextProvider, f.a.a_2<org.solovyev.android.checkout.n.b_2> billingConfigProvider) {
    return new BillingFactory(module, contextProvider, billingConfigProvider);
  }
}
