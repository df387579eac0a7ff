package app.sync.upload;

/**
 * This interface declares no methods, so the type carries no contract.
 */
public interface UploadStrategy {
}
