package g.e.a.b.bluetooth;

import android.text.TextUtils;

/**
 * A helper class for creating consistent object description.
 */
public class ObjectDescriber {
    public static final String defaultInfo = null;

    /**
     * Describes an object for logging.
     *
     * @param prefix Prefix to describe logging position, e.g. "Thread"
     * @param name   The most important property of the object that we need to notice when looking into log file.
     * @param object The object to describe.
     * @return A text description of the object containing prefix, name and hash code.
     */
    public static String describe(String prefix, String name, Object object){
        return describe(prefix, name, object, defaultInfo);
    }

    /**
     * Describes an object for logging.
     *
     * @param prefix Prefix to describe logging position, e.g. "Thread".
     * @param name   The most important property of the object that we need to notice when looking into log file.
     * @param object The object to describe.
     * @param info   Additional information for the object.
     * @return A text description of the object containing prefix, name, hash code and the optional info.
     */
    public static String describe(String prefix, String name, Object object, String info){
        return describe(prefix, name, object, info, -1);
    }

    /**
     * Describes an object for logging.
     *
     * @param prefix Prefix to describe logging position, e.g. "Thread".
     * @param name   The most important property of the object that we need to notice when looking into log file.
     * @param object The object to describe.
     * @param info   Additional information for the object.
     * @param num    Additional number info.
     * @return A text description of the object containing prefix, name, hash code and the optional info and number.
     */
    public static String describe(String prefix, String name, Object object, String info, long num){
        StringBuilder description = new StringBuilder(prefix);
        description.append(name);
        description.append("@");
        description.append(Integer.toHexString(object.hashCode()));

        if(!TextUtils.isEmpty(info)
            || num > -1) {

            String separator = (!TextUtils.isEmpty(info) && num > -1)?"/":"";
            description.append(" [");
            description.append(!TextUtils.isEmpty(info)?info:"");
            description.append(separator);
            description.append((num > -1)?num:"");
            description.append("]");
        }

        return description.toString();
    }
}
