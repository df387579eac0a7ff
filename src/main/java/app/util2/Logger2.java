/*
 * Static logging front end over logback levels. Each level method requires a non-null tag. It
 * drops the message when its level is below currentLevel or when the message is null or empty.
 * Otherwise it sends the message to AnalyticsManager and logs it under trimTag(tag). The static
 * initializer loads currentLevel from the "Logging_logLevel" setting, falling back to a default
 * chosen by build type. setLevel keeps the field, the setting and the root logger in step.
 */
package app.util2;

import com.garmin.android.apps.vivokid.managers.AnalyticsManager;

import ch.qos.logback.classic.Level;

import app.logger.Glogger;
import app.core.logger.LoggerFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import app.managers.VivokidSettingManager;

/**
 * Logging helpers. Messages below the current level, or empty ones, are dropped; the others
 * go to analytics and to the logger for the (possibly shortened) tag.
 * The current level is stored in the settings.
 */
public final class Logger2 {

    /**
     * Level used when no valid level has been stored.
     */
    public static final Level DEFAULT_LEVEL;

    /**
     * isLoggable reads this field; the static block always sets it, using DEFAULT_LEVEL when
     * nothing valid was stored.
     */
    public static Level currentLevel;

    public static final void debug(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Level level = Level.DEBUG;
        Intrinsics.checkNotNullExpressionValue(level, "Level.DEBUG");
        if (isLoggable(level)) {
            // The labeled block sets empty to true for both a null and a zero-length message.
            boolean empty;
            checkEmpty: {
                if (message != null) {
                    if (message.length() != 0) {
                        empty = false;
                        break checkEmpty;
                    }
                }

                empty = true;
            }

            if (!empty) {
                // Analytics gets only the message text, with no tag or level, before the logger
                // receives it.
                AnalyticsManager.INSTANCE.logMessage(message);
                LoggerFactory.getLogger(trimTag(tag)).debug(message);
            }
        }
    }

    public static final void error(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Level level = Level.ERROR;
        Intrinsics.checkNotNullExpressionValue(level, "Level.ERROR");
        if (isLoggable(level)) {
            boolean empty;
            checkEmpty: {
                if (message != null) {
                    if (message.length() != 0) {
                        empty = false;
                        break checkEmpty;
                    }
                }

                empty = true;
            }

            if (!empty) {
                AnalyticsManager.INSTANCE.logMessage(message);
                LoggerFactory.getLogger(trimTag(tag)).error(message);
            }
        }
    }

    public static final void info(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Level level = Level.INFO;
        Intrinsics.checkNotNullExpressionValue(level, "Level.INFO");
        if (isLoggable(level)) {
            boolean empty;
            checkEmpty: {
                if (message != null) {
                    if (message.length() != 0) {
                        empty = false;
                        break checkEmpty;
                    }
                }

                empty = true;
            }

            if (!empty) {
                AnalyticsManager.INSTANCE.logMessage(message);
                LoggerFactory.getLogger(trimTag(tag)).info(message);
            }
        }
    }

    public static final void trace(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Level level = Level.TRACE;
        Intrinsics.checkNotNullExpressionValue(level, "Level.TRACE");
        if (isLoggable(level)) {
            boolean empty;
            checkEmpty: {
                if (message != null) {
                    if (message.length() != 0) {
                        empty = false;
                        break checkEmpty;
                    }
                }

                empty = true;
            }

            if (!empty) {
                AnalyticsManager.INSTANCE.logMessage(message);
                LoggerFactory.getLogger(trimTag(tag)).trace(message);
            }
        }
    }

    public static final void warn(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Level level = Level.WARN;
        Intrinsics.checkNotNullExpressionValue(level, "Level.WARN");
        if (isLoggable(level)) {
            boolean empty;
            checkEmpty: {
                if (message != null) {
                    if (message.length() != 0) {
                        empty = false;
                        break checkEmpty;
                    }
                }

                empty = true;
            }

            if (!empty) {
                AnalyticsManager.INSTANCE.logMessage(message);
                LoggerFactory.getLogger(trimTag(tag)).warn(message);
            }
        }
    }

    /**
     * As warn(tag, message), the throwable going to the logger with the message.
     */
    public static final void warn(String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // The same rules as the other level methods in one condition; the throwable is passed only
        // to the logger.
        if (isLoggable(Level.WARN) && message != null && message.length() != 0) {
            AnalyticsManager.INSTANCE.logMessage(message);
            LoggerFactory.getLogger(trimTag(tag)).warn(message, throwable);
        }
    }

    public static final void setLevel(Level value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Setting the current level again does nothing, so the setting is not rewritten.
        if (!Intrinsics.areEqual(currentLevel, value)) {
            currentLevel = value;
            // levelInt is stored so that the static block can rebuild the Level with Level.toLevel
            // on the next load.
            VivokidSettingManager.putIntOrRemove("Logging_logLevel", value.levelInt);
            // The root logger gets the same level, so logback's own filtering matches isLoggable.
            Glogger.getLogger("ROOT").setLevel(value);
        }
    }

    public static final void logPageOpened(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Logged at INFO, for example "Page Opened: Home" for tag "Home".
        info(tag, "Page Opened: " + tag);
    }

    public static final boolean isLoggable(Level level) {

        Level current = currentLevel;
        // Logback's levelInt values rise with severity. With INFO (20000) current, debug (10000)
        // is dropped and warn (30000) passes. ALL uses the lowest int, so every level passes.
        return level.levelInt >= current.levelInt;
    }

    // Tags longer than 23 characters are cut to their first 23, except on the builds logging everything.
    public static final String trimTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");

        // IntRange(0, 22) is inclusive, so a 30-character tag keeps exactly 23 characters.
        return !AppInfo.isDevOrProdBuild() && tag.length() > 23
                ?
                StringsKt.substring(tag, new IntRange(0, 22))
                :
                tag;
    }

    static {
        Level defaultLevel;

        // The checks run in order: dev or prod builds get ALL, beta builds get DEBUG, and every
        // other build gets INFO.
        if (AppInfo.isDevOrProdBuild()) {
            defaultLevel = Level.ALL;
            Intrinsics.checkNotNullExpressionValue(defaultLevel, "Level.ALL");
        } else if (AppInfo.isBetaBuild()) {
            defaultLevel = Level.DEBUG;
            Intrinsics.checkNotNullExpressionValue(defaultLevel, "Level.DEBUG");
        } else {
            defaultLevel = Level.INFO;
            Intrinsics.checkNotNullExpressionValue(defaultLevel, "Level.INFO");
        }

        DEFAULT_LEVEL = defaultLevel;
        // This reads the settings while the class loads, so the setting manager must already work
        // the first time Logger2 is touched.
        Number storedLevel = VivokidSettingManager.getIntOrNull("Logging_logLevel");
        // A missing setting gives null and so DEFAULT_LEVEL. A stored int that matches no level
        // falls back to DEFAULT_LEVEL inside Level.toLevel.
        Level level = storedLevel != null ? Level.toLevel(storedLevel.intValue(), DEFAULT_LEVEL) : null;
        currentLevel = level != null ? level : DEFAULT_LEVEL;
    }

}
