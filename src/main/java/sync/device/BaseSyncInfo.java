/*
 * Id (default -1) and tag fields shared by parcelable sync info subclasses.
 */
package sync.device;

public class BaseSyncInfo {
    public long id = -1;

    public String tag = null;
}
