package app.sync.download;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface DownloadCallback {
}
