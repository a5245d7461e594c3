package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import androidx.room.Room;

import com.elsavik.peepreader.line.R;
import com.elsavik.peepreader.line.RevenueCatClient;
import com.elsavik.peepreader.line.infra.db.PeepReaderDatabase;
import com.elsavik.peepreader.line.infra.db.migration.ChatMigration;
import com.elsavik.peepreader.line.infra.db.migration.VersionedMigration;

import com.revenuecat.purchases.EntitlementVerificationMode;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import java.time.Clock;
import java.util.Collections;
import java.util.Objects;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The application's dependency container: one provider per dependency, each building its object
 * once.
 */
public final class ProviderContainer implements ComponentKey {
    public final ContextModule contextModule;

    public final Provider<Object> prefsDataSourceProvider;
    public final Provider<Object> prefsRepositoryProvider;
    public final Provider<Object> storageRepositoryProvider;
    public final Provider<Object> clockProviderProvider;
    public final Provider<Object> clockProvider;
    public final Provider<Object> databaseProvider;
    public final Provider<Object> chatDaoProvider;
    public final Provider<Object> messageDaoProvider;
    public final Provider<Object> searchHistoryDaoProvider;
    public final Provider<Object> messageDaoHolderProvider;
    public final Provider<Object> draftDaoProvider;
    public final Provider<Object> notificationPosterProvider;
    public final Provider<Object> powerManagerProvider;
    public final Provider<Object> appSettingsProvider;
    public final Provider<Object> userRepositoryProvider;
    public final Provider<Object> configServiceProvider;
    public final Provider<Object> articleRepositoryProvider;
    public final Provider<Object> chatDataStoreProvider;
    public final Provider<Object> chatRepositoryProvider;
    public final Provider<Object> configStoreProvider;
    public final Provider<Object> analyticsTrackerProvider;
    public final Provider<Object> billingManagerProvider;
    public final Provider<Object> purchasesProvider;
    public final Provider<Object> purchaseManagerProvider;
    public final Provider<Object> searchParserProvider;
    public final Provider<Object> revenueCatClientProvider;

