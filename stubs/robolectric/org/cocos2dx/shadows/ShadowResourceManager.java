package org.cocos2dx.shadows;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.cocos2dx.cpp.jni.ResourceManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the game engine's native resource manager (the Cocos2d-x C++ side of
 * org.cocos2dx.cpp.jni.ResourceManager, which is not here), registered as a Robolectric shadow in
 * robolectric.properties. It keeps the search paths the app hands to the engine when a map's
 * assets are ready and finds files on them (a map's properties among them), and names the splash image in the
 * APK's assets. Its other members stay the no-ops Robolectric makes of the native calls.
 */
@Implements(ResourceManager.class)
public class ShadowResourceManager {

    /** The engine's splash image, shown for worlds whose own splash is not in the APK. */
    static final String DEFAULT_SPLASH = "game/splash.png";

    /** The engine's file search paths, newest first. */
    private static final List<String> searchPaths = new ArrayList<>();

    @Resetter
    public static void reset() {
        synchronized (searchPaths) {
            searchPaths.clear();
        }
    }

    /**
     * The full path of a file on the search paths, or "" when it is on none; an absolute path
     * names itself.
     */
    @Implementation
    protected String getFullPathForFilename(String filename) {
        if (new File(filename).isAbsolute()) {
            return new File(filename).exists() ? filename : "";
        }
        synchronized (searchPaths) {
            for (String path : searchPaths) {
                File file = new File(path, filename);
                if (file.exists()) {
                    return file.getPath();
                }
            }
        }
        return "";
    }

    /**
     * The map properties of a map: the JSON file named as its TMX file with ".json" for ".tmx", found on the search
     * paths; null when it is on none.
     */
    @Implementation
    protected String getMapResourcesJsonForTmx(String filename) throws IOException {
        String path = getFullPathForFilename(filename.replaceFirst("\\.tmx$", ".json"));
        return path.isEmpty() ? null : new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    /**
     * The map's storage folder and its manifest's search paths (relative ones inside that folder)
     * go before the paths already known.
     */
    @Implementation
    protected void broadcastAssetUpdateComplete(int mapId, String worldStoragePath, String[] paths,
            boolean didDownloadUpdates) {
        List<String> added = new ArrayList<>();
        for (String path : paths) {
            added.add(new File(path).isAbsolute() ? path : new File(worldStoragePath, path).getPath());
        }
        added.add(worldStoragePath);
        synchronized (searchPaths) {
            searchPaths.removeAll(added);
            searchPaths.addAll(0, added);
        }
    }

    /** The asset path of the world's portrait splash at this resolution, for phone or tablet. */
    @Implementation
    protected String getSplashScreenPath(String worldId, int resolution, boolean isTablet) {
        return splash(worldId, resolution, isTablet ? "splash_tablet.png" : "splash.png");
    }

    /** The asset path of the world's landscape splash at this resolution. */
    @Implementation
    protected String getSplashScreenLandPath(String worldId, int resolution) {
        return splash(worldId, resolution, "splash_land.png");
    }

    private static String splash(String worldId, int resolution, String name) {
        String path = "game/splash/" + worldId + "/" + resolution + "/" + name;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return path;
        } catch (IOException e) {
            return DEFAULT_SPLASH;
        }
    }
}
