package fr.melteza.descoquins.di;

/**
 * Every get() builds a new checkout from the module, taking a billing instance from
 * billingProvider first. Whether that billing is shared depends on how the provider is bound.
 */
public final class CheckoutFactory implements dagger.internal.Factory<org.solovyev.android.checkout.ActivityCheckout> {
  private final ActivityModule module;

  private final javax.inject.Provider<org.solovyev.android.checkout.Billing> billingProvider;

  public CheckoutFactory(ActivityModule module, javax.inject.Provider<org.solovyev.android.checkout.Billing> billingProvider) {
    this.module = module;
    this.billingProvider = billingProvider;
  }

  @Override
  public org.solovyev.android.checkout.ActivityCheckout get() {
    org.solovyev.android.checkout.ActivityCheckout checkout = module.createCheckout(billingProvider.get());
    dagger.internal.Preconditions.checkNotNull(checkout, "Cannot return null from a non-@Nullable @Provides method");
    return checkout;
  }

  public static CheckoutFactory create(ActivityModule module, javax.inject.Provider<org.solovyev.android.checkout.Billing> billingProvider) {
    return new CheckoutFactory(module, billingProvider);
  }

  /** Proxies {@link ActivityModule#createCheckout(org.solovyev.android.checkout.Billing)}. */
  public static org.solovyev.android.checkout.ActivityCheckout provideCheckout(ActivityModule instance, org.solovyev.android.checkout.Billing billing) {
    // Takes billing directly, so callers skip billingProvider and must supply it themselves.
    org.solovyev.android.checkout.ActivityCheckout checkout = instance.createCheckout(billing);
    dagger.internal.Preconditions.checkNotNull(checkout, "Cannot return null from a non-@Nullable @Provides method");
    return checkout;
  }
}
