package fr.melteza.descoquins.di;

/**
 * Every get() builds a new checkout from the module, taking a billing instance from
 * billingProvider first. Whether that billing is shared depends on how the provider is bound.
 */
public final class CheckoutFactory implements d.a.b_2<org.solovyev.android.checkout.b_2> {
  private final ActivityModule module;

  private final f.a.a_2<org.solovyev.android.checkout.n> billingProvider;

  public CheckoutFactory(ActivityModule module, f.a.a_2<org.solovyev.android.checkout.n> billingProvider) {
    this.module = module;
    this.billingProvider = billingProvider;
  }

  @Override
  public org.solovyev.android.checkout.b_2 get() {
    org.solovyev.android.checkout.b_2 checkout = module.createCheckout(billingProvider.get());
    d.a.c_2.a(checkout, "Cannot return null from a non-@Nullable @Provides method");
    return checkout;
  }

  public static CheckoutFactory create(ActivityModule module, f.a.a_2<org.solovyev.android.checkout.n> billingProvider) {
    return new CheckoutFactory(module, billingProvider);
  }

  /** Proxies {@link ActivityModule#createCheckout(org.solovyev.android.checkout.n)}. */
  public static org.solovyev.android.checkout.b_2 proxyCreateCheckout(ActivityModule instance, org.solovyev.android.checkout.n billing) {
    // Takes billing directly, so callers skip billingProvider and must supply it themselves.
    org.solovyev.android.checkout.b_2 checkout = instance.createCheckout(billing);
    d.a.c_2.a(checkout, "Cannot return null from a non-@Nullable @Provides method");
    return checkout;
  }
}
