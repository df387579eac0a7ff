/*
 * A zero-argument function that asks the ProbeManager's SharedPreferences factory for the
 * "prefs_probe" file. It yields null when the manager has no factory.
 */
package device.discovery.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SharedPrefsProvider extends Lambda implements Function0 {

    public final ProbeManager prefsProvider;

    @Override
    public Object invoke() {
        ProbeManager prefsProvider = this.prefsProvider;
        // The factory is read on every invoke, so a factory set after construction is still used.
        Function1<String, SharedPreferences> sharedPrefsFactory = prefsProvider.getSharedPrefsFactory();
        return sharedPrefsFactory != null ? (SharedPreferences) sharedPrefsFactory.invoke("prefs_probe") : null;
    }

    public SharedPrefsProvider(ProbeManager prefsProvider) {
        // The argument 0 is the arity passed to Kotlin's Lambda base.
        super(0);
        this.prefsProvider = prefsProvider;
    }
}
