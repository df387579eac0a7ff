package family.model;

import androidx.annotation.NonNull;

import com.garmin.proto.generated.FamilyChores;

/**
 * The server's answer to a chore sync download.
 */
public class ChoreSyncDownload {

    @NonNull
    public final FamilyChores.ChoreSyncDownloadResponse response;

    public ChoreSyncDownload(@NonNull FamilyChores.ChoreSyncDownloadResponse response) {
        this.response = response;
    }
}
