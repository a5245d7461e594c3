package unnamed;

import com.elsavik.peepreader.line.RevenueCatClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The application's dependency container: one provider per dependency of the graph
 * (ServiceProvider, tags 0 to 82), each building its object once.
 */
public final class ProviderContainer implements ComponentKey {
    public final ContextModule contextModule;

    public final Provider<Object> userRepositoryProvider;
    public final Provider<Object> prefsRepositoryProvider;
    public final Provider<Object> prefsDataSourceProvider;
    public final Provider<Object> storageRepositoryProvider;
    public final Provider<Object> appSettingsProvider;
    public final Provider<Object> lockScreenLifecycleObserverProvider;
    public final Provider<Object> syncRepositoryProvider;
    public final Provider<Object> networkClientProvider;
    public final Provider<Object> purchaseManagerProvider;
    public final Provider<Object> chatRepositoryProvider;
    public final Provider<Object> chatDataStoreProvider;
    public final Provider<Object> articleRepositoryProvider;
    public final Provider<Object> configServiceProvider;
    public final Provider<Object> purchasesProvider;
    public final Provider<Object> billingManagerProvider;
    public final Provider<Object> configStoreProvider;
    public final Provider<Object> analyticsTrackerProvider;
    public final Provider<Object> clockProviderProvider;
    public final Provider<Object> apiServiceProvider;
    public final Provider<Object> authStoreProvider;
    public final Provider<Object> authDataStoreProvider;
    public final Provider<Object> timeProviderProvider;
    public final Provider<Object> clockProvider;
    public final Provider<Object> httpClientHolderProvider;
    public final Provider<Object> httpConfigProvider;
    public final Provider<Object> searchParserProvider;
    public final Provider<Object> adSourceRepositoryProvider;
    public final Provider<Object> chatDatabaseHolderProvider;
    public final Provider<Object> databaseConfigProvider;
    public final Provider<Object> adManagerProvider;
    public final Provider<Object> adDataSourceProvider;
    public final Provider<Object> remoteConfigRepositoryProvider;
    public final Provider<Object> remoteConfigProvider;
    public final Provider<Object> notificationSettingsRepositoryProvider;
    public final Provider<Object> sessionRepositoryProvider;
    public final Provider<Object> sessionDataStoreProvider;
    public final Provider<Object> chatRepositoryImplProvider;
    public final Provider<Object> chatDaoProvider;
    public final Provider<Object> databaseProvider;
    public final Provider<Object> chatStorageProvider;
    public final Provider<Object> messageRepositoryProvider;
    public final Provider<Object> messageDaoProvider;
    public final Provider<Object> messageSenderProvider;
    public final Provider<Object> notificationHelperProvider;
    public final Provider<Object> fileManagerProvider;
    public final Provider<Object> searchHistoryRepositoryProvider;
    public final Provider<Object> searchHistoryDaoProvider;
    public final Provider<Object> imageLoader2Provider;
    public final Provider<Object> appStateHolderProvider;
    public final Provider<Object> purchaseEventSourceProvider;
    public final Provider<Object> profileRepositoryProvider;
    public final Provider<Object> linkRepositoryProvider;
    public final Provider<Object> deviceInfoRepositoryProvider;
    public final Provider<Object> notificationChannelManagerProvider;
    public final Provider<Object> notificationPosterProvider;
    public final Provider<Object> chatEventSourceProvider;
    public final Provider<Object> chatMessageRepositoryProvider;
    public final Provider<Object> imageCacheProvider;
    public final Provider<Object> stickerCacheProvider;
    public final Provider<Object> messageSyncRepositoryProvider;
    public final Provider<Object> messageDaoHolderProvider;
    public final Provider<Object> syncSchedulerProvider;
    public final Provider<Object> chatSyncWorkerProvider;
    public final Provider<Object> subscriptionFlowProviderProvider;
    public final Provider<Object> draftSaverProvider;
    public final Provider<Object> draftDaoProvider;
    public final Provider<Object> draftRepositoryProvider;
    public final Provider<Object> powerManagerProvider;
    public final Provider<Object> powerMonitorProvider;
    public final Provider<Object> chatBlockRepositoryProvider;
    public final Provider<Object> cacheRepositoryProvider;
    public final Provider<Object> cacheDataStoreProvider;
    public final Provider<Object> syncConfigProvider;
    public final Provider<Object> delegateHolderProvider;
    public final Provider<Object> articleCacheProvider;
    public final Provider<Object> iconCacheEntryProvider;
    public final Provider<Object> stickerRepositoryProvider;
    public final Provider<Object> stickerCatalogProvider;
    public final Provider<Object> stickerNotifierProvider;
    public final Provider<Object> httpHolderProvider;
    public final Provider<Object> httpClientProvider;
    public final Provider<Object> stickerNotifierType1Provider;
    public final Provider<Object> startupInitializerProvider;
    public final Provider<Object> revenueCatClientProvider;

