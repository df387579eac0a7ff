/*
 * Dispatches picks from the kid photo popup menu by item id to the edit-details activity: clear
 * the picture, open an image picker, or start camera capture.
 */
package app.cymevio.menu;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.AvatarImage;
import com.garmin.android.apps.vivokid.ui.melmerel.cymevio.KidEditDetailsActivity;

import app.ids.ViewIds;
import app.util2.AvatarImageUtil;

import kotlin.jvm.internal.Intrinsics;

public final class KidPhotoMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final KidEditDetailsActivity activity;

    public KidPhotoMenuListener(KidEditDetailsActivity kidEditDetailsActivity) {
        this.activity = kidEditDetailsActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Ids other than the three entries match no branch and do nothing, yet the method still
        // returns true, so the click counts as handled.
        int itemId = menuItem.getItemId();
        if (itemId != R.id.menu_remove_photo) {
            if (itemId != R.id.menu_select_from_camera_roll) {
                if (itemId == R.id.menu_take_photo) {
                    this.activity.launchCameraCapture();
                }
            } else {
                Intent intent = AvatarImageUtil.createImagePickerIntent(this.activity);
                // A null intent means no picker could be built, so the pick is dropped; otherwise
                // the result comes back to the activity tagged with galleryRequestCode.
                if (intent != null) {
                    this.activity.startActivityForResult(intent, this.activity.galleryRequestCode);
                }
            }
        } else {
            // Clearing the path drops the chosen picture; the avatar view is then cleared at
            // avatarSize.
            this.activity.setPicturePath(null);
        }
        return true;
    }
}
