/*
 * Builds and wires the app's object graph on three levels. The application component keeps
 * memoized providers for storage, billing, in-app purchase and a counter. An activity component,
 * built per ActivityModule, adds helpers bound to that activity, and a settings component nested
 * inside it injects the settings fragments. The inner components read the outer fields directly,
 * so every activity shares one database, one Billing and one InAppPurchase, while presenters,
 * preference stores and trackers are made fresh on each injection. A Builder must be given a
 * ServicesModule before build(), and initialize() then creates the providers in dependency order.
 */
package fr.melteza.descoquins.injection.component;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.melteza.descoquins.di.ActivityFactory;
import fr.melteza.descoquins.di.ActivityModule;
import fr.melteza.descoquins.di.AppCompatActivityFactory;
import fr.melteza.descoquins.di.AppContextFactory;
import fr.melteza.descoquins.di.BillingFactory;
import fr.melteza.descoquins.di.BillingModule;
import fr.melteza.descoquins.di.CheckoutFactory;
import fr.melteza.descoquins.di.ContextFactory;
import fr.melteza.descoquins.di.DatabaseFactory;
import fr.melteza.descoquins.di.DatabaseModule;
import fr.melteza.descoquins.di.FirebaseAnalyticsFactory;
import fr.melteza.descoquins.di.FragmentModule;
import fr.melteza.descoquins.di.PurchaseConfigFactory;
import fr.melteza.descoquins.di.RemoteConfigFactory;
import fr.melteza.descoquins.di.ServicesModule;
import fr.melteza.descoquins.di.SharedPreferencesFactory;
import fr.melteza.descoquins.di.SQLiteHelperFactory;
import fr.melteza.descoquins.di.SqlBriteFactory;
import fr.melteza.descoquins.injection.AdManager;
import fr.melteza.descoquins.injection.AnalyticsTracker;
import fr.melteza.descoquins.injection.providers.AppPreferences;
import fr.melteza.descoquins.injection.providers.Counter;
import fr.melteza.descoquins.injection.providers.CounterFactory;
import fr.melteza.descoquins.injection.providers.GameRepository;
import fr.melteza.descoquins.injection.providers.GameRepositoryFactory;
import fr.melteza.descoquins.injection.providers.PreferencesStoreFactory;
import fr.melteza.descoquins.injection.stores.DataImporterFactory;
import fr.melteza.descoquins.injection.stores.MailHelperFactory;
import fr.melteza.descoquins.model.InAppPurchase;
import fr.melteza.descoquins.model.InAppPurchase_Factory;
import fr.melteza.descoquins.presentation.background_preview.BackgroundPreviewActivity;
import fr.melteza.descoquins.presentation.background_preview.BackgroundPreviewActivityInjector;
import fr.melteza.descoquins.presentation.background_preview.BackgroundPreviewPresenter;
import fr.melteza.descoquins.presentation.custom_view.StopWatch;
import fr.melteza.descoquins.presentation.custom_view.StopWatchInjector;
import fr.melteza.descoquins.presentation.custom_view.UpdateChecker;
import fr.melteza.descoquins.presentation.game.GameActivity;
import fr.melteza.descoquins.presentation.game.GameActivityInjector;
import fr.melteza.descoquins.presentation.game.GamePresenter;
import fr.melteza.descoquins.presentation.main.MainActivity;
import fr.melteza.descoquins.presentation.main.MainActivityInjector;
import fr.melteza.descoquins.presentation.main.MainPresenter;
import fr.melteza.descoquins.presentation.main.PasswordDialog;
import fr.melteza.descoquins.presentation.main.PasswordDialogInjector;
import fr.melteza.descoquins.presentation.players.PlayersActivity;
import fr.melteza.descoquins.presentation.players.PlayersActivityInjector;
import fr.melteza.descoquins.presentation.players.PlayersPresenter;
import fr.melteza.descoquins.presentation.settings.SettingsActivity;
import fr.melteza.descoquins.presentation.settings.SettingsMenuActivity;
import fr.melteza.descoquins.presentation.settings.SettingsMenuActivityInjector;
import fr.melteza.descoquins.presentation.settings.StopwatchSettingsFragment;
import fr.melteza.descoquins.presentation.settings.StopwatchSettingsFragmentInjector;
import fr.melteza.descoquins.presentation.settings_background.SettingsBackgroundActivity;
import fr.melteza.descoquins.presentation.settings_background.SettingsBackgroundActivityInjector;
import fr.melteza.descoquins.presentation.settings_background.SettingsBackgroundPresenter;
import fr.melteza.descoquins.presentation.settings_background.recyclerview.BackgroundAdapter;
import fr.melteza.descoquins.presentation.settings_dices.dice_items.DiceItemsFragment;
import fr.melteza.descoquins.presentation.settings_dices.dice_items.DiceItemsPresenter;
import fr.melteza.descoquins.presentation.settings_dices.dice_items.SettingsDicesInjector;
import fr.melteza.descoquins.presentation.settings_dices.items.ItemAdapter;
import fr.melteza.descoquins.presentation.settings_other.OtherSettingsFragment;
import fr.melteza.descoquins.presentation.settings_other.PasswordChooserDialog;
import fr.melteza.descoquins.presentation.settings_other.SettingsOtherInjector;

