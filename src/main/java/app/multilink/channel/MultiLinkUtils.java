package app.multilink.channel;

import android.text.TextUtils;

import app.ids.util.text.FragmentViewFinder;

import java.util.HashSet;
import java.util.UUID;

public final class MultiLinkUtils {
    public static final UUID MULTILINK_INFO_UUID = UUID.fromString("6A4E2803-667B-11E3-949A-0800200C9A66");
    public static final UUID MULTILINK_SERVICE_UUID = UUID.fromString("6A4E2800-667B-11E3-949A-0800200C9A66");

    static {
        new HashSet<>();
        new HashSet<>();
    }

    /**
     * Builds, for example, "ML#Name@1f [mac]". The hash prints as eight hex digits at most, so -1
     * prints as ffffffff. A null or empty macAddress leaves out the bracket part.
     */
    public static String buildLogTag(String name, Object owner, String macAddress) {
        StringBuilder sb = new StringBuilder();
        sb.append("ML#");
        sb.append(name);
        sb.append("@");
        sb.append(Integer.toHexString(owner.hashCode()));
        if (!TextUtils.isEmpty(macAddress)) {
            FragmentViewFinder.append(sb, " [", macAddress, "]");
        }
        return sb.toString();
    }
}
