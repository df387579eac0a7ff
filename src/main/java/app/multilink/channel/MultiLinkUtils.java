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
     * prints as ffffffff. A null or empty str2 leaves out the bracket part.
     */
    public static String buildLogTag(String str, Object obj, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append("ML#");
        sb.append(str);
        sb.append("@");
        sb.append(Integer.toHexString(obj.hashCode()));
        if (!TextUtils.isEmpty(str2)) {
            FragmentViewFinder.append(sb, " [", str2, "]");
        }
        return sb.toString();
    }
}
