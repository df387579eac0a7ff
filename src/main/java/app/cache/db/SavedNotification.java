/*
 * Immutable value holding one saved notification's id, type, item id, kid id and date, compared by
 * all five fields.
 */
package app.cache.db;

import kotlin.jvm.internal.Intrinsics;

public final class SavedNotification {
    public final int notificationId;
    public final String type;
    public final String itemId;
    public final String kidId;
    public final long date;

    public SavedNotification(int notificationId, String type, String itemId, String kidId, long date) {
        this.notificationId = notificationId;
        this.type = type;
        this.itemId = itemId;
        this.kidId = kidId;
        this.date = date;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal, and anything that is not a SavedNotification, null
        // included, is unequal; otherwise every field must match, with strings compared
        // null-safely.
        if (this != o) {
            if (o instanceof SavedNotification) {
                SavedNotification other = (SavedNotification) o;
                if (this.notificationId != other.notificationId || !Intrinsics.areEqual(this.type, other.type) ||
                        !Intrinsics.areEqual(this.itemId, other.itemId) || !Intrinsics.areEqual(this.kidId, other.kidId) ||
                        this.date != other.date) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme, null strings counting as 0, so
        // equal objects hash equally.
        int result = this.notificationId;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
        result = 31 * result + (kidId != null ? kidId.hashCode() : 0);
        // Folds the 64-bit date into 32 bits by XORing its high and low halves, the same result as
        // Long.hashCode.
        result = 31 * result + (int) (date ^ (date >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order.
        return "SavedNotification(notificationId=" + this.notificationId + ", type=" + this.type + ", itemId=" + this.itemId + ", kidId=" + this.kidId + ", date=" + this.date + ")";
    }
}
