package app.sync2;

import app.sync.upload.UploadManager;

/**
 * Declares nothing beyond UploadManager.UploadListener.
 */
public interface SyncDataCallback extends UploadManager.UploadListener {
}
