/*
 * Orders chore schedules for display: null schedules first, then by the sort order found for each
 * schedule's first chore id, with schedules lacking a sort order placed after those that have one,
 * and ties broken by chore name, case-insensitively, with empty names first.
 */
package app.chores;

import android.text.TextUtils;

import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

/**
 * Compares two ChoreSchedule instances by the sort order of their first chore, then by chore name.
 */
public class ChoreComparator implements Comparator {
    public final Map mSortOrders;
    public final Map mChoresById;

    public ChoreComparator(Map sortOrders, Map choresById) {
        mSortOrders = sortOrders;
        mChoresById = choresById;
    }

    @Override
    public int compare(Object o1, Object o2) {
        ChoreSchedule s1 = (ChoreSchedule) o1;
        ChoreSchedule s2 = (ChoreSchedule) o2;
        if (s1 != null || s2 != null) {
            if (s1 != null && s2 != null) {
                UnsignedInteger so1 =  (UnsignedInteger) mSortOrders.get(s1.getFirstChoreId());
                UnsignedInteger so2 =  (UnsignedInteger) mSortOrders.get(s2.getFirstChoreId());

                // Objects.equals also counts two missing sort orders as a tie, so those schedules
                // fall through to the name comparison.
                boolean isEqual = Objects.equals(so1, so2);

                if (isEqual) {
                    // Order by name
                    FamilyChores.FamilyChore lhs = (FamilyChores.FamilyChore) mChoresById.get(s1.getFirstChoreId());
                    String n1 = lhs.getName();
                    FamilyChores.FamilyChore rhs = (FamilyChores.FamilyChore) mChoresById.get(s2.getFirstChoreId());
                    String n2 = rhs.getName();

                    if (TextUtils.isEmpty(n1) && TextUtils.isEmpty(n2)) {
                        isEqual = true;
                    } else if (TextUtils.isEmpty(n1) || TextUtils.isEmpty(n2)) {
                        // Only an empty n1 returns here; an empty n2 reaches the final return and
                        // yields 1, so the empty name sorts first either way.
                        isEqual = false;
                        if (TextUtils.isEmpty(n1)) {
                            return -1;
                        }
                    } else {
                        return n1.compareToIgnoreCase(n2);
                    }
                } else if (so1 != null && so2 != null) {
                    // This is an unsigned comparison; for example, orders 2 and 5 give a negative
                    // result, which puts s1 first.
                    return so1.compareTo(so2);
                } else {
                    return so1 != null?-1:1;
                }

                return isEqual ? 0 : 1;
            } else {
                return s1 == null?-1:1;
            }
        } else {
            return 0;
        }
    }
}