import javax.inject.Provider;
import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;

/**
 * The DoubleCheck-wrapped providers below create their value on the first get() and then return
 * that same instance for as long as this component lives.
 */
public final class AppComponentImpl implements ApplicationComponent {
    private Provider<SqlBrite> sqlBriteProvider;
    /**
     * These factories have no DoubleCheck wrapper. They serve as inputs to the memoized providers
     * and to the activity component's factories.
     */
    private AppContextFactory appContextFactory;
    private SharedPreferencesFactory sharedPreferencesFactory;
    private PreferencesStoreFactory preferencesStoreFactory;
    /**
     * Kept so the helper methods can call the static provide methods directly. Each such call
     * yields a value that nothing in this component caches.
     */
    private ServicesModule appModule;
    private Provider<SQLiteOpenHelper> databaseHelperProvider;
    private Provider<BriteDatabase> databaseProvider;
    private Provider<Billing.Configuration> billingConfigProvider;
    private Provider<Billing> billingProvider;
    private Provider<InAppPurchase> inAppPurchaseProvider;
    private Provider<Counter> counterProvider;

    /**
     * This constructor is reachable only through Builder.build(). That method guarantees appModule
     * is non-null and that both other modules are set before initialize() reads them.
     */
    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Asks ServicesModule for a FirebaseAnalytics on each call, with the app context. No instance
     * is kept here, so every tracker triggers its own lookup.
     */
    private FirebaseAnalytics createAnalytics() {
        return FirebaseAnalyticsFactory.provideFirebaseAnalytics(appModule, AppContextFactory.provideContext(appModule));
    }

    /**
     * Builds a new AppPreferences on every call instead of using the preferencesStoreFactory
     * field. Two injections in one pass therefore receive distinct instances.
     */
    private AppPreferences createPreferencesStore() {
        return new AppPreferences(getSharedPreferences(), AppContextFactory.provideContext(appModule));
    }

    /**
     * Resolves SharedPreferences through the module on every call, without going through
     * sharedPreferencesFactory. The settings fragments receive this value next to an
     * AppPreferences built over a separate call.
     */
    private SharedPreferences getSharedPreferences() {
        return SharedPreferencesFactory.provideSharedPreferences(appModule, AppContextFactory.provideContext(appModule));
    }

