package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

import androidx.room.Room;

import com.elsavik.peepreader.line.infra.db.PeepReaderDatabase;
import com.elsavik.peepreader.line.infra.db.migration.ChatMigration;
import com.elsavik.peepreader.line.infra.db.migration.VersionedMigration;

import java.time.Clock;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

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
    }

    private PeepReaderDatabase db() {
        return (PeepReaderDatabase) databaseProvider.get();
    }
}
