/*
 * Declares two Retrofit POST endpoints that exchange generated protobuf chore messages with the
 * server, one for sync download and one for sync upload.
 */
package com.garmin.android.apps.vivokid.network.api;

import com.garmin.proto.generated.FamilyChores;
import com.google.common.util.concurrent.ListenableFuture;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GcChoresApi {

	String POST_CHORE_SYNC_DOWNLOAD = "chore/sync/download";
	String POST_CHORE_SYNC_UPLOAD = "chore/sync/upload";

	/**
	 * Both calls send protobuf messages as bodies and expect protobuf responses, so the Retrofit
	 * instance needs a converter that can serialize and parse these generated types.
	 */
	@POST(POST_CHORE_SYNC_DOWNLOAD)
	ListenableFuture<FamilyChores.ChoreSyncDownloadResponse> choresSyncDownload(
		@Body FamilyChores.ChoreSyncDownloadRequest request
	);

	@POST(POST_CHORE_SYNC_UPLOAD)
	ListenableFuture<FamilyChores.ChoreSyncUploadResponse> choresSyncUpload(
		@Body FamilyChores.ChoreSyncUploadRequest request
	);
}