    public ProviderContainer(ContextModule contextModule) {
        this.contextModule = contextModule;
        Context ctx = contextModule.context;
        prefsDataSourceProvider = DoubleCheck.provider((Provider<Object>) () -> new PrefsDataSource(ctx));
        prefsRepositoryProvider = DoubleCheck.provider((Provider<Object>) () ->
            new PrefsRepository((PrefsDataSource) prefsDataSourceProvider.get()));
        storageRepositoryProvider = DoubleCheck.provider((Provider<Object>) () ->
            new StorageRepository((PrefsDataSource) prefsDataSourceProvider.get()));
        clockProviderProvider = DoubleCheck.provider((Provider<Object>) ClockProvider::new);
        clockProvider = DoubleCheck.provider((Provider<Object>) Clock::systemUTC);
        databaseProvider = DoubleCheck.provider((Provider<Object>) () -> {
            Application app = ApplicationResolver.resolve(ctx);
            return Room.databaseBuilder(app, PeepReaderDatabase.class, "peep_reader.db")
                .addMigrations(
                    new ChatMigration(app, (byte) 0),
                    new ChatMigration(app, (byte) 1),
                    new ChatMigration(app, (byte) 2),
                    new ChatMigration(app, (byte) 3),
                    new ChatMigration(app, (byte) 4),
                    new ChatMigration(app, (byte) 5),
                    new VersionedMigration(7, 8, (byte) 0),
                    new VersionedMigration(8, 9, (byte) 1))
                .build();
        });
        chatDaoProvider = DoubleCheck.provider((Provider<Object>) () -> db().chatDao());
        messageDaoProvider = DoubleCheck.provider((Provider<Object>) () -> db().messageDao());
        searchHistoryDaoProvider = DoubleCheck.provider((Provider<Object>) () -> db().searchHistoryDao());
        messageDaoHolderProvider = DoubleCheck.provider((Provider<Object>) () -> db().peepReaderDao());
        draftDaoProvider = DoubleCheck.provider((Provider<Object>) () -> db().draftDao());
        notificationPosterProvider = DoubleCheck.provider((Provider<Object>) () -> new NotificationPoster(ctx));
        powerManagerProvider = DoubleCheck.provider((Provider<Object>) () ->
            ApplicationResolver.resolve(ctx).getSystemService(PowerManager.class));
        appSettingsProvider = DoubleCheck.provider((Provider<Object>) () ->
            new AppSettings(ApplicationResolver.resolve(ctx)));
        userRepositoryProvider = DoubleCheck.provider((Provider<Object>) () -> new UserRepository(ctx,
            (PrefsRepository) prefsRepositoryProvider.get(), (StorageRepository) storageRepositoryProvider.get(),
            (AppSettings) appSettingsProvider.get(), new RepositoryConfig((byte) 25)));
        configServiceProvider = DoubleCheck.provider((Provider<Object>) () -> Objects.requireNonNull(
            ((ConfigServiceProvider) AppRegistry.getInstance().get(ConfigServiceProvider.class)).configService()));
        articleRepositoryProvider = DoubleCheck.provider((Provider<Object>) () -> new ArticleRepository(
            (ConfigService) configServiceProvider.get(), (UserRepository) userRepositoryProvider.get()));
        chatDataStoreProvider = DoubleCheck.provider((Provider<Object>) () -> PreferenceDataStoreFactory.INSTANCE.create(
            null, Collections.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))),
            () -> PreferenceDataStoreFile.preferencesDataStoreFile(ApplicationResolver.resolve(ctx), "chat")));
        chatRepositoryProvider = DoubleCheck.provider((Provider<Object>) () -> new ChatRepository(
            (DataStore<Preferences>) chatDataStoreProvider.get(), (ArticleRepository) articleRepositoryProvider.get(),
            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)))));
        configStoreProvider = DoubleCheck.provider((Provider<Object>) () -> new ConfigStore(Runnable::run));
        analyticsTrackerProvider = DoubleCheck.provider((Provider<Object>) () -> new AnalyticsTracker(
            ApplicationResolver.resolve(ctx), (ClockProvider) clockProviderProvider.get()));
        billingManagerProvider = DoubleCheck.provider((Provider<Object>) () -> new BillingManager(
            (ConfigStore) configStoreProvider.get(), (AnalyticsTracker) analyticsTrackerProvider.get()));
        purchasesProvider = DoubleCheck.provider((Provider<Object>) this::configurePurchases);
        purchaseManagerProvider = DoubleCheck.provider((Provider<Object>) () -> new PurchaseManager(
            (PrefsRepository) prefsRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get(),
            (ChatRepository) chatRepositoryProvider.get(),
            DoubleCheck.lazy((Provider<Purchases>) (Provider<?>) purchasesProvider), Dispatchers.getIO()));
        searchParserProvider = DoubleCheck.provider((Provider<Object>) SearchParser::new);
        revenueCatClientProvider = DoubleCheck.provider((Provider<Object>) () ->
            new RevenueCatClient((PurchaseManager) purchaseManagerProvider.get()));
    }

    /** Configures RevenueCat with the app's public key, timing it as a startup step. */
    private Purchases configurePurchases() {
        Context ctx = contextModule.context;
        BillingManager billing = (BillingManager) billingManagerProvider.get();
        long start = SystemClock.elapsedRealtime();
        Purchases.Companion.setLogLevel(LogLevel.INFO);
        PurchasesConfiguration config = new PurchasesConfiguration.Builder(ctx, ctx.getString(R.string.revenue_cat__public_api_key))
            .entitlementVerificationMode(EntitlementVerificationMode.INFORMATIONAL)
            .showInAppMessagesAutomatically(false)
            .build();
        Purchases purchases = Purchases.Companion.configure(config);
        billing.recordDuration(StartupStep.RevenueCatConfiguration, SystemClock.elapsedRealtime() - start);
        return purchases;
    }

    private PeepReaderDatabase db() {
        return (PeepReaderDatabase) databaseProvider.get();
    }
}
