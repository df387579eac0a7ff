package app.ids;

import static org.junit.Assert.assertEquals;

import com.garmin.android.apps.vivokid.R;
import java.lang.reflect.Field;
import org.junit.Test;

/** The numbers the code holds for resources must be the ones the resource table gives. */
public class FixedIdsTest {

    @Test
    public void viewIdsMatchTheResourceTable() throws Exception {
        for (Field field : ViewIds.class.getFields()) {
            assertEquals(field.getName(), field.getInt(null), R.id.class.getField(field.getName()).getInt(null));
        }
        assertEquals(app.update.UpdateStrings.lbl_ok, R.string.lbl_ok);
        assertEquals(app.notification.StringIds.channel_name, R.string.channel_name);
        assertEquals(app.notification.DrawableIds.garmin_logo, R.drawable.garmin_logo);
    }
}
