package fr.melteza.descoquins.di;

/**
 * Builds the config from BillingModule with no inputs. It is the same type BillingFactory takes
 * through billingConfigProvider.
 */
public final class PurchaseConfigFactory implements dagger.internal.Factory<org.solovyev.android.checkout.Billing.Configuration> {
  private final BillingModule module;

  public PurchaseConfigFactory(BillingModule module) {
    this.module = module;
  }

  @Override
  public org.solovyev.android.checkout.Billing.Configuration get() {
    org.solovyev.android.checkout.Billing.Configuration config = module.createBillingConfig();
    dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  public static PurchaseConfigFactory create(BillingModule module) {
    return new PurchaseConfigFactory(module);
  }
}