    /**
     * Each create() call receives fields that earlier lines already filled. Reading a field before
     * its assignment would pass null, which would only fail later, inside a get().
     */
    private void initialize(final Builder builder) {
        // Must precede databaseProvider, which takes this provider as input.
        this.sqlBriteProvider = DoubleCheck.provider(SqlBriteFactory.create(builder.databaseModule));
        // The helper methods read this field. Construction calls none of them, so setting it at
        // this point is early enough.
        this.appModule = builder.appModule;
        this.appContextFactory = AppContextFactory.create(builder.appModule);
        // Needs appContextFactory, so it has to come after it.
        this.sharedPreferencesFactory = SharedPreferencesFactory.create(builder.appModule, appContextFactory);
        // Needs both sharedPreferencesFactory and appContextFactory from the two lines above.
        this.preferencesStoreFactory = PreferencesStoreFactory.create(sharedPreferencesFactory, appContextFactory);
        // Needs preferencesStoreFactory, and is then itself an input to databaseProvider.
        this.databaseHelperProvider = DoubleCheck.provider(SQLiteHelperFactory.create(builder.databaseModule, appContextFactory, preferencesStoreFactory));
        // Last of the storage chain: it consumes sqlBriteProvider and databaseHelperProvider.
        this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(builder.databaseModule, sqlBriteProvider, databaseHelperProvider));
        // The configuration is memoized on its own, so billingProvider and any other reader see
        // one Billing.Configuration object.
        this.billingConfigProvider = DoubleCheck.provider(PurchaseConfigFactory.create(builder.billingModule));
        // Billing depends on the app context and the memoized configuration. The whole app shares
        // this one Billing, and every activity's checkout is built around it.
        this.billingProvider = DoubleCheck.provider(BillingFactory.create(builder.billingModule, appContextFactory, billingConfigProvider));
        // There is one InAppPurchase per component. Every presenter, AdManager and activity that
        // asks for it receives the same object.
        this.inAppPurchaseProvider = DoubleCheck.provider(InAppPurchase_Factory.create());
        // CounterFactory.get() makes a new Counter on each call, so this DoubleCheck wrapper is
        // what gives every AdManager the same Counter.
        this.counterProvider = DoubleCheck.provider(CounterFactory.getInstance());
    }

    /**
     * The dialog receives its own AppPreferences, built fresh for this injection.
     */
    private PasswordDialog injectPasswordDialog(PasswordDialog input) {
        PasswordDialogInjector.injectPrefs(input, createPreferencesStore());
        return input;
    }

    @Override
    public void inject(PasswordDialog input) {
        injectPasswordDialog(input);
    }

    @Override
    public ActivityComponent createActivityComponent(ActivityModule activityModule) {
        // Nothing is cached here. Two calls produce two separate activity components, each with
        // its own factories, but both still use the app-wide providers.
        return new ActivityComponentImpl(activityModule);
    }

    /**
     * Being a non-static inner class, it reaches databaseProvider, billingProvider and
     * inAppPurchaseProvider of the enclosing component. The app-scoped instances therefore stay
     * shared across all activity components.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
        private ActivityModule activityModule;
        /**
         * None of these per-activity factories is memoized. Each get() yields a new object, and
         * only the DoubleCheck.lazy wrappers made during injection cache a value.
         */
        private GameRepositoryFactory gameRepositoryFactory;
        private DataImporterFactory dataImporterFactory;
        private ContextFactory contextFactory;
        private MailHelperFactory mailHelperFactory;
        private CheckoutFactory checkoutFactory;

        /**
         * A null module makes initialize() throw a NullPointerException, and the activity
         * component is never usable.
         */
        private ActivityComponentImpl(ActivityModule activityModule) {
            initialize(activityModule);
        }

        /**
         * Builds a new ActivityCheckout on every call around the shared Billing. Each injection
         * that asks for a checkout gets its own.
         */
        private ActivityCheckout getCheckout() {
            return CheckoutFactory.provideCheckout(activityModule, billingProvider.get());
        }

        /**
         * Each call assembles a separate tracker from a context lookup, a fresh FirebaseAnalytics
         * lookup and a fresh AppPreferences. No two injected targets share a tracker.
         */
        private AnalyticsTracker getAnalyticsTracker() {
            return new AnalyticsTracker(AppContextFactory.provideContext(appModule), createAnalytics(), createPreferencesStore());
        }

        private GameRepository getGameRepository() {
            // A new GameRepository per call, wrapping the outer databaseProvider's value.
            return new GameRepository(AppComponentImpl.this.databaseProvider.get());
        }

        /**
         * The first two factories use only outer fields, so they come before the null check. The
         * factories after the check are built from the checked module.
         */
        private void initialize(final ActivityModule activityModule) {
            // Set before dataImporterFactory, which takes gameRepositoryFactory as its repository provider.
            this.gameRepositoryFactory = GameRepositoryFactory.create(AppComponentImpl.this.databaseProvider);
            this.dataImporterFactory = DataImporterFactory.create(AppComponentImpl.this.appContextFactory, gameRepositoryFactory);
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            this.contextFactory = ContextFactory.create(this.activityModule);
            this.mailHelperFactory = MailHelperFactory.create(contextFactory);
            // Holds the outer billingProvider itself, so checkouts obtained lazily through this
            // factory run on the app-wide Billing.
            this.checkoutFactory = CheckoutFactory.create(this.activityModule, billingProvider);
        }

        @Override
        public void inject(MainActivity input) {
            injectMainActivity(input);
        }

        /**
         * Supplies eight dependencies. The presenter, checkout, update checker, ad manager and
         * tracker are built right away. The data importer sits behind DoubleCheck.lazy, so it and
         * its GameRepository are created only on the first get() and then reused by this activity.
         */
        private MainActivity injectMainActivity(MainActivity input) {
            MainActivityInjector.injectPresenter(input, getMainPresenter());
            MainActivityInjector.injectDataImporter(input, DoubleCheck.lazy(dataImporterFactory));
            MainActivityInjector.injectCheckout(input, getCheckout());
            MainActivityInjector.injectInAppPurchase(input, inAppPurchaseProvider.get());
            // The remote config comes straight from ServicesModule with no caching here.
            // getAdManager() asks for it again during this same injection.
            MainActivityInjector.injectRemoteConfig(input, RemoteConfigFactory.provideRemoteConfig(AppComponentImpl.this.appModule));
            MainActivityInjector.injectUpdateReminder(input, getUpdateChecker());
            MainActivityInjector.injectAdManager(input, getAdManager());
            MainActivityInjector.injectAnalytics(input, getAnalyticsTracker());
            return input;
        }

        /**
         * The presenter gets its own GameRepository wrapper and its own AppPreferences, so two
         * MainActivity injections never share a presenter.
         */
        private MainPresenter getMainPresenter() {
            return new MainPresenter(getGameRepository(), createPreferencesStore());
        }

        /**
         * Combines app-wide singletons (InAppPurchase, Counter) with objects made per call
         * (context, activity, AppPreferences, remote config). MainActivity and GameActivity each
         * get a separate AdManager that holds the same Counter.
         */
        private AdManager getAdManager() {
            return new AdManager(
                    AppContextFactory.provideContext(appModule),
                    ActivityFactory.provideActivity(activityModule),
                    createPreferencesStore(),
                    RemoteConfigFactory.provideRemoteConfig(AppComponentImpl.this.appModule),
                    inAppPurchaseProvider.get(),
                    counterProvider.get());
        }

        private UpdateChecker getUpdateChecker() {
            // The ActivityModule must be able to supply an AppCompatActivity, and the checker is
            // built around that activity.
            return new UpdateChecker(AppCompatActivityFactory.provideAppCompatActivity(activityModule));
        }

        @Override
        public void inject(SettingsMenuActivity input) {
            injectSettingsMenuActivity(input);
        }

        /**
         * All three helpers are Lazy, so nothing is built until the activity calls get(). Each
         * Lazy then keeps its value. The in-app purchase Lazy wraps the app-scoped provider, so it
         * still yields the shared instance.
         */
        private SettingsMenuActivity injectSettingsMenuActivity(SettingsMenuActivity input) {
            SettingsMenuActivityInjector.injectMailHelper(input, DoubleCheck.lazy(mailHelperFactory));
            SettingsMenuActivityInjector.injectCheckoutHelper(input, DoubleCheck.lazy(checkoutFactory));
            SettingsMenuActivityInjector.injectInAppPurchaseHelper(input, DoubleCheck.lazy(AppComponentImpl.this.inAppPurchaseProvider));
            SettingsMenuActivityInjector.injectAnalytics(input, getAnalyticsTracker());
            return input;
        }

        @Override
        public void inject(SettingsActivity input) { }

        @Override
        public void inject(SettingsBackgroundActivity input) {
            injectSettingsBackgroundActivity(input);
        }

        @Override
        public void inject(PlayersActivity input) {
            injectPlayersActivity(input);
        }

        @Override
        public void inject(GameActivity input) {
            injectGameActivity(input);
        }

        @Override
        public void inject(BackgroundPreviewActivity input) {
            injectBackgroundPreviewActivity(input);
        }

        @Override
        public void inject(StopWatch input) {
            injectStopWatch(input);
        }

        @Override
        public SettingsComponent createSettingsComponent(FragmentModule fragmentModule) {
            // The settings component is nested in this activity component. Its injections resolve
            // against this activity's module and the app-wide providers.
            return new FragmentComponentImpl(fragmentModule);
        }

        private SettingsBackgroundActivity injectSettingsBackgroundActivity(SettingsBackgroundActivity input) {
            SettingsBackgroundActivityInjector.injectBackgroundPresenter(input, getSettingsBackgroundPresenter());
            // The adapter takes no arguments and is created new for each injection.
            SettingsBackgroundActivityInjector.injectBackgroundAdapter(input, new BackgroundAdapter());
            SettingsBackgroundActivityInjector.injectAnalytics(input, getAnalyticsTracker());
            return input;
        }

        private SettingsBackgroundPresenter getSettingsBackgroundPresenter() {
            // Pairs a fresh AppPreferences with the app-wide InAppPurchase.
            return new SettingsBackgroundPresenter(createPreferencesStore(), AppComponentImpl.this.inAppPurchaseProvider.get());
        }

        private PlayersActivity injectPlayersActivity(PlayersActivity input) {
            PlayersActivityInjector.injectPlayersPresenter(input, getPlayersPresenter());
            PlayersActivityInjector.injectAnalytics(input, getAnalyticsTracker());
            return input;
        }

        private PlayersPresenter getPlayersPresenter() {
            return new PlayersPresenter(getGameRepository(), createPreferencesStore());
        }

        /**
         * Like MainActivity, this activity gets its own AdManager, presenter and tracker, all of
         * them built during this call.
         */
        private GameActivity injectGameActivity(GameActivity input) {
            GameActivityInjector.injectPresenter(input, getGamePresenter());
            GameActivityInjector.injectAnalytics(input, getAnalyticsTracker());
            GameActivityInjector.injectAdManager(input, getAdManager());
            return input;
        }

        private GamePresenter getGamePresenter() {
            // The argument order differs from MainPresenter: preferences first, then the
            // repository, then the shared InAppPurchase.
            return new GamePresenter(createPreferencesStore(), getGameRepository(), inAppPurchaseProvider.get());
        }

        private BackgroundPreviewActivity injectBackgroundPreviewActivity(BackgroundPreviewActivity input) {
            BackgroundPreviewActivityInjector.injectPresenter(input, getBackgroundPreviewPresenter());
            BackgroundPreviewActivityInjector.injectAnalytics(input, getAnalyticsTracker());
            return input;
        }

        private BackgroundPreviewPresenter getBackgroundPreviewPresenter() {
            // The preview presenter gets a fresh checkout over the same app-wide Billing that
            // MainActivity's checkout uses.
            return new BackgroundPreviewPresenter(createPreferencesStore(), inAppPurchaseProvider.get(), getCheckout());
        }

        private StopWatch injectStopWatch(StopWatch input) {
            // The StopWatch view receives its own AppPreferences from the outer component's
            // helper.
            StopWatchInjector.injectPrefs(input, AppComponentImpl.this.createPreferencesStore());
            return input;
        }

        /**
         * As an inner class of the activity component, it can use activityModule and that
         * component's helpers as well as the app component's. Fragments therefore share the
         * app-wide database and InAppPurchase.
         */
        private final class FragmentComponentImpl implements SettingsComponent {
            private FragmentComponentImpl(FragmentModule fragmentModule) { }

            @Override
            public void inject(DiceItemsFragment input) {
                injectDiceItemsFragment(input);
            }

            @Override
            public void inject(StopwatchSettingsFragment input) {
                injectStopwatchSettingsFragment(input);
            }

            @Override
            public void inject(OtherSettingsFragment input) {
                injectOtherSettingsFragment(input);
            }

            private DiceItemsFragment injectDiceItemsFragment(DiceItemsFragment input) {
                SettingsDicesInjector.injectDicesPresenter(input, getDiceItemsPresenter());
                SettingsDicesInjector.injectDicesAdapter(input, new ItemAdapter());
                SettingsDicesInjector.injectAnalytics(input, getAnalyticsTracker());
                return input;
            }

            private DiceItemsPresenter getDiceItemsPresenter() {
                // The presenter receives its own GameRepository and a tracker separate from the
                // one injectDiceItemsFragment gives the fragment itself.
                return new DiceItemsPresenter(getGameRepository(), getAnalyticsTracker());
            }

            private StopwatchSettingsFragment injectStopwatchSettingsFragment(StopwatchSettingsFragment input) {
                // The fragment gets both the raw SharedPreferences and, on the next line, an
                // AppPreferences built over a separately fetched SharedPreferences.
                StopwatchSettingsFragmentInjector.injectSharedPrefs(input, getSharedPreferences());
                StopwatchSettingsFragmentInjector.injectPrefs(input, createPreferencesStore());
                StopwatchSettingsFragmentInjector.injectAnalytics(input, getAnalyticsTracker());
                return input;
            }

            private OtherSettingsFragment injectOtherSettingsFragment(OtherSettingsFragment input) {
                SettingsOtherInjector.injectSharedPrefs(input, getSharedPreferences());
                SettingsOtherInjector.injectPrefs(input, createPreferencesStore());
                SettingsOtherInjector.injectPasswordChooserDialog(input, getPasswordChooserDialog());
                SettingsOtherInjector.injectAnalytics(input, getAnalyticsTracker());
                return input;
            }

            private PasswordChooserDialog getPasswordChooserDialog() {
                // Uses the context from the ActivityModule rather than the app-level one.
                return new PasswordChooserDialog(ContextFactory.provideContext(activityModule), createPreferencesStore());
            }
        }
    }

    /**
     * Only appModule has a setter here. build() fills databaseModule and billingModule with
     * default instances.
     */
    public static final class Builder {
        private ServicesModule appModule;
        private DatabaseModule databaseModule;
        private BillingModule billingModule;

        private Builder() { }

        public Builder appModule(final ServicesModule appModule) {
            // Null is rejected here with a NullPointerException, so build() can only find
            // appModule null if this method was never called.
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        public ApplicationComponent build() {
            // Fails fast with an IllegalStateException that names ServicesModule. Otherwise the
            // null modules are replaced by defaults, and the constructor runs initialize()
            // immediately.
            if (appModule == null) {
                throw new IllegalStateException(ServicesModule.class.getCanonicalName() + " must be set");
            }
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            if (billingModule == null) {
                this.billingModule = new BillingModule();
            }
            return new AppComponentImpl(this);
        }
    }
}
