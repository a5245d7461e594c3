/*
 * Builds one of the app's dependencies on each get call, chosen by the tag fixed at construction,
 * from 0 to 82. Most cases pull their constructor arguments from the shared ProviderContainer's
 * provider fields, so the dependency graph is expressed as calls between those providers. Tags 12
 * and 32 instead fetch services from AppRegistry, and tag 38 builds the Room database. Tags 10,
 * 20, 35 and 71 create preference DataStores through the private dataStore helper. A tag with no
 * case throws AssertionError.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;

import com.elsavik.peepreader.line.R;
import com.elsavik.peepreader.line.infra.db.PeepReaderDatabase;
import com.revenuecat.purchases.EntitlementVerificationMode;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.elsavik.peepreader.line.infra.db.dao.ChatDao;
import com.elsavik.peepreader.line.infra.db.dao.DraftDao;
import com.elsavik.peepreader.line.infra.db.dao.MessageDao;
import com.elsavik.peepreader.line.infra.db.dao.PeepReaderDao;
import com.elsavik.peepreader.line.infra.db.dao.SearchHistoryDao;
import com.elsavik.peepreader.line.infra.db.migration.ChatMigration;
import com.elsavik.peepreader.line.infra.db.migration.VersionedMigration;

import java.time.Clock;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import okhttp3.OkHttpClient;

public final class ServiceProvider implements Provider<Object> {

    public final ProviderContainer container;
    public final byte tag;

    public ServiceProvider(ProviderContainer container, int tag) {
        this.container = container;
        // The cast keeps only the low 8 bits of the int, so 300 would become 44 and select that
        // case, and 128 would become -128 and fall to the default AssertionError.
        this.tag = (byte) tag;
    }

    // Builds the dependency selected by tag.
    @Override
    public final Object get() {
        // Most cases construct a new object on every call; whether the rest of the app shares one
        // instance depends on how the container wraps these providers.
        final ProviderContainer c = this.container;

        // Inside a case the provider get calls run top to bottom, so dependencies are resolved in
        // the written order, and one that throws stops the case before its constructor runs.
        switch (this.tag) {
            case 0: {
                Context ctx = c.contextModule.context;
                PrefsRepository prefs = (PrefsRepository) c.prefsRepositoryProvider.get();
                StorageRepository storage = (StorageRepository) c.storageRepositoryProvider.get();
                AppSettings settings = (AppSettings) c.appSettingsProvider.get();
                // A fresh RepositoryConfig is made on each tag 0 build instead of being fetched
                // from the container, so it is never shared with other objects.
                RepositoryConfig config = new RepositoryConfig((byte) 25);
                return new UserRepository(ctx, prefs, storage, settings, config);
            }
            case 1: {
                PrefsDataSource ds = (PrefsDataSource) c.prefsDataSourceProvider.get();
                return new PrefsRepository(ds);
            }
            case 2: {
                Context ctx = c.contextModule.context;
                // PrefsDataSource takes the module context as is, without resolving an
                // Application.
                return new PrefsDataSource(ctx);
            }
            case 3: {
                // StorageRepository reads the same prefsDataSourceProvider as PrefsRepository in
                // tag 1 and FeatureCacheRepository in tag 72.
                PrefsDataSource ds = (PrefsDataSource) c.prefsDataSourceProvider.get();
                return new StorageRepository(ds);
            }
            case 4: {
                // Unlike tag 2, which passes the module context unchanged, this runs it through
                // ApplicationResolver.resolve because AppSettings takes an Application.
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                return new AppSettings(app);
            }
            case 5: {
                // DoubleCheck.lazy defers obtaining a SyncRepository until the observer first
                // calls get on the Lazy, then hands back that same value; the double cast only
                // bridges the field's Provider<Object> type.
                Lazy<SyncRepository> sync = DoubleCheck.lazy((Provider<SyncRepository>) (Provider<?>) c.syncRepositoryProvider);
                StorageRepository storage = (StorageRepository) c.storageRepositoryProvider.get();
                HttpClientHolder http = (HttpClientHolder) c.httpClientHolderProvider.get();
                return new LockScreenLifecycleObserver(sync, storage, http);
            }
            case 6: {
                // NetworkClient needs a PurchaseManager, so building a SyncRepository can pull in
                // the purchase chain of the prefs, user and chat repositories.
                NetworkClient net = (NetworkClient) c.networkClientProvider.get();
                ApiService api = (ApiService) c.apiServiceProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new SyncRepository(net, api, dispatcher);
            }
            case 7: {
                PurchaseManager purchases = (PurchaseManager) c.purchaseManagerProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new NetworkClient(purchases, dispatcher);
            }
            case 8: {
                // The three gets run in this order, so any builds they trigger happen for prefs
                // first, then the user repository, then the chat repository.
                PrefsRepository prefs = (PrefsRepository) c.prefsRepositoryProvider.get();
                UserRepository user = (UserRepository) c.userRepositoryProvider.get();
                ChatRepository chat = (ChatRepository) c.chatRepositoryProvider.get();
                // Only the provider is handed on, never its value, so Purchases (tag 13) is not
                // configured while PurchaseManager is built. A null provider throws
                // NullPointerException.
                Provider<Object> provider = c.purchasesProvider;
                // DoubleCheck.lazy reuses the provider when it already is a Lazy.
                Lazy<Purchases> wrapped = DoubleCheck.lazy((Provider<Purchases>) (Provider<?>) Objects.requireNonNull(provider));
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new PurchaseManager(prefs, user, chat, wrapped, dispatcher);
            }
            case 9: {
                DataStore<Preferences> dataStore = (DataStore<Preferences>) c.chatDataStoreProvider.get();
                ArticleRepository articles = (ArticleRepository) c.articleRepositoryProvider.get();
                // Each ChatRepository receives its own IO scope backed by a SupervisorJob, so one
                // failing child coroutine does not cancel the scope or its siblings; nothing here
                // ever cancels this scope.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
                return new ChatRepository(dataStore, articles, scope);
            }
            case 10: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                // Tags 10, 20, 35 and 71 differ only in the file name. Keep the rest of the
                // four builds in step when changing one.
                return dataStore(app, "chat");
            }
            case 11: {
                // ConfigService is the type tag 12 returns from an AppRegistry lookup rather than
                // from other container providers.
                ConfigService config = (ConfigService) c.configServiceProvider.get();
                UserRepository user = (UserRepository) c.userRepositoryProvider.get();
                return new ArticleRepository(config, user);
            }
            case 12: {
                // The service comes from the process-wide AppRegistry, not the container; if the
                // registry returns an object of another type, the cast throws ClassCastException.
                ConfigServiceProvider cp = (ConfigServiceProvider)
                    AppRegistry.getInstance().get(ConfigServiceProvider.class);
                ConfigService result = cp.configService();
                // getClass serves only as a null check: a null ConfigService throws
                // NullPointerException here instead of being returned. The same idiom appears in
                // tags 13, 22, 32, 37, 41, 46, 60, 65 and 67.
                result.getClass();
                return result;
            }
            case 13: {
                Context ctx = c.contextModule.context;
                // BillingManager is fetched before the timer starts, so the time to build it and
                // its ConfigStore and AnalyticsTracker is not part of the recorded duration.
                BillingManager billing = (BillingManager) c.billingManagerProvider.get();
                billing.getClass();
                // The clock starts before the log level is set, so the recorded duration covers
                // log setup, the key lookup, building the configuration and the configure call.
                long start = SystemClock.elapsedRealtime();
                Purchases.Companion.setLogLevel(LogLevel.INFO);
                // The public key comes from the app's string resources, not from code.
                String key = ctx.getString(R.string.revenue_cat__public_api_key);
                key.getClass();
                PurchasesConfiguration.Builder builder =
                    new PurchasesConfiguration.Builder(ctx, key);
                PurchasesConfiguration config = builder
                    .entitlementVerificationMode(EntitlementVerificationMode.INFORMATIONAL)
                    .showInAppMessagesAutomatically(false)
                    .build();
                Purchases purchases = Purchases.Companion.configure(config);
                // elapsedRealtime counts milliseconds, so a start of 5000 and an end of 5180
                // records 180 against the RevenueCat configuration step.
                long elapsed = SystemClock.elapsedRealtime() - start;
                billing.recordDuration(StartupStep.RevenueCatConfiguration, elapsed);
                // The null check follows the timing call, so the duration is recorded even if
                // configure were to return null.
                Objects.requireNonNull(purchases);
                return purchases;
            }
            case 14: {
                ConfigStore configStore = (ConfigStore) c.configStoreProvider.get();
                AnalyticsTracker analytics = (AnalyticsTracker) c.analyticsTrackerProvider.get();
                return new BillingManager(configStore, analytics);
            }
            case 15: {
                // Writes run on the calling thread.
                return new ConfigStore(Runnable::run);
            }
            case 16: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                // AnalyticsTracker takes the ClockProvider object of tag 17, not the java.time
                // Clock that TimeProvider and the other clock users receive.
                ClockProvider clock = (ClockProvider) c.clockProviderProvider.get();
                return new AnalyticsTracker(app, clock);
            }
            case 17: {
                // ClockProvider takes no arguments, so each call here yields an independent
                // instance.
                return new ClockProvider();
            }
            case 18: {
                // ApiService needs AuthStore and TimeProvider; TimeProvider in turn needs
                // AnalyticsTracker, so building an ApiService can also build the analytics chain.
                AuthStore auth = (AuthStore) c.authStoreProvider.get();
                TimeProvider time = (TimeProvider) c.timeProviderProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new ApiService(auth, time, dispatcher);
            }
            case 19: {
                DataStore<Preferences> dataStore = (DataStore<Preferences>) c.authDataStoreProvider.get();
                return new AuthStore(dataStore);
            }
            case 20: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                // Same build as tag 10, in the file "auth".
                return dataStore(app, "auth");
            }
            case 21: {
                // c.clockProvider yields a java.time.Clock, the type tag 22 returns, while
                // ClockProvider objects come from the separate c.clockProviderProvider field.
                Clock clock = (Clock) c.clockProvider.get();
                AnalyticsTracker analytics = (AnalyticsTracker) c.analyticsTrackerProvider.get();
                return new TimeProvider(clock, analytics);
            }
            case 22: {
                // systemUTC gives a clock that reads the current instant in the UTC zone.
                Clock utc = Clock.systemUTC();
                utc.getClass();
                return utc;
            }
            case 23: {
                // HttpClientHolder is built from HttpConfig and is a different type from the
                // OkHttpClient that tag 80 builds for HttpHolder.
                HttpConfig config = (HttpConfig) c.httpConfigProvider.get();
                return new HttpClientHolder(config);
            }
            case 24: {
                Context ctx = ApplicationResolver.resolve(c.contextModule.context);
                // Only the builder's context field is set; every other HttpConfigBuilder field
                // keeps its default.
                HttpConfigBuilder builder = new HttpConfigBuilder();
                builder.context = ctx.getApplicationContext();
                return new HttpConfig(builder);
            }
            case 25: {
                return new SearchParser();
            }
            case 26: {
                ChatDatabaseHolder holder = (ChatDatabaseHolder) c.chatDatabaseHolderProvider.get();
                Context ctx = c.contextModule.context;
                // A new AdEnvironment is built from the raw module context on each call rather
                // than taken from the container.
                AdEnvironment env = new AdEnvironment(ctx);
                ArticleRepository articles = (ArticleRepository) c.articleRepositoryProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new AdSourceRepository(holder, env, articles, dispatcher);
            }
            case 27: {
                Context ctx = c.contextModule.context;
                DatabaseConfig dbConfig = (DatabaseConfig) c.databaseConfigProvider.get();
                // Passes the main dispatcher, while most cases pass IO. AdManager (tag 29) takes both.
                CoroutineDispatcher dispatcher = Dispatchers.getMain();
                return new ChatDatabaseHolder(ctx, dbConfig, dispatcher);
            }
            case 28: {
                Context ctx = c.contextModule.context;
                AppSettings settings = (AppSettings) c.appSettingsProvider.get();
                return new ThemeManager(ctx, settings);
            }
            case 29: {
                Context ctx = c.contextModule.context;
                // These gets run in the written order, so constructing an AdManager may first
                // build NetworkClient, ApiService, ArticleRepository, AdDataSource,
                // AdSourceRepository, UserRepository and AnalyticsTracker, in that order.
                NetworkClient net = (NetworkClient) c.networkClientProvider.get();
                ApiService api = (ApiService) c.apiServiceProvider.get();
                ArticleRepository articles = (ArticleRepository) c.articleRepositoryProvider.get();
                AdDataSource adDs = (AdDataSource) c.adDataSourceProvider.get();
                AdSourceRepository adSrc = (AdSourceRepository) c.adSourceRepositoryProvider.get();
                UserRepository user = (UserRepository) c.userRepositoryProvider.get();
                AnalyticsTracker analytics = (AnalyticsTracker) c.analyticsTrackerProvider.get();
                CoroutineDispatcher io = Dispatchers.getIO();
                CoroutineDispatcher main = Dispatchers.getMain();
                return new AdManager(ctx, net, api, articles, adDs, adSrc,
                    user, analytics, io, main);
            }
            case 30: {
                // AdDataSource takes both a ChatDatabaseHolder and AdSourceRepository, which
                // itself takes a ChatDatabaseHolder.
                ChatDatabaseHolder holder = (ChatDatabaseHolder) c.chatDatabaseHolderProvider.get();
                AdSourceRepository adSrc = (AdSourceRepository) c.adSourceRepositoryProvider.get();
                return new AdDataSource(holder, adSrc);
            }
            case 31: {
                // RemoteConfigRepository wraps a RemoteConfig, the type tag 32 looks up from
                // AppRegistry.
                RemoteConfig remote = (RemoteConfig) c.remoteConfigProvider.get();
                return new RemoteConfigRepository(remote);
            }
            case 32: {
                // The registry is keyed by RemoteConfigKey.class, yet the result is cast to
                // RemoteConfig, so the object stored under that key must be a RemoteConfig or the
                // cast throws ClassCastException.
                RemoteConfig remote = (RemoteConfig)
                    AppRegistry.getInstance().get(RemoteConfigKey.class);
                remote.getClass();
                return remote;
            }
            case 33: {
                ChatDao chatDao = (ChatDao) c.chatDaoProvider.get();
                return new NotificationSettingsRepository(chatDao);
            }
            case 34: {
                // SessionRepository wraps a preferences DataStore of the kind tags 10, 20, 35 and
                // 71 build.
                DataStore<Preferences> dataStore = (DataStore<Preferences>) c.sessionDataStoreProvider.get();
                return new SessionRepository(dataStore);
            }
            case 35: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                // Same build as tag 10, in the file "session".
                return dataStore(app, "session");
            }
            case 36: {
                // ChatRepositoryImpl pairs the Room ChatDao with ChatStorage, which takes only a
                // Context in tag 39.
                ChatDao chatDao = (ChatDao) c.chatDaoProvider.get();
                ChatStorage storage = (ChatStorage) c.chatStorageProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new ChatRepositoryImpl(chatDao, storage, dispatcher);
            }
            case 37: {
                PeepReaderDatabase db = (PeepReaderDatabase) c.databaseProvider.get();
                db.getClass();
                // Each DAO tag (37, 41, 46, 60, 65) fetches the database and asks it for one DAO;
                // requireNonNull turns a null DAO into a NullPointerException at injection time
                // instead of at first use.
                ChatDao result = db.chatDao();
                Objects.requireNonNull(result);
                return result;
            }
            case 38: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                // The file name peep_reader.db names the on-disk database; changing it makes Room
                // create a new empty file and leaves the existing data behind.
                RoomDatabase.Builder<PeepReaderDatabase> builder =
                    Room.databaseBuilder(app, PeepReaderDatabase.class, "peep_reader.db");
                // Room chains migrations by their start and end versions, so an upgrade from 7 to
                // 9 runs the 7-to-8 step and then the 8-to-9 step. No destructive fallback is set,
                // so a version gap with no migration makes opening the database throw.
                builder.addMigrations(
                    new ChatMigration(app, (byte) 0),
                    new ChatMigration(app, (byte) 1),
                    new ChatMigration(app, (byte) 2),
                    new ChatMigration(app, (byte) 3),
                    new ChatMigration(app, (byte) 4),
                    new ChatMigration(app, (byte) 5),
                    new VersionedMigration(7, 8, (byte) 0),
                    new VersionedMigration(8, 9, (byte) 1));
                // build returns the database object without opening it; Room opens the file and
                // runs any pending migrations on first access, such as a DAO query.
                return builder.build();
            }
            case 39: {
                Context ctx = c.contextModule.context;
                return new ChatStorage(ctx);
            }
            case 40: {
                // MessageRepository gets the raw module context besides its DAO, its sender and a
                // FileManager, which takes no arguments in tag 44.
                MessageDao messageDao = (MessageDao) c.messageDaoProvider.get();
                MessageSender sender = (MessageSender) c.messageSenderProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Context ctx = c.contextModule.context;
                FileManager files = (FileManager) c.fileManagerProvider.get();
                return new MessageRepository(messageDao, sender, dispatcher, ctx, files);
            }
            case 41: {
                PeepReaderDatabase db = (PeepReaderDatabase) c.databaseProvider.get();
                db.getClass();
                MessageDao result = db.messageDao();
                Objects.requireNonNull(result);
                return result;
            }
            case 42: {
                Context ctx = c.contextModule.context;
                // MessageSender needs NotificationHelper, and both take PrefsRepository, so one
                // sender build asks the container for the prefs repository twice.
                NotificationHelper notifs = (NotificationHelper) c.notificationHelperProvider.get();
                PrefsRepository prefs = (PrefsRepository) c.prefsRepositoryProvider.get();
                return new MessageSender(ctx, notifs, prefs);
            }
            case 43: {
                Context ctx = c.contextModule.context;
                PrefsRepository prefs = (PrefsRepository) c.prefsRepositoryProvider.get();
                return new NotificationHelper(ctx, prefs);
            }
            case 44: {
                return new FileManager();
            }
            case 45: {
                SearchHistoryDao dao = (SearchHistoryDao) c.searchHistoryDaoProvider.get();
                Clock clock = (Clock) c.clockProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new SearchHistoryRepository(dao, clock, dispatcher);
            }
            case 46: {
                PeepReaderDatabase db = (PeepReaderDatabase) c.databaseProvider.get();
                db.getClass();
                SearchHistoryDao result = db.searchHistoryDao();
                Objects.requireNonNull(result);
                return result;
            }
            case 47: {
                Context ctx = c.contextModule.context;
                return new ImageLoader2(ctx);
            }
            case 48: {
                return new AppStateHolder();
            }
            case 49: {
                // Tags 49, 55, 63 and 73 each wrap a PurchaseManager in a different object, so all
                // four depend on the purchase chain built in tag 8.
                PurchaseManager purchases = (PurchaseManager) c.purchaseManagerProvider.get();
                return new PurchaseEventSource(purchases);
            }
            case 50: {
                ChatDatabaseHolder holder = (ChatDatabaseHolder) c.chatDatabaseHolderProvider.get();
                return new ProfileRepository(holder);
            }
            case 51: {
                ChatDatabaseHolder holder = (ChatDatabaseHolder) c.chatDatabaseHolderProvider.get();
                return new LinkRepository(holder);
            }
            case 52: {
                PrefsRepository prefs = (PrefsRepository) c.prefsRepositoryProvider.get();
                return new DeviceInfoRepository(prefs);
            }
            case 53: {
                Context ctx = c.contextModule.context;
                return new NotificationChannelManager(ctx);
            }
            case 54: {
                Context ctx = c.contextModule.context;
                return new NotificationPoster(ctx);
            }
            case 55: {
                PurchaseManager purchases = (PurchaseManager) c.purchaseManagerProvider.get();
                return new ChatEventSource(purchases);
            }
            case 56: {
                // ImageCache takes no arguments, while StickerCache needs the resolved
                // Application, so only the latter depends on the module context.
                SessionRepository session = (SessionRepository) c.sessionRepositoryProvider.get();
                ImageCache images = (ImageCache) c.imageCacheProvider.get();
                StickerCache stickers = (StickerCache) c.stickerCacheProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new ChatMessageRepository(session, images, stickers, dispatcher);
            }
            case 57: {
                return new ImageCache();
            }
            case 58: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                return new StickerCache(app);
            }
            case 59: {
                // c.messageDaoHolderProvider supplies a PeepReaderDao, the type tag 60 returns,
                // not the MessageDao of c.messageDaoProvider.
                PeepReaderDao messageDao = (PeepReaderDao) c.messageDaoHolderProvider.get();
                ChatDao chatDao = (ChatDao) c.chatDaoProvider.get();
                ChatStorage storage = (ChatStorage) c.chatStorageProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new MessageSyncRepository(messageDao, chatDao, storage, dispatcher);
            }
            case 60: {
                PeepReaderDatabase db = (PeepReaderDatabase) c.databaseProvider.get();
                db.getClass();
                PeepReaderDao result = db.peepReaderDao();
                Objects.requireNonNull(result);
                return result;
            }
            case 61: {
                Context ctx = c.contextModule.context;
                Clock clock = (Clock) c.clockProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new SyncScheduler(ctx, clock, dispatcher);
            }
            case 62: {
                // ChatSyncWorker reads through AdDataSource, so building it also pulls in a
                // ChatDatabaseHolder and AdSourceRepository.
                AdDataSource adDs = (AdDataSource) c.adDataSourceProvider.get();
                SyncConfig syncConfig = (SyncConfig) c.syncConfigProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new ChatSyncWorker(adDs, syncConfig, dispatcher);
            }
            case 63: {
                PurchaseManager purchases = (PurchaseManager) c.purchaseManagerProvider.get();
                return new SubscriptionFlowProvider(purchases);
            }
            case 64: {
                DraftDao draftDao = (DraftDao) c.draftDaoProvider.get();
                Clock clock = (Clock) c.clockProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new DraftSaver(draftDao, clock, dispatcher);
            }
            case 65: {
                PeepReaderDatabase db = (PeepReaderDatabase) c.databaseProvider.get();
                db.getClass();
                DraftDao result = db.draftDao();
                Objects.requireNonNull(result);
                return result;
            }
            case 66: {
                // DraftRepository receives the database object itself besides its DAOs, unlike the
                // other repositories here, which take only DAOs or holders.
                PeepReaderDatabase db = (PeepReaderDatabase) c.databaseProvider.get();
                DraftDao draftDao = (DraftDao) c.draftDaoProvider.get();
                MessageDao messageDao = (MessageDao) c.messageDaoProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new DraftRepository(db, draftDao, messageDao, dispatcher);
            }
            case 67: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                // getSystemService(Class) can return null when the service is unavailable;
                // getClass then throws NullPointerException before the cast.
                Object ps = app.getSystemService(PowerManager.class);
                ps.getClass();
                return (PowerManager) ps;
            }
            case 68: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                StorageRepository storage = (StorageRepository) c.storageRepositoryProvider.get();
                NetworkClient net = (NetworkClient) c.networkClientProvider.get();
                SyncRepository sync = (SyncRepository) c.syncRepositoryProvider.get();
                // PowerMonitor takes twelve arguments, including a PowerManager of the type tag 67
                // returns. The order of these gets sets only which builds run first, while the
                // constructor call fixes the argument order.
                PowerManager pm = (PowerManager) c.powerManagerProvider.get();
                HttpClientHolder http = (HttpClientHolder) c.httpClientHolderProvider.get();
                NotificationChannelManager channels =
                    (NotificationChannelManager) c.notificationChannelManagerProvider.get();
                NotificationPoster notifPoster = (NotificationPoster) c.notificationPosterProvider.get();
                ChatDatabaseHolder holder = (ChatDatabaseHolder) c.chatDatabaseHolderProvider.get();
                AppSettings settings = (AppSettings) c.appSettingsProvider.get();
                UserRepository user = (UserRepository) c.userRepositoryProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new PowerMonitor(app, storage, net, sync, pm, http,
                    channels, notifPoster, holder, settings, user, dispatcher);
            }
            case 69: {
                ChatDatabaseHolder holder = (ChatDatabaseHolder) c.chatDatabaseHolderProvider.get();
                return new ChatBlockRepository(holder);
            }
            case 70: {
                DataStore<Preferences> dataStore = (DataStore<Preferences>) c.cacheDataStoreProvider.get();
                return new CacheRepository(dataStore);
            }
            case 71: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                // Same build as tag 10, in the file "cache".
                return dataStore(app, "cache");
            }
            case 72: {
                PrefsDataSource ds = (PrefsDataSource) c.prefsDataSourceProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new FeatureCacheRepository(ds, dispatcher);
            }
            case 73: {
                PurchaseManager purchases = (PurchaseManager) c.purchaseManagerProvider.get();
                return new DelegateHolder(purchases);
            }
            case 74: {
                ArticleRepository articles = (ArticleRepository) c.articleRepositoryProvider.get();
                return new ArticleCache(articles);
            }
            case 75: {
                ChatStorage storage = (ChatStorage) c.chatStorageProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new IconCacheEntry(storage, dispatcher);
            }
            case 76: {
                Context ctx = c.contextModule.context;
                // StickerRepository shares ChatRepositoryImpl, NotificationPoster and
                // StickerCatalog with the two StickerNotifier tags, 78 and 81.
                ChatRepositoryImpl chat = (ChatRepositoryImpl) c.chatRepositoryImplProvider.get();
                NotificationPoster notifPoster = (NotificationPoster) c.notificationPosterProvider.get();
                StickerCatalog catalog = (StickerCatalog) c.stickerCatalogProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new StickerRepository(ctx, chat, notifPoster, catalog, dispatcher);
            }
            case 77: {
                Context ctx = c.contextModule.context;
                return new StickerCatalog(ctx);
            }
            case 78: {
                Context ctx = c.contextModule.context;
                // Tags 78 and 81 gather identical arguments and differ only in the trailing byte
                // passed to StickerNotifier, 0 here and 1 there; keep both lists in step when
                // changing one.
                HttpHolder http = (HttpHolder) c.httpHolderProvider.get();
                ChatRepositoryImpl chat = (ChatRepositoryImpl) c.chatRepositoryImplProvider.get();
                NotificationPoster notifPoster = (NotificationPoster) c.notificationPosterProvider.get();
                StickerCatalog catalog = (StickerCatalog) c.stickerCatalogProvider.get();
                PrefsRepository prefs = (PrefsRepository) c.prefsRepositoryProvider.get();
                UserRepository user = (UserRepository) c.userRepositoryProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new StickerNotifier(ctx, http, chat, notifPoster, catalog,
                    prefs, user, dispatcher, (byte) 0);
            }
            case 79: {
                // c.httpClientProvider yields an OkHttpClient, the type tag 80 builds, which
                // HttpHolder pairs with the IO dispatcher.
                OkHttpClient http = (OkHttpClient) c.httpClientProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new HttpHolder(http, dispatcher);
            }
            case 80: {
                // Timeouts set here: connect 15 seconds, read 10 seconds, write 10 seconds, ping
                // interval 10 seconds.
                TimeUnit t = TimeUnit.SECONDS;
                // The ping interval only sends pings on HTTP/2 and web socket connections; plain
                // HTTP/1.1 requests are bounded only by the three timeouts.
                return new OkHttpClient.Builder()
                    .connectTimeout(15L, t)
                    .readTimeout(10L, t)
                    .writeTimeout(10L, t)
                    .pingInterval(10L, t)
                    .build();
            }
            case 81: {
                Context ctx = c.contextModule.context;
                HttpHolder http = (HttpHolder) c.httpHolderProvider.get();
                ChatRepositoryImpl chat = (ChatRepositoryImpl) c.chatRepositoryImplProvider.get();
                NotificationPoster notifPoster = (NotificationPoster) c.notificationPosterProvider.get();
                StickerCatalog catalog = (StickerCatalog) c.stickerCatalogProvider.get();
                PrefsRepository prefs = (PrefsRepository) c.prefsRepositoryProvider.get();
                UserRepository user = (UserRepository) c.userRepositoryProvider.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                return new StickerNotifier(ctx, http, chat, notifPoster, catalog,
                    prefs, user, dispatcher, (byte) 1);
            }
            case 82: {
                Context ctx = c.contextModule.context;
                return new StartupInitializer(ctx);
            }
            default:
                // Any tag without a case, including the negatives a wrapped byte can hold, ends
                // here with the tag as the error message.
                throw new AssertionError(this.tag);
        }
    }

    /** A preferences DataStore in the app's datastore folder, written on the IO dispatcher. */
    private static DataStore<Preferences> dataStore(Application app, String name) {
        // Each call creates a new DataStore, and DataStore allows only one active instance per
        // file in a process, so each of the four tags must be built at most once while its store
        // is in use. The null handler lets corruption errors propagate, the empty list means no
        // migrations, and the file is the name plus .preferences_pb under the app's datastore
        // folder.
        return PreferenceDataStoreFactory.INSTANCE.create(
            null,
            Collections.emptyList(),
            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))),
            () -> PreferenceDataStoreFile.preferencesDataStoreFile(app, name));
    }
}
