/*
 * One eager shared instance, plus a static preferences field null until assigned.
 */
package app.update.install;

import android.content.SharedPreferences;

public final class UpdatePrefs {

    public final static UpdatePrefs instance = new UpdatePrefs();

    public static SharedPreferences preferences;
}
