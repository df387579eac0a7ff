/*
 * Stores HTTP responses from the config endpoint as text files named by the MD5 hex of their URL.
 * This lets the request send a cached ETag and lets the fetch callback reuse the cached body after
 * a 304. One shared instance is used, and its cacheDir must be set before load; the builder does
 * this. load and save are synchronized, so a read and a write of the same file do not interleave.
 * The line layout written by save is the one load reads back.
 */
package g.e.a.remoteconfig;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;

public class RemoteConfigCache {

    public static RemoteConfigCache instance = new RemoteConfigCache();

    /**
     * Null until the builder sets it; load throws while it is null.
     */
    public File cacheDir;

    public RemoteConfigCache() { }

    @Nullable
    public synchronized RemoteConfigResponse load(@NonNull String url) {
        File file;
        if (this.cacheDir != null) {
            String filename = this.md5(url);
            file = new File(this.cacheDir, filename);

            // Parse and return.
            if (!file.exists()) {
                return null;
            }
            RemoteConfigResponse resp;
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                resp = new RemoteConfigResponse();
                resp.url = reader.readLine();
                resp.statusCode = Integer.valueOf(reader.readLine());
                resp.statusMessage = reader.readLine();

                // Headers
                int headerCount = Integer.valueOf(reader.readLine());
                resp.headers = new HashMap<>(headerCount);
                for (int i = 0; i < headerCount; i++) {
                    // A line "Name: v1, v2" maps Name to [v1, v2]. A line with no ": " separator,
                    // or with more than one, splits into a count other than two and is skipped.
                    String[] parts = reader.readLine().split(": ");
                    if (parts.length == 2) {
                        String[] values = parts[1].split(", ");
                        resp.headers.put(parts[0], Arrays.asList(values));
                    }
                }

                // Body
                StringBuilder content = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    content.append(line);
                }
                resp.body = content.toString();
            } catch (Exception e) {
                Log.e("RemoteConfigCache", "Error occurred while reading cache from file. Delete cache file to avoid further exception.", e);

                if (!file.delete()) {
                    Log.w("RemoteConfigCache", "Failed to delete cache file.");
                }
                return null;
            }
            return resp;
        }
        throw new IllegalStateException("Cache directory is null. Call install() to initialize the cache.");
    }

    /**
     * Hashes the URL's UTF-8 bytes into a 16-byte digest, which Hex turns into 32 lowercase hex
     * characters. The same URL always yields the same name, which is how save and load find the
     * same file. Failures are wrapped in IllegalStateException.
     */
    public final String md5(@NonNull String input) {
        try {
            byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            return new String(Hex.encodeHex(digest));

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Save remote config response to local cache.
     * @param resp
     * The remote config response.
     */
    public synchronized void save(@NonNull RemoteConfigResponse resp) {
        // Generate cache file path.
        String filename = this.md5(resp.url);
        // The file layout is: url, status code, status message, header count, one line per
        // non-null header key with its values joined by ", ", a blank line, then the body with no
        // trailing newline. Failures to open or write the file are logged and the method returns.
        File file = new File(this.cacheDir, filename);

        BufferedWriter writer;
        try {
            writer = new BufferedWriter(new FileWriter(file));
        } catch (Exception e) {
            Log.e("RemoteConfigCache", "Error occurred while writing cache to file.", e);
            return;
        }
        try {
            try {
                // Url
                writer.write(resp.url);
                writer.newLine();

                // Status Code and Message
                writer.write(String.valueOf(resp.statusCode));
                writer.newLine();
                writer.write(resp.statusMessage);
                writer.newLine();

                // Headers
                writer.write(String.valueOf(resp.headers.size()));
                writer.newLine();
                for (Map.Entry<String, List<String>> entry : resp.headers.entrySet()) {
                    // HttpURLConnection's header map keeps the status line under a null key, so
                    // entries with a null key are not written.
                    if (entry.getKey() != null) {
                        writer.write(entry.getKey() + ": ");
                        Iterator<String> iter = entry.getValue().iterator();
                        if (iter.hasNext()) {
                            writer.write(iter.next());
                            while (iter.hasNext()) {
                                writer.write(", " + iter.next());
                            }
                        }
                        writer.newLine();
                    }
                }
                writer.newLine();

                // Body
                writer.write(resp.body);
                writer.flush();
                writer.close();

            } catch (Throwable e) {
                // On any failure the writer is closed, any close failure is attached as
                // suppressed, and the original exception is rethrown so the outer catch logs it.
                try {
                    throw e;
                } catch (Throwable e1) {
                    try {
                        writer.close();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                    throw e1;
                }
            }

        } catch (Exception e) {
            Log.e("RemoteConfigCache", "Error occurred while writing cache to file.", e);
            return;
        }
    }
}