    public ProviderContainer(ContextModule contextModule) {
        this.contextModule = contextModule;
        userRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 0));
        prefsRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 1));
        prefsDataSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 2));
        storageRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 3));
        appSettingsProvider = DoubleCheck.provider(new ServiceProvider(this, 4));
        lockScreenLifecycleObserverProvider = DoubleCheck.provider(new ServiceProvider(this, 5));
        syncRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 6));
        networkClientProvider = DoubleCheck.provider(new ServiceProvider(this, 7));
        purchaseManagerProvider = DoubleCheck.provider(new ServiceProvider(this, 8));
        chatRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 9));
        chatDataStoreProvider = DoubleCheck.provider(new ServiceProvider(this, 10));
        articleRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 11));
        configServiceProvider = DoubleCheck.provider(new ServiceProvider(this, 12));
        purchasesProvider = DoubleCheck.provider(new ServiceProvider(this, 13));
        billingManagerProvider = DoubleCheck.provider(new ServiceProvider(this, 14));
        configStoreProvider = DoubleCheck.provider(new ServiceProvider(this, 15));
        analyticsTrackerProvider = DoubleCheck.provider(new ServiceProvider(this, 16));
        clockProviderProvider = DoubleCheck.provider(new ServiceProvider(this, 17));
        apiServiceProvider = DoubleCheck.provider(new ServiceProvider(this, 18));
        authStoreProvider = DoubleCheck.provider(new ServiceProvider(this, 19));
        authDataStoreProvider = DoubleCheck.provider(new ServiceProvider(this, 20));
        timeProviderProvider = DoubleCheck.provider(new ServiceProvider(this, 21));
        clockProvider = DoubleCheck.provider(new ServiceProvider(this, 22));
        httpClientHolderProvider = DoubleCheck.provider(new ServiceProvider(this, 23));
        httpConfigProvider = DoubleCheck.provider(new ServiceProvider(this, 24));
        searchParserProvider = DoubleCheck.provider(new ServiceProvider(this, 25));
        adSourceRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 26));
        chatDatabaseHolderProvider = DoubleCheck.provider(new ServiceProvider(this, 27));
        databaseConfigProvider = DoubleCheck.provider(new ServiceProvider(this, 28));
        adManagerProvider = DoubleCheck.provider(new ServiceProvider(this, 29));
        adDataSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 30));
        remoteConfigRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 31));
        remoteConfigProvider = DoubleCheck.provider(new ServiceProvider(this, 32));
        notificationSettingsRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 33));
        sessionRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 34));
        sessionDataStoreProvider = DoubleCheck.provider(new ServiceProvider(this, 35));
        chatRepositoryImplProvider = DoubleCheck.provider(new ServiceProvider(this, 36));
        chatDaoProvider = DoubleCheck.provider(new ServiceProvider(this, 37));
        databaseProvider = DoubleCheck.provider(new ServiceProvider(this, 38));
        chatStorageProvider = DoubleCheck.provider(new ServiceProvider(this, 39));
        messageRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 40));
        messageDaoProvider = DoubleCheck.provider(new ServiceProvider(this, 41));
        messageSenderProvider = DoubleCheck.provider(new ServiceProvider(this, 42));
        notificationHelperProvider = DoubleCheck.provider(new ServiceProvider(this, 43));
        fileManagerProvider = DoubleCheck.provider(new ServiceProvider(this, 44));
        searchHistoryRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 45));
        searchHistoryDaoProvider = DoubleCheck.provider(new ServiceProvider(this, 46));
        imageLoader2Provider = DoubleCheck.provider(new ServiceProvider(this, 47));
        appStateHolderProvider = DoubleCheck.provider(new ServiceProvider(this, 48));
        purchaseEventSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 49));
        profileRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 50));
        linkRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 51));
        deviceInfoRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 52));
        notificationChannelManagerProvider = DoubleCheck.provider(new ServiceProvider(this, 53));
        notificationPosterProvider = DoubleCheck.provider(new ServiceProvider(this, 54));
        chatEventSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 55));
        chatMessageRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 56));
        imageCacheProvider = DoubleCheck.provider(new ServiceProvider(this, 57));
        stickerCacheProvider = DoubleCheck.provider(new ServiceProvider(this, 58));
        messageSyncRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 59));
        messageDaoHolderProvider = DoubleCheck.provider(new ServiceProvider(this, 60));
        syncSchedulerProvider = DoubleCheck.provider(new ServiceProvider(this, 61));
        chatSyncWorkerProvider = DoubleCheck.provider(new ServiceProvider(this, 62));
        subscriptionFlowProviderProvider = DoubleCheck.provider(new ServiceProvider(this, 63));
        draftSaverProvider = DoubleCheck.provider(new ServiceProvider(this, 64));
        draftDaoProvider = DoubleCheck.provider(new ServiceProvider(this, 65));
        draftRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 66));
        powerManagerProvider = DoubleCheck.provider(new ServiceProvider(this, 67));
        powerMonitorProvider = DoubleCheck.provider(new ServiceProvider(this, 68));
        chatBlockRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 69));
        cacheRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 70));
        cacheDataStoreProvider = DoubleCheck.provider(new ServiceProvider(this, 71));
        syncConfigProvider = DoubleCheck.provider(new ServiceProvider(this, 72));
        delegateHolderProvider = DoubleCheck.provider(new ServiceProvider(this, 73));
        articleCacheProvider = DoubleCheck.provider(new ServiceProvider(this, 74));
        iconCacheEntryProvider = DoubleCheck.provider(new ServiceProvider(this, 75));
        stickerRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 76));
        stickerCatalogProvider = DoubleCheck.provider(new ServiceProvider(this, 77));
        stickerNotifierProvider = DoubleCheck.provider(new ServiceProvider(this, 78));
        httpHolderProvider = DoubleCheck.provider(new ServiceProvider(this, 79));
        httpClientProvider = DoubleCheck.provider(new ServiceProvider(this, 80));
        stickerNotifierType1Provider = DoubleCheck.provider(new ServiceProvider(this, 81));
        startupInitializerProvider = DoubleCheck.provider(new ServiceProvider(this, 82));
        revenueCatClientProvider = DoubleCheck.provider(new RevenueCatClientProvider(this));
    }

    /** Builds the screens' premium client over the container's PurchaseManager. */
    private static final class RevenueCatClientProvider implements Provider<Object> {
        private final ProviderContainer container;

        RevenueCatClientProvider(ProviderContainer container) {
            this.container = container;
        }

        @Override
        public Object get() {
            return new RevenueCatClient((PurchaseManager) container.purchaseManagerProvider.get());
        }
    }
}
