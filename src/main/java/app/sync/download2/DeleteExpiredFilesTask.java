/*
 * Runnable that scans the agent's storage directory and deletes this device's temporary download
 * files whose message id is not in the given message list. A file is deleted only when the type
 * code in its name has its bit set in cutoffTime, which is passed to isTypeSupported as the bit
 * mask. File names follow the layout built by GcDownloadQueueAgent.buildTempFileName. A failure on
 * one file is logged and does not stop the scan.
 */
package app.sync.download2;

import android.text.TextUtils;

import com.garmin.device.datatypes.DeviceProfile;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeleteExpiredFilesTask implements Runnable
{
    public final GcDownloadQueueAgent agent;
    public final DeviceProfile profile;
    public final List messages;
    /**
     * Used as the type bit mask, not compared with any file time.
     */
    public final long cutoffTime;

    public DeleteExpiredFilesTask(GcDownloadQueueAgent agent, DeviceProfile profile, List messages, long cutoffTime)
    {
        this.agent = agent;
        this.profile = profile;
        this.messages = messages;
        this.cutoffTime = cutoffTime;
    }

    @Override
    public void run()
    {
        GcDownloadQueueAgent agent = this.agent;
        String deviceId = String.valueOf(this.profile.getUnitId());
        List aDownloadedMessages = this.messages;
        long cutoffTime = this.cutoffTime;
        agent.logger.trace("deleteExpiredMessageFilesFromLocalStorage " + deviceId + " " + cutoffTime);
        if (!TextUtils.isEmpty(deviceId))
        {
            String aDirectoryPath = agent.getStorageDirectory(agent.context);
            File aDirectory = new File(aDirectoryPath);
            File[] aFileList = aDirectory.listFiles();
            // Ids are stored as decimal strings so they match the second underscore-separated
            // segment of a file name.
            Set<String> messageIds = new HashSet<String>();

            // A null message list leaves the set empty, so every file of this device with a
            // supported type is deleted.
            if (aDownloadedMessages != null)
            {
                for (DeviceMessage message : (List<DeviceMessage>) aDownloadedMessages)
                {
                    messageIds.add(String.valueOf(message.getMessageId()));
                }
            }

            for (File aFile : aFileList)
            {
                try
                {
                    agent.logger.trace("deleteExpiredMessageFilesFromLocalStorage: found file: " + aFile.getName() + " " + aFile.length());
                    // The trailing underscore keeps device 4 from matching files of device 42.
                    if (aFile.getName().startsWith(deviceId + "_"))
                    {
                        // File names are <deviceId>_<messageId>_<type in hex>.tmp
                        String[] parts = aFile.getName().replace(".tmp", "").split("_");
                        boolean aDelete = false;

                        if (parts.length >= 3)
                        {
                            if (!messageIds.contains(parts[1]))
                            {
                                // Example: 42_7_0a.tmp splits into 42, 7 and 0a; if 7 is not
                                // queued, type 0x0a is tested as bit 10 of cutoffTime. A hex value
                                // above 7f makes parseByte throw, and the catch below logs it.
                                aDelete = agent.isTypeSupported(cutoffTime, Byte.parseByte(parts[2], 16));
                            }
                        }

                        if (aDelete)
                        {
                            agent.logger.info("Delete no longer queued file " + aFile.getName());
                            aFile.delete();
                        }
                    }
                }
                catch (Exception exception)
                {
                    agent.logger.warn("Failed to check/delete file " + aFile.getName(), exception);
                }
            }
        }
    }
}
