package sync.device;

/**
 * Analytics record of one finished sync: the device, how the sync ran, and its first failure.
 * The failure fields stay null when every phase succeeded.
 */
public class SyncAnalyticEvent {

    /** 1 for a silent sync, 2 for one the user sees. */
    public final int syncMode;

    public final long downloadBitmask;

    public long unitId = -1;
    public String deviceName = null;
    public int softwareVersion = -1;
    public int productNumber = -1;

    public String failureCategory = null;
    public String failureType = null;
    public String failureDetail = null;
    public String failureTrace = null;

    public SyncAnalyticEvent(int syncMode, long downloadBitmask) {
        this.syncMode = syncMode;
        this.downloadBitmask = downloadBitmask;
    }

    /**
     * Records the failure of one sync phase. Phases are reported in order (upload, download, time
     * sync), and the first failure is the one kept.
     */
    public void setFailure(String category, String type, String detail, String trace) {
        if (failureCategory == null) {
            failureCategory = category;
            failureType = type;
            failureDetail = detail;
            failureTrace = trace;
        }
    }
}
