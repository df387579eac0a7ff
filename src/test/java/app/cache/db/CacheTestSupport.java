package app.cache.db;

import com.garmin.android.apps.vivokid.network.dto.family.ConnectAccount;
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio;
import com.garmin.android.apps.vivokid.network.dto.family.Gender;
import com.garmin.android.apps.vivokid.network.dto.family.Kid;
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatar;
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatarType;

import java.lang.reflect.Field;

import core.kid.KidProfile2;

/**
 * Test support: the DAO singletons outlive one test's Application (the tests of a class share one sandbox), so
 * before each test StartApp.WithProviders points them at the cache database its own Application opened, and after it
 * drops what the next Application starts anew; tests store a kid the way the app does.
 */
public final class CacheTestSupport {

    private CacheTestSupport() {
    }

    /**
     * Every test's Application starts WorkManager through its content provider; the instance of the test before is
     * dropped first, as a new app process would not have it.
     */
    public static void endTest() throws Exception {
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        // The process lifecycle and the app's foreground monitor likewise start anew, without the observers, listeners
        // and receiver the test before's Application added.
        Object owner = androidx.lifecycle.ProcessLifecycleOwner.get();
        set(owner, "mRegistry", new androidx.lifecycle.LifecycleRegistry((androidx.lifecycle.LifecycleOwner) owner));
        set(owner, "mStartedCounter", 0);
        set(owner, "mResumedCounter", 0);
        set(owner, "mPauseSent", true);
        set(owner, "mStopSent", true);
        app.managers.AppLifecycleMonitor.instance = null;
        // So do the band link (Gdi), the device sync and the app database: the next Application makes its own,
        // without this test's connections, syncs and saved bands.
        sync.device.DeviceSyncManager.getInstance().shutdown();
        sync.device.GdiProxy2.instance = null;
        g.e.a.handshake.Gdi.instance = null;
        g.e.a.handshake.Gdi.clientConfig = null;
        kotlin.Lazy<?> database = (kotlin.Lazy<?>) field(com.garmin.android.apps.vivokid.data.AppDatabase.class,
                "instanceLazy").get(null);
        if (database.isInitialized()) {
            ((androidx.room.RoomDatabase) database.getValue()).close();
        }
        field(database.getClass(), "initializer").set(database, (kotlin.jvm.functions.Function0<Object>) () ->
                androidx.room.Room.databaseBuilder(com.garmin.android.apps.vivokid.VivokidApp.getAppContext(),
                        com.garmin.android.apps.vivokid.data.AppDatabase.class, "appDatabase").build());
        field(database.getClass(), "_value").set(database, kotlin.UNINITIALIZED_VALUE.INSTANCE);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    public static void useCurrentDatabase() throws Exception {
        ChoreStore.instance = null;
        RewardsDao.instance = null;
        CoinTransactionStore.instance = null;
        KidActivityDao.instance = null;
        Field lazyField = KidCache.class.getDeclaredField("instanceLazy");
        lazyField.setAccessible(true);
        Object lazy = lazyField.get(null);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, KidCache.create(CacheManager.getInstance().database));
    }

    /** A kid as the family API returns it, saved in the kid table as the hub does. */
    public static KidProfile2 saveKid(long id, String name) {
        return saveKid(id, name, 0L);
    }

    /** A kid whose profile has this colour, as the 24-bit RGB the app stores. */
    public static KidProfile2 saveKid(long id, String name, long profileColor) {
        Kid kid = new Kid(id, 7L, null, name, 0L, null, null, null, null,
                new CymeVio(Gender.Female, 8, profileColor, 7 * 3600, 21 * 3600),
                new KidAvatar(KidAvatarType.values()[0], 1, 1),
                new ConnectAccount(9000L + id, name, null, "token", "secret"));
        KidCache.getInstance().updateKid(kid);
        return new KidProfile2(kid);
    }
}
