/*
 * Turns a Billing into an ActivityCheckout through ActivityModule.createCheckout. get() pulls the
 * Billing from its provider, while the static provideCheckout takes one directly, and both paths
 * reject a null checkout with NullPointerException.
 */
package fr.melteza.descoquins.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;

public final class CheckoutFactory implements Factory<ActivityCheckout> {
  private final ActivityModule module;

  private final Provider<Billing> billingProvider;

  public CheckoutFactory(ActivityModule module, Provider<Billing> billingProvider) {
    this.module = module;
    this.billingProvider = billingProvider;
  }

  @Override
  public ActivityCheckout get() {
    // The Billing is fetched from the provider on every get(), so that provider's scoping decides
    // whether successive checkouts share one Billing.
    ActivityCheckout checkout = module.createCheckout(billingProvider.get());
    Preconditions.checkNotNull(checkout, "Cannot return null from a non-@Nullable @Provides method");
    return checkout;
  }

  public static CheckoutFactory create(ActivityModule module, Provider<Billing> billingProvider) {
    return new CheckoutFactory(module, billingProvider);
  }

  /** Proxies {@link ActivityModule#createCheckout(org.solovyev.android.checkout.Billing)}. */
  public static ActivityCheckout provideCheckout(ActivityModule instance, Billing billing) {
    // Same null check as get(), for callers that already hold a Billing.
    ActivityCheckout checkout = instance.createCheckout(billing);
    Preconditions.checkNotNull(checkout, "Cannot return null from a non-@Nullable @Provides method");
    return checkout;
  }
}
