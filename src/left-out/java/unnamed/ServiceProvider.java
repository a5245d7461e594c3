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

import java.time.Clock;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Each instance serves one tag, and get() builds what that tag names. Every dependency comes from
 * the container's providers, so whether two objects share a dependency is decided by those
 * providers, not here.
 */
public final class ServiceProvider implements gf6 {

    public final ProviderContainer container;
    /**
     * Stored as a byte. Tags 0 to 82 fit, but an int above 127 wraps negative in the constructor's
     * cast and reaches the default branch; for example, 130 becomes -126.
     */
    public final byte tag;

    public ServiceProvider(ProviderContainer container, int tag) {
        this.container = container;
        this.tag = (byte) tag;
    }

    // Builds the dependency selected by tag.
    @Override
    public final Object get() {
        // Shared by the four FileErrors builds (tags 10, 20, 35 and 71).
        final DataSerializer serializer = DataSerializer.INSTANCE;
        final ProviderContainer c = this.container;

        // get() keeps no cache of its own. Each call runs the matching case again, so repeated
        // calls construct new objects unless a case returns one held elsewhere.
        switch (this.tag) {
            case 0: {
                Context ctx = c.contextModule.context;
                PrefsRepository prefs = (PrefsRepository) c.prefsRepositoryProvider.get();
                StorageRepository storage = (StorageRepository) c.storageRepositoryProvider.get();
                AppSettings settings = (AppSettings) c.appSettingsProvider.get();
                RepositoryConfig config = new RepositoryConfig((byte) 25);
                return new UserRepository(ctx, prefs, storage, settings, config);
            }
            case 1: {
                // Tags 1, 3 and 72 all build on the object from prefsDataSourceProvider.
                PrefsDataSource ds = (PrefsDataSource) c.prefsDataSourceProvider.get();
                return new PrefsRepository(ds);
            }
            case 2: {
                Context ctx = c.contextModule.context;
                return new PrefsDataSource(ctx);
            }
            case 3: {
                PrefsDataSource ds = (PrefsDataSource) c.prefsDataSourceProvider.get();
                return new StorageRepository(ds);
            }
            case 4: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                return new AppSettings(app);
            }
            case 5: {
                Lazy<SyncRepository> sync = DoubleCheck.lazy((Provider<SyncRepository>) (Provider<?>) c.syncRepositoryProvider);
                StorageRepository storage = (StorageRepository) c.storageRepositoryProvider.get();
                HttpClientHolder http = (HttpClientHolder) c.httpClientHolderProvider.get();
                return new LockScreenLifecycleObserver(sync, storage, http);
            }
            case 6: {
                NetworkClient net = (NetworkClient) c.networkClientProvider.get();
                ApiService api = (ApiService) c.apiServiceProvider.get();
                hm1 dispatcher = uu.a();
                return new SyncRepository(net, api, dispatcher);
            }
            case 7: {
                // NetworkClient needs PurchaseManager (tag 8), which pulls in the prefs, user and
                // chat repositories. Building it therefore builds that whole chain.
                PurchaseManager purchases = (PurchaseManager) c.purchaseManagerProvider.get();
                hm1 dispatcher = uu.a();
                return new NetworkClient(purchases, dispatcher);
            }
            case 8: {
                PrefsRepository prefs = (PrefsRepository) c.prefsRepositoryProvider.get();
                UserRepository user = (UserRepository) c.userRepositoryProvider.get();
                ChatRepository chat = (ChatRepository) c.chatRepositoryProvider.get();
                // Only the provider is handed on, never its value, so Purchases (tag 13) is not
                // configured while PurchaseManager is built. A null provider fails instanceof,
                // then requireNonNull throws NullPointerException.
                gf6 provider = c.purchasesProvider;
                // Reuse the provider when it already is a ProviderWrapper.
                ProviderWrapper wrapped = (provider instanceof ProviderWrapper)
                    ? (ProviderWrapper) provider : new ProviderWrapper(Objects.requireNonNull(provider));
                hm1 dispatcher = uu.a();
                return new PurchaseManager(prefs, user, chat, wrapped, dispatcher);
            }
            case 9: {
                Object companion = ChatRepository.Companion;
                zt1 dataStore = (zt1) c.chatDataStoreProvider.get();
                ArticleRepository articles = (ArticleRepository) c.articleRepositoryProvider.get();
                l22 scope = SearchScopes.DEFAULT;
                CoroutineUtils.checkProvided(scope);
                return new ChatRepository(dataStore, articles, scope);
            }
            case 10: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                // Tags 10, 20, 35 and 71 differ only in the byte given to tu. Keep the rest of the
                // four builds in step when changing one.
                tu factory = new tu(app, (byte) 0);
                b76 source = new b76((byte) 8);
                ContentRef contentRef = new ContentRef(source);
                l22 scope = SearchScopes.DEFAULT;
                return FileErrors.create(contentRef, serializer,
                    CoroutineUtils.scopeOf(CoroutineScopes.io.plus(UrlUtils.newJob())), factory);
            }
            case 11: {
                ConfigService config = (ConfigService) c.configServiceProvider.get();
                UserRepository user = (UserRepository) c.userRepositoryProvider.get();
                return new ArticleRepository(config, user);
            }
            case 12: {
                ConfigServiceProvider cp = (ConfigServiceProvider)
                    ServiceLocator.getInstance().get(ConfigServiceProvider.class);
                ConfigService result = cp.configService();
                // getClass() is a null check. A null ConfigService throws NullPointerException
                // here rather than later in a dependent.
                result.getClass();
                return result;
            }
            case 13: {
                Context ctx = c.contextModule.context;
                BillingManager billing = (BillingManager) c.billingManagerProvider.get();
                // BillingManager is fetched and null-checked before the clock starts, so its
                // construction is not counted in the recorded duration.
                billing.getClass();
                // elapsedRealtime is monotonic, so a wall-clock change during configuration cannot
                // skew the measurement.
                long start = SystemClock.elapsedRealtime();
                // Set before configure so the SDK's own setup logging already runs at INFO.
                Purchases.Companion.setLogLevel(LogLevel.INFO);
                String key = ctx.getString(R.string.revenue_cat__public_api_key);
                // Null check on the key read from resources, so a missing value fails before the
                // SDK sees it.
                key.getClass();
                PurchasesConfiguration.Builder builder =
                    new PurchasesConfiguration.Builder(ctx, key);
                // INFORMATIONAL makes the SDK verify entitlement responses and report the result
                // without rejecting unverified data. In-app messages are not shown on the SDK's
                // own initiative.
                PurchasesConfiguration config = builder
                    .entitlementVerificationMode(EntitlementVerificationMode.INFORMATIONAL)
                    .showInAppMessagesAutomatically(false)
                    .build();
                Purchases purchases = Purchases.Companion.configure(config);
                // The measured span covers the log-level call, key lookup, building the
                // configuration and configure itself.
                long elapsed = SystemClock.elapsedRealtime() - start;
                // Recorded under StartupStep.RevenueCatConfiguration on the BillingManager fetched
                // above.
                billing.recordDuration(StartupStep.RevenueCatConfiguration, elapsed);
                CoroutineUtils.checkProvided(purchases);
                return purchases;
            }
            case 14: {
                ConfigStore configStore = (ConfigStore) c.configStoreProvider.get();
                AnalyticsTracker analytics = (AnalyticsTracker) c.analyticsTrackerProvider.get();
                return new BillingManager(configStore, analytics);
            }
            case 15: {
                return new ConfigStore();
            }
            case 16: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                ClockProvider clock = (ClockProvider) c.clockProviderProvider.get();
                return new AnalyticsTracker(app, clock);
            }
            case 17: {
                return new ClockProvider();
            }
            case 18: {
                AuthStore auth = (AuthStore) c.authStoreProvider.get();
                TimeProvider time = (TimeProvider) c.timeProviderProvider.get();
                hm1 dispatcher = uu.a();
                return new ApiService(auth, time, dispatcher);
            }
            case 19: {
                Object companion = AuthStore.Companion;
                zt1 dataStore = (zt1) c.authDataStoreProvider.get();
                return new AuthStore(dataStore);
            }
            case 20: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                // Same build as tag 10, with byte 1 for tu.
                tu factory = new tu(app, (byte) 1);
                b76 source = new b76((byte) 8);
                ContentRef contentRef = new ContentRef(source);
                l22 scope = SearchScopes.DEFAULT;
                return FileErrors.create(contentRef, serializer,
                    CoroutineUtils.scopeOf(CoroutineScopes.io.plus(UrlUtils.newJob())), factory);
            }
            case 21: {
                Clock clock = (Clock) c.clockProvider.get();
                AnalyticsTracker analytics = (AnalyticsTracker) c.analyticsTrackerProvider.get();
                return new TimeProvider(clock, analytics);
            }
            case 22: {
                // The clock's zone is UTC whatever the device setting, so zone-based conversions
                // from it do not shift with the device time zone.
                Clock utc = Clock.systemUTC();
                utc.getClass();
                return utc;
            }
            case 23: {
                HttpConfig config = (HttpConfig) c.httpConfigProvider.get();
                return new HttpClientHolder(config);
            }
            case 24: {
                Context ctx = ApplicationResolver.resolve(c.contextModule.context);
                HttpConfigBuilder builder = new HttpConfigBuilder();
                // The builder keeps the application context, which lives as long as the process,
                // so HttpConfig holds no shorter-lived context.
                builder.context = ctx.getApplicationContext();
                return new HttpConfig(builder);
            }
            case 25: {
                return new SearchParser();
            }
            case 26: {
                ChatDatabaseHolder holder = (ChatDatabaseHolder) c.chatDatabaseHolderProvider.get();
                Context ctx = c.contextModule.context;
                AdEnvironment env = new AdEnvironment(ctx);
                ArticleRepository articles = (ArticleRepository) c.articleRepositoryProvider.get();
                hm1 dispatcher = uu.a();
                return new AdSourceRepository(holder, env, articles, dispatcher);
            }
            case 27: {
                Context ctx = c.contextModule.context;
                DatabaseConfig dbConfig = (DatabaseConfig) c.databaseConfigProvider.get();
                // Passes uu.b(), while most cases pass uu.a(). AdManager (tag 29) takes both.
                hm1 dispatcher = uu.b();
                return new ChatDatabaseHolder(ctx, dbConfig, dispatcher);
            }
            case 28: {
                Context ctx = c.contextModule.context;
                AppSettings settings = (AppSettings) c.appSettingsProvider.get();
                return new ThemeManager(ctx, settings);
            }
            case 29: {
                Context ctx = c.contextModule.context;
                NetworkClient net = (NetworkClient) c.networkClientProvider.get();
                ApiService api = (ApiService) c.apiServiceProvider.get();
                ArticleRepository articles = (ArticleRepository) c.articleRepositoryProvider.get();
                AdDataSource adDs = (AdDataSource) c.adDataSourceProvider.get();
                AdSourceRepository adSrc = (AdSourceRepository) c.adSourceRepositoryProvider.get();
                UserRepository user = (UserRepository) c.userRepositoryProvider.get();
                AnalyticsTracker analytics = (AnalyticsTracker) c.analyticsTrackerProvider.get();
                hm1 main = uu.a();
                hm1 io = uu.b();
                return new AdManager(ctx, net, api, articles, adDs, adSrc,
                    user, analytics, main, io);
            }
            case 30: {
                ChatDatabaseHolder holder = (ChatDatabaseHolder) c.chatDatabaseHolderProvider.get();
                AdSourceRepository adSrc = (AdSourceRepository) c.adSourceRepositoryProvider.get();
                return new AdDataSource(holder, adSrc);
            }
            case 31: {
                RemoteConfig remote = (RemoteConfig) c.remoteConfigProvider.get();
                return new RemoteConfigRepository(remote);
            }
            case 32: {
                Object companion = RemoteConfig.Companion;
                RemoteConfig remote = (RemoteConfig)
                    ServiceLocator.getInstance().get(RemoteConfigKey.class);
                remote.getClass();
                return remote;
            }
            case 33: {
                ChatDatabaseHolder holder = (ChatDatabaseHolder) c.chatDatabaseHolderProvider.get();
                return new NotificationSettingsRepository(holder);
            }
            case 34: {
                Object companion = SessionRepository.Companion;
                zt1 dataStore = (zt1) c.sessionDataStoreProvider.get();
                return new SessionRepository(dataStore);
            }
            case 35: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                // Same build as tag 10, with byte 3 for tu.
                tu factory = new tu(app, (byte) 3);
                b76 source = new b76((byte) 8);
                ContentRef contentRef = new ContentRef(source);
                l22 scope = SearchScopes.DEFAULT;
                return FileErrors.create(contentRef, serializer,
                    CoroutineUtils.scopeOf(CoroutineScopes.io.plus(UrlUtils.newJob())), factory);
            }
            case 36: {
                ChatDao chatDao = (ChatDao) c.chatDaoProvider.get();
                ChatStorage storage = (ChatStorage) c.chatStorageProvider.get();
                hm1 dispatcher = uu.a();
                return new ChatRepositoryImpl(chatDao, storage, dispatcher);
            }
            case 37: {
                PeepReaderDatabase db = (PeepReaderDatabase) c.databaseProvider.get();
                // Null-checks the database before asking it for a DAO. Tags 41, 46, 60 and 65
                // repeat this pattern, all from the same databaseProvider.
                db.getClass();
                ChatDao result = db.chatDao();
                CoroutineUtils.checkProvided(result);
                return result;
            }
            case 38: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                // The file name fixes which database file is opened. Renaming it opens a different
                // file and leaves existing data in the old one.
                RoomBuilder builder = bz6.g(app, PeepReaderDatabase.class, "peep_reader.db");
                // Every migration is passed to the builder before build() creates the database;
                // further migrations belong in this list.
                builder.addMigrations(
                    new ChatMigration(app, (byte) 0),
                    new ChatMigration(app, (byte) 1),
                    new ChatMigration(app, (byte) 2),
                    new ChatMigration(app, (byte) 3),
                    new ChatMigration(app, (byte) 4),
                    new ChatMigration(app, (byte) 5),
                    new VersionedMigration(7, 8, (byte) 0),
                    new VersionedMigration(8, 9, (byte) 1));
                return (PeepReaderDatabase) builder.build();
            }
            case 39: {
                Context ctx = c.contextModule.context;
                return new ChatStorage(ctx);
            }
            case 40: {
                MessageDao messageDao = (MessageDao) c.messageDaoProvider.get();
                MessageSender sender = (MessageSender) c.messageSenderProvider.get();
                hm1 dispatcher = uu.a();
                Context ctx = c.contextModule.context;
                FileManager files = (FileManager) c.fileManagerProvider.get();
                return new MessageRepository(messageDao, sender, dispatcher, ctx, files);
            }
            case 41: {
                PeepReaderDatabase db = (PeepReaderDatabase) c.databaseProvider.get();
                db.getClass();
                MessageDao result = db.messageDao();
                CoroutineUtils.checkProvided(result);
                return result;
            }
            case 42: {
                Context ctx = c.contextModule.context;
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
                hm1 dispatcher = uu.a();
                return new SearchHistoryRepository(dao, clock, dispatcher);
            }
            case 46: {
                PeepReaderDatabase db = (PeepReaderDatabase) c.databaseProvider.get();
                db.getClass();
                SearchHistoryDao result = db.searchHistoryDao();
                CoroutineUtils.checkProvided(result);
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
                SessionRepository session = (SessionRepository) c.sessionRepositoryProvider.get();
                ImageCache images = (ImageCache) c.imageCacheProvider.get();
                StickerCache stickers = (StickerCache) c.stickerCacheProvider.get();
                hm1 dispatcher = uu.a();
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
                MessageDaoHolder messageDao = (MessageDaoHolder) c.messageDaoHolderProvider.get();
                ChatDao chatDao = (ChatDao) c.chatDaoProvider.get();
                ChatStorage storage = (ChatStorage) c.chatStorageProvider.get();
                hm1 dispatcher = uu.a();
                return new MessageSyncRepository(messageDao, chatDao, storage, dispatcher);
            }
            case 60: {
                PeepReaderDatabase db = (PeepReaderDatabase) c.databaseProvider.get();
                db.getClass();
                MessageDaoHolder result = db.peepReaderDao();
                CoroutineUtils.checkProvided(result);
                return result;
            }
            case 61: {
                Context ctx = c.contextModule.context;
                Clock clock = (Clock) c.clockProvider.get();
                hm1 dispatcher = uu.a();
                return new SyncScheduler(ctx, clock, dispatcher);
            }
            case 62: {
                AdDataSource adDs = (AdDataSource) c.adDataSourceProvider.get();
                SyncConfig syncConfig = (SyncConfig) c.syncConfigProvider.get();
                hm1 dispatcher = uu.a();
                return new ChatSyncWorker(adDs, syncConfig, dispatcher);
            }
            case 63: {
                PurchaseManager purchases = (PurchaseManager) c.purchaseManagerProvider.get();
                return new SubscriptionFlowProvider(purchases);
            }
            case 64: {
                DraftDao draftDao = (DraftDao) c.draftDaoProvider.get();
                Clock clock = (Clock) c.clockProvider.get();
                hm1 dispatcher = uu.a();
                return new DraftSaver(draftDao, clock, dispatcher);
            }
            case 65: {
                PeepReaderDatabase db = (PeepReaderDatabase) c.databaseProvider.get();
                db.getClass();
                DraftDao result = db.draftDao();
                CoroutineUtils.checkProvided(result);
                return result;
            }
            case 66: {
                PeepReaderDatabase db = (PeepReaderDatabase) c.databaseProvider.get();
                DraftDao draftDao = (DraftDao) c.draftDaoProvider.get();
                MessageDao messageDao = (MessageDao) c.messageDaoProvider.get();
                hm1 dispatcher = uu.a();
                return new DraftRepository(db, draftDao, messageDao, dispatcher);
            }
            case 67: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                // getSystemService can return null, and getClass() turns that into a
                // NullPointerException here instead of inside PowerMonitor.
                Object ps = app.getSystemService(PowerManager.class);
                ps.getClass();
                return (PowerManager) ps;
            }
            case 68: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                StorageRepository storage = (StorageRepository) c.storageRepositoryProvider.get();
                NetworkClient net = (NetworkClient) c.networkClientProvider.get();
                SyncRepository sync = (SyncRepository) c.syncRepositoryProvider.get();
                PowerManager pm = (PowerManager) c.powerManagerProvider.get();
                HttpClientHolder http = (HttpClientHolder) c.httpClientHolderProvider.get();
                NotificationChannelManager channels =
                    (NotificationChannelManager) c.notificationChannelManagerProvider.get();
                NotificationPoster notifPoster = (NotificationPoster) c.notificationPosterProvider.get();
                ChatDatabaseHolder holder = (ChatDatabaseHolder) c.chatDatabaseHolderProvider.get();
                AppSettings settings = (AppSettings) c.appSettingsProvider.get();
                UserRepository user = (UserRepository) c.userRepositoryProvider.get();
                hm1 dispatcher = uu.a();
                // PowerMonitor has the widest dependency set in this class. Building it forces
                // network, sync, storage, notification, database, settings and user objects.
                return new PowerMonitor(app, storage, net, sync, pm, http,
                    channels, notifPoster, holder, settings, user, dispatcher);
            }
            case 69: {
                ChatDatabaseHolder holder = (ChatDatabaseHolder) c.chatDatabaseHolderProvider.get();
                return new ChatBlockRepository(holder);
            }
            case 70: {
                Object companion = CacheRepository.Companion;
                zt1 dataStore = (zt1) c.cacheDataStoreProvider.get();
                return new CacheRepository(dataStore);
            }
            case 71: {
                Application app = ApplicationResolver.resolve(c.contextModule.context);
                // Same build as tag 10, with byte 2 for tu.
                tu factory = new tu(app, (byte) 2);
                b76 source = new b76((byte) 8);
                ContentRef contentRef = new ContentRef(source);
                l22 scope = SearchScopes.DEFAULT;
                return FileErrors.create(contentRef, serializer,
                    CoroutineUtils.scopeOf(CoroutineScopes.io.plus(UrlUtils.newJob())), factory);
            }
            case 72: {
                PrefsDataSource ds = (PrefsDataSource) c.prefsDataSourceProvider.get();
                hm1 dispatcher = uu.a();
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
                hm1 dispatcher = uu.a();
                return new IconCacheEntry(storage, dispatcher);
            }
            case 76: {
                Context ctx = c.contextModule.context;
                ChatRepositoryImpl chat = (ChatRepositoryImpl) c.chatRepositoryImplProvider.get();
                NotificationPoster notifPoster = (NotificationPoster) c.notificationPosterProvider.get();
                StickerCatalog catalog = (StickerCatalog) c.stickerCatalogProvider.get();
                hm1 dispatcher = uu.a();
                return new StickerRepository(ctx, chat, notifPoster, catalog, dispatcher);
            }
            case 77: {
                Context ctx = c.contextModule.context;
                return new StickerCatalog(ctx);
            }
            case 78: {
                Context ctx = c.contextModule.context;
                HttpHolder http = (HttpHolder) c.httpHolderProvider.get();
                ChatRepositoryImpl chat = (ChatRepositoryImpl) c.chatRepositoryImplProvider.get();
                NotificationPoster notifPoster = (NotificationPoster) c.notificationPosterProvider.get();
                StickerCatalog catalog = (StickerCatalog) c.stickerCatalogProvider.get();
                PrefsRepository prefs = (PrefsRepository) c.prefsRepositoryProvider.get();
                UserRepository user = (UserRepository) c.userRepositoryProvider.get();
                hm1 dispatcher = uu.a();
                // Tags 78 and 81 build StickerNotifier from identical dependencies; only the
                // trailing byte differs.
                return new StickerNotifier(ctx, http, chat, notifPoster, catalog,
                    prefs, user, dispatcher, (byte) 0);
            }
            case 79: {
                vn5 http = (vn5) c.httpClientProvider.get();
                hm1 dispatcher = uu.a();
                return new HttpHolder(http, dispatcher);
            }
            case 80: {
                HttpClientConfigBuilder builder = new HttpClientConfigBuilder();
                // Timeouts set here: connect 15 seconds, read 10 seconds, write 10 seconds, ping
                // interval 10 seconds, each passed through Durations.toMillis.
                TimeUnit t = TimeUnit.SECONDS;
                t.getClass();
                builder.connectTimeout = Durations.toMillis(15L, t);
                t.getClass();
                builder.readTimeout = Durations.toMillis(10L, t);
                t.getClass();
                builder.writeTimeout = Durations.toMillis(10L, t);
                builder.pingInterval = Durations.toMillis(10L, t);
                return new vn5(builder);
            }
            case 81: {
                Context ctx = c.contextModule.context;
                HttpHolder http = (HttpHolder) c.httpHolderProvider.get();
                ChatRepositoryImpl chat = (ChatRepositoryImpl) c.chatRepositoryImplProvider.get();
                NotificationPoster notifPoster = (NotificationPoster) c.notificationPosterProvider.get();
                StickerCatalog catalog = (StickerCatalog) c.stickerCatalogProvider.get();
                PrefsRepository prefs = (PrefsRepository) c.prefsRepositoryProvider.get();
                UserRepository user = (UserRepository) c.userRepositoryProvider.get();
                hm1 dispatcher = uu.a();
                return new StickerNotifier(ctx, http, chat, notifPoster, catalog,
                    prefs, user, dispatcher, (byte) 1);
            }
            case 82: {
                Context ctx = c.contextModule.context;
                return new StartupInitializer(ctx);
            }
            default:
                // Only tags 0 to 82 are handled. Any other value fails on the first get(), not
                // when the provider is constructed.
                throw new AssertionError(this.tag);
        }
    }
}
