package fr.melteza.descoquins.di;

/**
 * Builds the config from BillingModule with no inputs. It is the same type BillingFactory takes
 * through billingConfigProvider.
 */
public final class PurchaseConfigFactory implements d.a.b_2<org.solovyev.android.checkout.n.b_2> {
  private final BillingModule module;

  public PurchaseConfigFactory(BillingModule module) {
    this.module = module;
  }

  @Override
  public org.solovyev.android.checkout.n.b_2 get() {
    org.solovyev.android.checkout.n.b_2 config = module.createBillingConfig();
    d.a.c_2.a(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  public static PurchaseConfigFactory create(BillingModule module) {
    return new PurchaseConfigFactory(module);
  }
}
