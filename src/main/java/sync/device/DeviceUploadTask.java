/*
 * Runs one device's upload session in two phases driven by the inherited sync state. attachDevice
 * loads per-device settings. resumeAfterWait rebuilds the work list from leftover and FILE_READY
 * items and, when auto upload is on, requests a file listing that processRemoteDeviceFilesReady
 * filters into pendingItems and pendingKeys before an UPLOAD_PREPARED broadcast. execute then
 * starts a callback chain: executeNextFile extracts the first pending item, onFileDownloadComplete
 * posts it through the shared UploadManager, archiveItem asks the device to archive it, and
 * onFileArchived drops its key and either loops or broadcasts UPLOAD_EXECUTED. Progress and phase
 * changes reach observers as Intents, and applyResult turns the final status into Bundle extras.
 */
package sync.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sync.SyncInitialization;
import com.garmin.android.lib.connectdevicesync.exception.InvalidUnitIDException;
import com.garmin.android.lib.connectdevicesync.exception.RemoteGdiServiceDeadException;
import com.garmin.android.lib.connectdevicesync.exception.ServerException;
import com.garmin.android.lib.connectdevicesync.exception.ServerProcessingTimeoutException;
import com.garmin.device.datatypes.DeviceProfile;
import g.e.a.handshake.Gdi;
import g.e.a.handshake.callback.DeviceFileService;
import sync.device.SyncLog.Stage;
import app.sync2.SyncDataCallback;
import app.sync2.SyncInitializer;
import app.sync.upload.UploadManager;
import app.sync.upload.UploadManager.UploadMode;
import app.sync.upload.UploadResult;
import app.sync.upload.UploadStrategy;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * pendingItems, inherited, maps keys built by buildItemKey to TransferItem objects and can hold
 * items across runs. pendingKeys is the per-run work list that resumeAfterWait clears and refills.
 * onFileArchived removes a finished item from both.
 */
public class DeviceUploadTask extends DeviceSyncSession
{

   /**
    * Stays -1 unless an upload result carries one of the status codes listed in
    * onFileDownloadComplete. A later matching file overwrites an earlier one, and
    * notifyUploadExecuted sends whatever value it holds.
    */
   public int specialCaseErrorCode = -1;

   /**
    * Endpoint names for this unit from UploadManager.getServerEndpoints, fetched on each listing.
    * A listed file is queued only if the name that lookupName returns for its subtype is in this
    * set. attachDevice resets it to null.
    */
   public Set<String> uploadableTypes = null;

   /**
    * Holds the last ServerProcessingTimeoutException caught while posting a file; that file is
    * still archived. applyResult reports the exception's status name as a warning when the run
    * succeeds. attachDevice resets it to null.
    */
   public ServerException executionException = null;

   /**
    * Subtypes reported by the device's DeviceFileService; they are sent with the listing request
    * and echoed in the listing log messages.
    */
   public byte[] supportedSubTypes;

   /**
    * Target of the listing, extraction, archive and subtype name lookup calls made by this task.
    */
   public final RemoteSyncService remoteFileService;

   /**
    * Read from the delegate in attachDevice. When false, resumeAfterWait requests no listing, and
    * the run handles only the items already in pendingItems.
    */
   public boolean autoUploadEnabled;

   /**
    * Set from SyncInitializer.storage in attachDevice; when non-null, getSyncFile receives each
    * extracted file's location and its TransferItem before the file is posted.
    */
   @Nullable
   public UploadStrategy uploadCallback;

   /**
    * Shared across tasks: the constructor creates UploadManager.instance only while it is still
    * null, and each task then uses that instance.
    */
   @NonNull
   public final UploadManager fileUploadManager;

   /**
    * Receives the file listing requested in resumeAfterWait: four parallel arrays, one position per
    * remote file.
    */
   public interface FileListCallback extends RemoteSyncService.UploadListener
   {
      /**
       * The arrays are read by position. processRemoteDeviceFilesReady accepts the listing only if
       * fileIndices and fileSizes are non-null, non-empty and of equal length.
       */
      void onListed(String[] fileIndices, long[] fileSizes, byte[] fileTypes, byte[] fileSubTypes);

      /**
       * resumeAfterWait passes both strings on to failRemoteDevice.
       */
      void onListFailed(String reason, String detail);
   }

   /**
    * Receives each file extracted from the device in executeNextFile.
    */
   public interface ExtractCallback extends DeviceFileService.ExtractCallback
   {
      /**
       * executeNextFile's callback forwards the file's parent directory, name and length to
       * onFileDownloadComplete.
       */
      void onExtracted(String fileId, File file);
   }

   /**
    * Receives the archive confirmation requested in archiveItem.
    */
   public interface ArchiveCallback extends DeviceFileService.ArchiveCallback
   {
      /**
       * archiveItem's callback does not use key; it resolves the item through getFirstPendingItem
       * instead.
       */
      void onArchived(String key);
   }

   /**
    * Binds the file service, the shared UploadManager and the two upload directories; the
    * per-device fields stay unset until attachDevice runs.
    */
   public DeviceUploadTask(Context context, RemoteSyncService remoteFileService, @NonNull DeviceSyncHost remoteDeviceInfo)
   {
      super(context, "DeviceSyncUpload", remoteDeviceInfo);
      
      // DeviceSyncHost is assignable to RemoteFileService, so when no service is passed the session id
      // itself serves as the file service.
      this.remoteFileService = (remoteFileService != null) ? remoteFileService : remoteDeviceInfo;

      // The first task constructed creates the shared manager, and later constructions reuse it.
      if (UploadManager.instance == null)
      {
         UploadManager.instance = new UploadManager(context);
      }
      fileUploadManager = UploadManager.instance;

      // Make sure the Upload directories exist
      File guaranteedDirectory = new File(context.getFilesDir(), "/uploads/guaranteed");
      // executeNextFile extracts into one of these two directories, so both are created up front;
      // mkdirs also creates the uploads parent if it is missing.
      if (!guaranteedDirectory.exists())
      {
         guaranteedDirectory.mkdirs();
      }

      File regularDirectory = new File(context.getFilesDir(), "/uploads/regular");
      if (!regularDirectory.exists())
      {
         regularDirectory.mkdirs();
      }
   }

   /**
    * Maps a numeric subtype to a FIT File constant name for log text. The int is narrowed to short
    * before it is compared with each constant's value, so bits above 16 are dropped: 65576 becomes
    * 40. A byte argument, such as a listing subtype, is sign-extended first, so a negative byte
    * stays negative. When nothing matches, the INVALID constant's name is returned.
    */
   @NonNull
   public static String fileTypeName(int fileType)
   {
      short subType = (short) fileType;
      for (com.garmin.fit.File file : com.garmin.fit.File.values())
      {
         if (subType == file.getValue())
         {
            return file.name();
         }
      }
      return com.garmin.fit.File.INVALID.name();
   }

   /**
    * A session counts as executed once hasNoPendingItems reports nothing left, whatever the
    * current state.
    */
   @Override
   public synchronized boolean isExecuted()
   {
      return hasNoPendingItems();
   }

   /**
    * Handles only the first pending item and returns once the extraction request is made. The next
    * item is started from onFileArchived after this one is archived.
    */
   public final void executeNextFile()
   {
      SyncDataCallback dataCallback = SyncInitializer.getDataCallback();
      // The delegate must report sync ready; otherwise the run fails with INVALID_USER_CREDENTIAL
      // as both the failure code and the detail.
      if (((SyncInitialization.DataDelegate) dataCallback).isSyncReady())
      {
         TransferItem currentItem = getFirstPendingItem();
         if (currentItem != null)
         {
            logger.debug("notifyFileProcessingStarted: currentItem = " + currentItem);
            // Observers learn which item is starting, with its type and subtype, before extraction
            // begins.
            Intent intent = new Intent("com.garmin.android.lib.connectdevicesync.ACTION_FILE_PROCESSING_STARTED");
            handleFileReadyEventIntent(intent, currentItem);
            
            // The sync log is pointed at this item first, so the EXTRACTING stage and the stages
            // logged after it refer to this file.
            syncLog.setType(currentItem.fileIndex, currentItem.fileDataType, currentItem.fileDataSubType);
            
            logger.debug("executeNextFile: Start transferring item ID=" + currentItem.fileIndex);
            syncLog.setStageOnly(Stage.EXTRACTING);
            // The same shouldUseRegularDir test later chooses between IMMEDIATE and GUARANTEED
            // posting. Files of a device with that flag land in uploads/regular, and all others
            // land in uploads/guaranteed.
            String subdir = shouldUseRegularDir() ? "/uploads/regular" : "/uploads/guaranteed";
            File destinationDir = new File(context.getFilesDir(), subdir);

            try
            {
               // The local target is named after the file index inside the chosen directory; for
               // example, index 7 on a regular-directory device gives filesDir/uploads/regular/7.
               // Success hands the extracted file to onFileDownloadComplete, and failure goes to
               // failRemoteDevice.
               remoteFileService.startSyncWithOptions(getMacAddress(), currentItem.fileIndex, new File(destinationDir, currentItem.fileIndex).getAbsolutePath(), new ExtractCallback() {

                  @Override
                  public void onExtracted(String fileId, File file)
                  {
                     onFileDownloadComplete(fileId, file.getParent(), file.getName(), file.length());
                  }

                  @Override
                  public void onExtractFailed(String reason, String detail)
                  {
                     failRemoteDevice(reason, detail, null);
                  }
               });
            } catch (InvalidUnitIDException | RemoteGdiServiceDeadException ex)
            {
               // Only exceptions thrown while making the request land here; a failure reported
               // later comes through onExtractFailed instead.
               handleThrowable(ex, "upload");
            }
         } else
         {
            // Reached when a file is requested but the first pending item is null; the run fails
            // through handleThrowable instead of finishing.
            logger.error("executeNextFile: Empty Transferable Item!");
            IllegalStateException illegalStateException = new IllegalStateException("executeNextFile: Empty Transferable Item!");
            handleThrowable(illegalStateException, "upload");
         }
      } else
      {
         String message = FailureMessage.UNABLE_TO_COMPLETE_OPERATION.message;
         String detail = FailureMessage.INVALID_USER_CREDENTIAL.message;

         logger.error("USER SIGNED OUT?!?");
         failServer(FailureCode.INVALID_USER_CREDENTIAL, message, detail, null);
      }
   }

   /**
    * True only when a profile is attached and its configuration flags contain 29. With no profile,
    * every file goes to the guaranteed directory and is posted in GUARANTEED mode.
    */
   public final boolean shouldUseRegularDir()
   {   
      DeviceProfile profile = getDeviceProfile();
      return (profile != null) && profile.getConfigurationFlags().contains(29);
   }
   
   /**
    * The prepare phase. It sets PREPARING first because the listing callback drops results once
    * the state has moved on. Branches without an exception end in removeCompletedNotify, either
    * directly here or after the listing arrives.
    */
   @Override
   public synchronized void resumeAfterWait()
   {
      logger.trace("prepare: begin");
      setState(SyncState.PREPARING);
      resetState();

      // pendingKeys is rebuilt from whatever pendingItems still holds, either leftovers or
      // FILE_READY items. Each one's size is added to sizeToTransfer.
      pendingKeys.clear();
      removeCompleted();

      SyncDataCallback dataCallback = SyncInitializer.getDataCallback();
      if (dataCallback != null)
      {
         if (!pendingItems.isEmpty())
         {
            logger.debug("prepare: Work List is not empty. Processing files from Work List.");

            // Null keys and null values are skipped, so only real entries count toward the work
            // list and the size to transfer. For example, two leftovers of 300 and 200 bytes add
            // 500 before any listing adds more.
            Iterator<String> iterator = ((AbstractMap<String, TransferItem>) pendingItems).keySet().iterator();
            while (iterator.hasNext())
            {
               String nextKey = iterator.next();
               if (nextKey != null)
               {
                  TransferItem transferItem = pendingItems.get(nextKey);

                  if (transferItem != null)
                  {
                     logger.debug("prepare: Adding " + nextKey + " to the Work List");
                     pendingKeys.add(nextKey);

                     addSizeToTransfer(transferItem.fileSize);
                  }
               }
            }
         } else
         {
            logger.debug("prepare: No left-over item in the Work List from previous sync execution");
         }

         logger.debug("prepare: Auto Upload Option Enabled=" + autoUploadEnabled);

         // When auto upload is off, the work list is exactly the leftovers and FILE_READY items
         // collected above, and the prepared broadcast reports their count.
         if (autoUploadEnabled)
         {
            logger.debug("prepare: Perform directory listing");

            syncLog.setStageOnly(Stage.LISTING);

            try
            {

               // The listing arrives asynchronously. supportedSubTypes goes along with the
               // request, and processRemoteDeviceFilesReady filters the answer again against the
               // server endpoints.
               remoteFileService.uploadData(getMacAddress(), supportedSubTypes, new FileListCallback() {
                  @Override
                  public void onListed(String[] fileIndices, long[] fileSizes, byte[] fileTypes, byte[] fileSubTypes)
                  {
                     SyncState currentState = getCurrentState();
                     // A listing that arrives after onCancel or execute has changed the state is
                     // dropped, so a stale answer cannot add items or send a second prepared
                     // broadcast.
                     if (currentState == SyncState.PREPARING)
                     {
                        onFilesListed(DeviceUploadTask.this, fileIndices, fileSizes, fileTypes, fileSubTypes);
                     } else
                     {
                        logger.warn("prepare: ignoring onPendingUploadFilesListed(); called after PREPARE state ended; current state = " + currentState);
                     }
                  }

                  @Override
                  public void onListFailed(String reason, String detail)
                  {
                     failRemoteDevice(reason, detail, null);
                  }
               });
            } catch (InvalidUnitIDException | RemoteGdiServiceDeadException ex)
            {
               handleThrowable(ex, "upload");
            }
         } else
         {
            logger.warn("prepare: Auto Upload option is set to FALSE for this device. No need to look for more uploadable items.");
            setItemCount(pendingKeys.size());

            removeCompletedNotify(null);
         }

         logger.trace("prepare: end");
      } else
      {
         logger.debug("prepare: shouldUploadFiles = FALSE. Skipping Sync Upload.");
         // With no data callback, nothing is uploaded this run: leftovers stay in pendingItems but
         // are not queued, the item count is 0, and UPLOAD_PREPARED goes out at once.
         setItemCount(0);

         removeCompletedNotify(null);
      }
   }

   @Override
   public void cancel()
   {
      processCancellation();
   }

   /**
    * Ends the prepare phase. The state becomes PREPARED before observers are told, and the
    * broadcast carries the device identity, the totals and an optional failure reason.
    * finishWithMessage calls this with a failure message when an error happens during PREPARING,
    * so the same broadcast also reports a failed prepare.
    */
   public final void removeCompletedNotify(@Nullable String failureMessage)
   {
      Intent intent = new Intent("com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_PREPARED");

      intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", this.getUnitId());
      intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", this.getMacAddress());
      intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", this.getDeviceName());

      long totalFileSize = this.getSizeToTransfer();
      // Size and count are added only when non-negative, so for receivers a negative value means
      // the extra is absent.
      if (totalFileSize >= 0)
      {
         intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_SIZE", totalFileSize);
      }

      int totalFileCount = this.getItemCount();
      if (totalFileCount >= 0)
      {
         intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_COUNT", totalFileCount);
      }

      if (!TextUtils.isEmpty(failureMessage))
      {
         intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FAILURE_REASON", failureMessage);
      }

      setState(SyncState.PREPARED);

      LogFormat.logTo(logger,
              "notifyUploadPrepared: totalFileSize=" + totalFileSize +
                      ", totalFileCount=" + totalFileCount +
                      ", aFailureReason=" + (TextUtils.isEmpty(failureMessage) ? "none" : failureMessage),
              isNotEmpty(failureMessage));

      // setChanged precedes notifyObservers so the change is marked before the observers are
      // called with the intent; the same pair closes each broadcast in this class.
      setChanged();
      notifyObservers(intent);
   }

   /**
    * Keys combine a fixed prefix, the unit id and the item id; for example, unit 1234 and item 7
    * give UL_1234_7. A FILE_READY event and a listing entry for the same index therefore share one
    * key, so the item is stored once.
    */
   public final String buildItemKey(String itemID)
   {
      return "UL_" + getUnitId() + "_" + itemID;
   }

   @Override
   public synchronized void execute()
   {
      logger.trace("execute: begin");
      setState(SyncState.EXECUTING);

      if (pendingKeys.isEmpty())
      {
         if (isFailed())
         {
            // Notify upload complete even if nothing to do if exception occurred during prepare step
            logger.warn("execute: there has been exception encountered by prepare() method: " + getFailureReason());

            notifyUploadExecuted(getFailureDetail());
         } else
         {
            logger.debug("execute: nothing to do");
            setStatus(SyncStatus.SUCCESSFUL_NOTHING_TO_DO);

            notifyUploadExecuted(null);
         }
      } else
      {
         logger.debug("execute: Transferring the following files FROM remote device=" + pendingKeys.toString());
         executeNextFile();
      }

      logger.trace("execute: end");
   }

   @Override
   public void onCancel()
   {
      logger.debug("handlePostCancellation");

      removeCompleted();

      Intent intent = new Intent("com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_CANCELLED");

      intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getUnitId());
      intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", this.getMacAddress());
      intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", this.getDeviceName());

      setState(null);

      logger.debug("notifyUploadCancelled");

      setChanged();
      notifyObservers(intent);
   }

   @Override
   public void applyResult(@NonNull Bundle results)
   {
      boolean success = false;
      FailureCode errorCode = null;

      if (!hasState() && !isCancelled())
      {
         results.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS", 2);
         success = true;
      } else
      {
         if (isSuccessful())
         {
            results.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS", 0);

            // A run that succeeded after a processing timeout still reports the exception's status
            // name as a warning.
            if ((executionException != null) && (executionException.status != null))
            {
               // Add warning (from ServerProcessingTimeoutException) if encountered
               results.putString("com.garmin.android.lib.connectdevicesync.EXTRA_EXECUTION_WARNING", executionException.status.name());
            }

            success = true;
         } else if (isNothingToDo())
         {
            results.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS", 0);
            results.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_SUCCESS_REASON", FailureMessage.NO_ITEM_TO_PROCESS.name());
            success = true;
         } else
         {
            if (isFailed())
            {
               // FAILURE_SOURCE is 2 for FAILED_SERVER_EXCEPTION and 1 for any other failure
               // status.
               results.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS", 1);
               results.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TYPE", getFailureReason());
               results.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_DETAIL", getFailureDetail());
               results.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TRACE", getFailureTrace());
               results.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_SOURCE", (getStatus() == SyncStatus.FAILED_SERVER_EXCEPTION) ?
                       2 :
                       1);

               errorCode = this.errorCode;
            } else
            {
               // Any outcome that is neither success, nothing to do nor failure is reported with
               // the ERROR_PRIOR_TO_EXECUTE failure type.
               results.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS", 1);
               results.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TYPE", FailureMessage.ERROR_PRIOR_TO_EXECUTE.name());

               String tempFailureDetail = getFailureDetail();
               // The detail is normalised. The no-info placeholder becomes the
               // ERROR_PRIOR_TO_EXECUTE message, and any text not starting with upload gets an
               // upload: prefix; for example, timeout becomes upload:timeout, while upload failed
               // stays as it is.
               if (FailureMessage.NO_FAILURE_INFO_AVAILABLE.message.equals(tempFailureDetail))
               {
                  tempFailureDetail = FailureMessage.ERROR_PRIOR_TO_EXECUTE.message;
               }

               String finalTag = "upload";
               if (!tempFailureDetail.startsWith(finalTag))
               {
                  tempFailureDetail = finalTag + ":" + tempFailureDetail;
               }
               results.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_DETAIL", tempFailureDetail);
               results.putString("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_FAILURE_TRACE", getFailureTrace());
            }
         }
      }

      putOverallStatus(results, success, errorCode);
   }


   /**
    * File Ready Handler. Add the new file to the Work List. Making sure the new one is executed in the next iteration.
    *
    * @param intent Broadcast Intent that triggered this operation.
    */
   public void handleFileReadyEvent(Intent intent)
   {
      // Only ACTION_FILE_READY is acted on; other actions are ignored without a log. A missing
      // size extra defaults to -1 and fails the size check, as does an empty item id, so such
      // events add nothing. The item goes into pendingItems only; resumeAfterWait later copies its
      // key into pendingKeys.
      String action = intent.getAction();
      boolean actionIsNull = TextUtils.isEmpty(action);
      if (actionIsNull)
      {
         logger.error("handle: intent action is null");
      } else
      {
         switch (action)
         {
            case "com.garmin.android.lib.connectdevicesync.ACTION_FILE_READY":

               String itemID = intent.getStringExtra("com.garmin.android.lib.connectdevicesync.EXTRA_ITEM_ID");
               long fileSize = intent.getLongExtra("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_SIZE", -1);
               byte fileType = intent.getByteExtra("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_TYPE", (byte) -1);
               byte fileSubType = intent.getByteExtra("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_SUB_TYPE", (byte) -1);

               if (!TextUtils.isEmpty(itemID) && (fileSize > 0))
               {
                  logger.debug("handle: Received FILE_READY event for itemId=" + itemID +
                          "; fileSize=" + fileSize +
                          "; fileType=" + fileType +
                          "; fileSubType=" + fileSubType);

                  // Always add new reported item to the work list.
                  logger.debug("handle: Adding to Work List, itemId=" + itemID + "; fileSize=" + fileSize + "; fileType=" + fileType + "; fileSubType=" + fileSubType);

                  String key = buildItemKey(itemID);
                  TransferItem transferItem = new TransferItem(itemID, fileSize, fileType, fileSubType, true, false);
                  // put replaces any TransferItem already stored under this key, so a repeated
                  // event keeps only the latest size and types.
                  pendingItems.put(key, transferItem);
               }

               break;
         }
      }
   }

   /**
    * Ends the execute phase. onStop runs before the broadcast, and the state becomes EXECUTED. The
    * intent carries specialCaseErrorCode, which is -1 when no special status code was seen.
    */
   public final void notifyUploadExecuted(@Nullable String failureReason)
   {
      onStop();

      Intent intent = new Intent("com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_EXECUTED");

      intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", this.getUnitId());
      intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", this.getMacAddress());
      intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", this.getDeviceName());
      intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_SPECIAL_CASE_RESPONSE_ERROR_CODE", specialCaseErrorCode);

      if (!TextUtils.isEmpty(failureReason))
      {
         intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FAILURE_REASON", failureReason);
      }

      setState(SyncState.EXECUTED);
      LogFormat.logTo(logger,
              "notifyUploadExecuted: failureReason=" +
                      (
                              TextUtils.isEmpty(failureReason) ? "none" : failureReason) +
                      ", executionWarning=" + (executionException == null ? "none" : executionException),
              isNotEmpty(failureReason));

      setChanged();
      notifyObservers(intent);
   }

   /**
    * Fills the work list from a device listing and ends the prepare phase. Files with an empty
    * index or a non-positive size are dropped without a skip entry. Files whose subtype name is
    * unknown or not an uploadable endpoint go to skippedList. The rest become TransferItems, and
    * each size is counted once. The method finishes with the LISTED stage, the item count and
    * UPLOAD_PREPARED, unless an exception is caught; caught exceptions go to the failure handlers
    * instead.
    */
   public final void processRemoteDeviceFilesReady(String[] fileIndices, long[] fileSizes, byte[] fileTypes, byte[] fileSubTypes)
   {
      if ((fileIndices != null) && (fileSizes != null) && (fileIndices.length > 0) && (fileIndices.length == fileSizes.length))
      {
         logger.debug("processRemoteDeviceFilesReady: fileIndices=" + Arrays.toString(fileIndices) +
                 "; fileSizes=" + Arrays.toString(fileSizes) +
                 "; fileTypes=" + Arrays.toString(fileTypes) +
                 "; fileSubTypes=" + Arrays.toString(fileSubTypes));

         List<String> skippedList = new ArrayList<>();
         int gpsFileIndex = -1;
         
         try
         {
            // find the last monitoring or sleep data file
            for (int i = 0; i < fileTypes.length; i++)
            {
               // When several files match, the highest index wins. For types [-128, -128] with
               // both subtypes MONITORING_B, gpsFileIndex ends as 1, so only that one file is
               // flagged below.
               if(fileTypes[i] == -128)
               {
                  boolean gpsOrOpsFile = (fileSubTypes[i] == com.garmin.fit.File.MONITORING_B.getValue()) || (fileSubTypes[i] == com.garmin.fit.File.SLEEP_DATA.getValue());

                  if(gpsOrOpsFile)
                  {
                     gpsFileIndex = i;
                  }
               }
            }
            
            // The endpoints are fetched again on each listing; a ServerException here is caught
            // below and fails the run through failServer with its own status.
            uploadableTypes = fileUploadManager.getServerEndpoints(getUnitId());
            for (int i = 0; i < fileIndices.length; i++)
            {
               if (!TextUtils.isEmpty(fileIndices[i]) && (fileSizes[i] > 0))
               {
                  // The subtype is resolved to a name through the remote service for this device,
                  // and that name, not the FIT enum, decides whether the file is uploadable.
                  String fileName = remoteFileService.lookupName(getMacAddress(), fileSubTypes[i]);
                  if ((fileName == null) || !uploadableTypes.contains(fileName))
                  {
                     // Skipped entries read subtype:name:FIT-name, with UNKNOWN when no name was
                     // found; for example, 12:UNKNOWN: followed by fileTypeName(12).
                     skippedList.add(fileSubTypes[i] + ":" + ((fileName == null) ? "UNKNOWN" : fileName) + ":" + fileTypeName(fileSubTypes[i]));
                     continue;
                  }
                  
                  // isGpx is true only for the single index chosen above; each other file is
                  // created with it false.
                  boolean isGpx = i == gpsFileIndex;
                  String key = buildItemKey(fileIndices[i]);

                  // A key that is already pending is neither replaced nor counted twice in
                  // sizeToTransfer; it may be a leftover from resumeAfterWait or an index repeated in
                  // this listing. A leftover keeps its own TransferItem.
                  if (!pendingKeys.contains(key))
                  {
                     TransferItem transferItem = new TransferItem(fileIndices[i], fileSizes[i], fileTypes[i], fileSubTypes[i], false, isGpx);
                     pendingItems.put(key, transferItem);
                     pendingKeys.add(key);

                     addSizeToTransfer(fileSizes[i]);
                  }
               }
            }

            StringBuilder skippedMsg = new StringBuilder();
            // An empty work list is not treated as a failure. The message explains why nothing is
            // queued, and UPLOAD_PREPARED still goes out, with a count of 0.
            if (pendingKeys.isEmpty())
            {
               skippedMsg.append(FailureMessage.NO_ITEM_TO_PROCESS.message);
               skippedMsg.append("; ");
               skippedMsg.append(FailureMessage.NO_SUPPORTED_ITEM_UPLOADABLE.message);
               if (!skippedList.isEmpty())
               {
                  skippedMsg.append("Skipped=");
                  skippedMsg.append(skippedList);
                  logger.warn("******************** SYNC NON-FATAL FAILURE: Upload: Unrecognized file types ignored");
               }
               skippedMsg.append("; Supported=");
               skippedMsg.append(Arrays.toString(supportedSubTypes));
               skippedMsg.append("; Uploadable=");
               skippedMsg.append(uploadableTypes);
               logger.warn("processRemoteDeviceFilesReady: " + skippedMsg.toString());
            } else
            {
               // With items queued, skipped files are logged as a warning, while a listing with
               // nothing skipped only logs the supported and uploadable sets.
               if (!skippedList.isEmpty())
               {
                  skippedMsg.append("Skipped=");
                  skippedMsg.append(skippedList);
                  skippedMsg.append("; Supported=");
                  skippedMsg.append(Arrays.toString(supportedSubTypes));
                  skippedMsg.append("; Uploadable=");
                  skippedMsg.append(uploadableTypes);
                  logger.warn(skippedMsg.toString());
                  logger.warn("******************** SYNC NON-FATAL FAILURE: Upload: Unrecognized file types ignored");
               } else
               {
                  skippedMsg.append("Supported=");
                  skippedMsg.append(Arrays.toString(supportedSubTypes));
                  skippedMsg.append("; Uploadable=");
                  skippedMsg.append(uploadableTypes);
                  logger.info(skippedMsg.toString());
               }

               logger.debug("processRemoteDeviceFilesReady: ready for upload=" + pendingKeys + "; count=" + pendingKeys.size() + "; size=" + getCompletedSize());
            }

            // The composed message is stored with the LISTED stage in every branch, so the sync
            // log keeps the skip reasons even when some files were queued.
            syncLog.setStage(Stage.LISTED, skippedMsg.toString());
            setItemCount(pendingKeys.size());

            removeCompletedNotify(null);
         } catch (ServerException sex)
         {
            // Both exception paths skip the prepared broadcast; the failure handlers take over,
            // and failServer receives the exception's own status as the code.
            logger.warn("processRemoteDeviceFilesReady: " + sex.getMessage());
            failServer(sex.status, "upload", sex.getMessage(), null);
         } catch (Exception ex)
         {
            logger.warn("processRemoteDeviceFilesReady: " + ex.getMessage(), ex);
            handleThrowable(ex, "upload");
         }
      } else
      {
         // A missing, empty or mismatched listing still completes prepare with whatever
         // pendingKeys already holds. The AUTO_UPLOAD_FALSE note is appended only when auto upload
         // is off.
         StringBuilder skippedMsg = new StringBuilder();
         if (pendingKeys.isEmpty())
         {
            skippedMsg.append(FailureMessage.NO_ITEM_TO_PROCESS.message);

            String detail = autoUploadEnabled ? null : FailureMessage.AUTO_UPLOAD_FALSE.message;
            if (!TextUtils.isEmpty(detail))
            {
               skippedMsg.append("; ");
               skippedMsg.append(detail);
            }
            logger.warn("processRemoteDeviceFilesReady: " + skippedMsg.toString());
         } else
         {
            logger.debug("processRemoteDeviceFilesReady: ready for upload=" + pendingKeys + " (Count=" + pendingKeys.size() + "; " + getCompletedSize() + " bytes)");
         }
         syncLog.setStage(Stage.LISTED, skippedMsg.toString());
         setItemCount(pendingKeys.size());
         removeCompletedNotify(null);
      }

   }

   /**
    * Runs once a file has been extracted: it records progress, posts the file in IMMEDIATE or
    * GUARANTEED mode, and then requests archiving. Invalid arguments fail the run. An index
    * without a pending item only logs a warning, so neither archiving nor the next file is started
    * from here.
    */
   private void onFileDownloadComplete(String fileIndex, String fileDir, String fileName, long fileSize)
   {
      logger.debug("processFileDownloadComplete: fileIndex=" + fileIndex + "; aFileDir=" + fileDir + "; aFileName=" + fileName + "; aFileSize=" + fileSize);

      // Validate input values first
      if (!TextUtils.isEmpty(fileIndex)
              && (fileSize > 0)
              && !TextUtils.isEmpty(fileDir)
              && !TextUtils.isEmpty(fileName))
      {
         syncLog.setSize(fileSize);

         syncLog.setStageOnly(Stage.EXTRACTED);

         // After a whole file, the completed and cumulative sizes move together. With 1500 bytes
         // completed and a 500-byte file, both become 2000, and the completed item count goes up
         // by one.
         long completedSize = getCompletedSize() + fileSize;
         setCompletedSize(completedSize);
         setCumulativeSize(completedSize);
         incrementCompletedItemCount();
         
         notifyDeviceTransferProgress(fileName, fileSize);
         
         String key = buildItemKey(fileIndex);
         TransferItem transferItem = pendingItems.get(key);
         if (transferItem != null)
         {
            // The item now points at the extracted local copy, and its size is replaced by the
            // length of that file on disk.
            transferItem.fileDir = fileDir;
            transferItem.fileName = fileName;
            transferItem.fileSize = fileSize;

            logger.info(transferItem.toString());

            syncLog.setStageOnly(Stage.POSTING);
            
            File file = new File(fileDir, fileName);

            if (uploadCallback != null)
            {
               ((UploadStrategy) uploadCallback).getSyncFile(fileDir, fileName, getDeviceProfile(), transferItem);
            }

            UploadResult result = new UploadResult();

            SyncInitialization.DataDelegate delegate = (SyncInitialization.DataDelegate)SyncInitializer.getDataCallback();
            UploadMode configuredMode = delegate.getUploadPriority(transferItem);
            // IMMEDIATE is used only when the device has the regular-directory flag and the
            // delegate asks for DEFAULT or IMMEDIATE. Any other combination, including a device
            // without a profile, posts in GUARANTEED mode.
            UploadMode defaultMode = shouldUseRegularDir() && ((configuredMode == UploadMode.DEFAULT) || (configuredMode == UploadMode.IMMEDIATE)) ? UploadMode.IMMEDIATE :
                                     UploadMode.GUARANTEED;
            // In IMMEDIATE mode only a success or a processing timeout reaches archiveItem. Any
            // other ServerException or exception ends the task through failServer or
            // handleThrowable, and the item stays pending.
            if (defaultMode == UploadMode.IMMEDIATE)
            {
               try
               {
                  result = fileUploadManager.upload(getUnitId(), file, transferItem, UploadMode.IMMEDIATE, config);
                  syncLog.setStageOnly(Stage.POSTED);
                  syncLog.notifyEvent(result);
                  archiveItem(fileIndex, result, fileUploadManager.getErrorMessage(result));
               } catch (ServerProcessingTimeoutException sptex)
               {
                  // upload threw before the assignment, so result is still the empty UploadResult
                  // created above, and that is what the log event and archiveItem receive.
                  executionException = sptex;
                  syncLog.setStageOnly(Stage.POSTED_AWAITING_PROCESSING);
                  syncLog.notifyEvent(result);
                  archiveItem(fileIndex, result, fileUploadManager.getErrorMessage(result));
               } catch (ServerException sex)
               {
                  failServer(sex.status, "upload", sex.getMessage(), null);
               } catch (Exception ex)
               {
                  handleThrowable(ex, "upload");
               }
            } else
            {
               try
               {
                  // In GUARANTEED mode, every exception is swallowed and archiving is requested
                  // whatever the post did. result stays empty whenever upload threw.
                  result = fileUploadManager.upload(getUnitId(), file, transferItem, UploadMode.GUARANTEED, config);
                  syncLog.setStageOnly(Stage.POSTED);
                  syncLog.notifyEvent(result);
               } catch (ServerProcessingTimeoutException sptex)
               {
                  executionException = sptex;
                  syncLog.setStageOnly(Stage.POSTED_AWAITING_PROCESSING);
                  syncLog.notifyEvent(result);
               } catch (Exception ex)
               {
                  // Ignore exceptions encountered when setting file as GUARANTEED
               }
               archiveItem(fileIndex, result, fileUploadManager.getErrorMessage(result));
            }

            // The status code is read after archiving has been requested. Any of the codes below
            // is kept in specialCaseErrorCode for the executed broadcast, and other codes leave it
            // unchanged.
            int errorCode = fileUploadManager.getErrorCode(result);
            boolean specialCase =  (errorCode == 413) ||  (errorCode == 415) ||
                                   (errorCode == 419) ||
                                   (errorCode == 412) ||    //SC_PRECONDITION_FAILED
                                   (errorCode == 409) ||    //SC_CONFLICT
                                   (errorCode == 406) ||    //SC_NOT_ACCEPTABLE
                                   (errorCode == 400); //SC_BAD_REQUEST

            if(specialCase)
            {
               specialCaseErrorCode = fileUploadManager.getErrorCode(result);
            }
         } else
         {
            logger.warn("processFileDownloadComplete: Unrecognized transfer activity for item ID=" + fileIndex);
         }
      } else
      {
         logger.error("processFileDownloadComplete: Item ID, file size, file dir, or file name is invalid");
         IllegalStateException illegalStateException = new IllegalStateException("Unable to download file: Item ID, file size, file dir, or file name is invalid");
         handleThrowable(illegalStateException, "upload");
      }
   }

   /**
    * Reports partial progress of the current file without changing the completed totals. With 1500
    * bytes completed and 200 bytes into the next file, the cumulative size becomes 1700. Empty or
    * unknown indices are ignored.
    */
   private void onFileDownloadProgress(String fileIndex, long bytesTransferred)
   {
      logger.debug("processFileDownloadProgress: fileIndex=" + fileIndex + "; bytesTransferred=" + bytesTransferred);

      if (!TextUtils.isEmpty(fileIndex))
      {
         String key = buildItemKey(fileIndex);
         TransferItem transferItem = pendingItems.get(key);
         if (transferItem != null)
         {
            setCumulativeSize(getCompletedSize() + bytesTransferred);

            notifyDeviceTransferProgress(transferItem.fileName, bytesTransferred);
         }
      }
   }

   /**
    * Asks the device to archive the file after its post. Success continues the chain in
    * onFileArchived, passing the upload result and failure reason through unchanged. A reported
    * failure fails the run through failRemoteDevice.
    */
   public final void archiveItem(String fileIndex, UploadResult result, String failureReason)
   {
      syncLog.setStageOnly(Stage.ARCHIVING);

      logger.debug("archive: Archiving item ID=" + fileIndex);
      try
      {
         remoteFileService.startSync(getMacAddress(), fileIndex, new ArchiveCallback() {

            @Override
            public void onArchived(String key)
            {
               // The item comes from getFirstPendingItem, the same lookup executeNextFile used to
               // choose it, rather than from the callback's key.
               TransferItem firstPendingItem = getFirstPendingItem();
               if (firstPendingItem != null)
               {
                  onFileArchived(firstPendingItem.fileIndex, result, failureReason);
               } else
               {
                  logger.error("archive: Empty Transferable Item!");
                  IllegalStateException illegalStateException = new IllegalStateException("archive: Empty Transferable Item!");
                  handleThrowable(illegalStateException, "upload");
               }
            }

            @Override
            public void onArchiveFailed(String fileId, String reason)
            {
               // A software update item reports the device as unavailable, any other item as
               // disconnected.
               TransferItem item = pendingItems.get(buildItemKey(fileId));
               String detail = (item != null && item.isSoftwareUpdate())
                       ? FailureMessage.REMOTE_DEVICE_NOT_AVAILABLE.message
                       : FailureMessage.REMOTE_DEVICE_DISCONNECTED.message;
               failRemoteDevice(reason, detail, null);
            }
         });
      } catch (InvalidUnitIDException | RemoteGdiServiceDeadException ex)
      {
         handleThrowable(ex, "upload");
      }
   }

   /**
    * Finishes one item and decides what comes next. The run is marked SUCCESSFUL once the work
    * list empties, even if a post returned a failure reason, because that reason is only attached
    * to the finished broadcast.
    */
   private void onFileArchived(String aFileId, UploadResult result, String failureReason)
   {
      logger.info("file successfully archived on device: fileIndex=" + aFileId);

      if (!TextUtils.isEmpty(aFileId))
      {
         String key = buildItemKey(aFileId);
         // The item is read before both removals so that the finished broadcast can still carry
         // its type and subtype. If the key is unknown, handleFileReadyEventIntent sends nothing.
         TransferItem transferItem = pendingItems.get(key);

         // Set as work list item as executed, aka archived
         pendingKeys.remove(key);
         pendingItems.remove(key);

         syncLog.setStageOnly(Stage.ARCHIVED);

         logger.debug("notifyFileProcessingFinished: currentItem = " + transferItem);

         Intent intent = new Intent("com.garmin.android.lib.connectdevicesync.ACTION_FILE_PROCESSING_FINISHED");
         // A non-empty failure reason from the post reaches observers as EXTRA_GC_SERVER_RESULT on
         // the finished broadcast.
         if (!TextUtils.isEmpty(failureReason))
         {
            intent.putExtra("EXTRA_GC_SERVER_RESULT", failureReason);
         }
         handleFileReadyEventIntent(intent, transferItem);

         // Continue execution until work list is empty
         if (pendingKeys.isEmpty())
         {
            setStatus(SyncStatus.SUCCESSFUL);

            notifyUploadExecuted(null);
         } else
         {
            // execute the next item and wait for the result
            executeNextFile();
         }
      }
   }

   @Override
   public void finishWithMessage(String failureDetail)
   {
      String failureMessage =
              failureDetail;
      if (TextUtils.isEmpty(failureMessage))
      {
         failureMessage = FailureMessage.NO_FAILURE_INFO_AVAILABLE.message;
      }

      LogFormat.logTo(logger, "handlePostException: Failure reason=" + failureMessage, isNotEmpty(failureDetail));

      // While preparing, the failure goes out as a prepared broadcast; in any other state it goes
      // out as an executed one. An empty detail is replaced for the intent, while isNotEmpty
      // still receives the raw detail.
      if (getCurrentState() == SyncState.PREPARING)
      {
         removeCompletedNotify(failureMessage);
      } else
      {
         notifyUploadExecuted(failureMessage);
      }
   }

   @Override
   public synchronized void attachDevice(@NonNull DeviceProfile profile)
   {
      // Resets per-device state. supportedSubTypes keeps its previous value when the device has no
      // DeviceFileService.
      clearSyncData();
      // resumeAfterWait reads autoUploadEnabled and supportedSubTypes, which are set here, so a
      // device is attached before prepare starts.
      setDeviceProfile(profile);

      uploadableTypes = null;
      executionException = null;
      // The sync log restarts under the UPLOAD label for the newly attached device.
      syncLog.reset("UPLOAD");

      uploadCallback = SyncInitializer.storage;
      DeviceFileService service = Gdi.getInstance(context).getCapability(profile.getMacAddress(), DeviceFileService.class);

      if (service != null)
      {
         supportedSubTypes = service.getSupportedFitSubTypes();
      }

      SyncInitialization.DataDelegate delegate = (SyncInitialization.DataDelegate)SyncInitializer.getDataCallback();
      autoUploadEnabled = delegate.shouldAutoUpload(profile);
   }
   
   /**
    * Broadcasts progress using the task's cumulative size and completed item count;
    * bytesTransferred appears only in the log, not in the intent. The file name is added only when
    * non-empty, and the size and count only when non-negative.
    */
   public final void notifyDeviceTransferProgress(String fileName, long bytesTransferred)
   {
      Intent intent = new Intent("com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_DEVICE_TRANSFER_PROGRESS");

      intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", this.getUnitId());
      intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", this.getMacAddress());
      intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", this.getDeviceName());

      if (!TextUtils.isEmpty(fileName))
      {
         intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FILE_NAME", fileName);
      }

      long cumulativeFileSize = getCumulativeSize();
      if (cumulativeFileSize >= 0)
      {
         intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_CUMULATIVE_FILE_SIZE", cumulativeFileSize);
      }

      int cumulativeFileCount = getCompletedItemCount();
      if (cumulativeFileCount >= 0)
      {
         intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_CUMULATIVE_FILE_COUNT", cumulativeFileCount);
      }

      logger.debug("notifyDeviceTransferProgress: FileName=" + fileName + "; BytesTransferred=" + bytesTransferred +
              "; CumulativeFileSize=" + cumulativeFileSize + "; CumulativeFileCount=" + cumulativeFileCount);

      setChanged();
      notifyObservers(intent);
   }
   
   /**
    * Shared by the processing-started and processing-finished broadcasts. It adds the device
    * identity and the item's type and subtype to the given intent and sends it, or sends nothing
    * when the item is null.
    */
   public final void handleFileReadyEventIntent(Intent intent, TransferItem currentItem)
   {
      if (currentItem != null)
      {
         intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getUnitId());
         intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", this.getMacAddress());
         intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", this.getDeviceName());
         intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_TYPE", currentItem.fileDataType);
         intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_SUB_TYPE", currentItem.fileDataSubType);

         setChanged();
         notifyObservers(intent);
      }
   }

   /**
    * getActionName and getTag return the prepared and executed action strings that
    * removeCompletedNotify and notifyUploadExecuted broadcast.
    */
   @Override
   @Nullable
   public String getActionName()
   {
      return "com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_PREPARED";
   }

   @Override
   @NonNull
   public String getTag()
   {
      return "com.garmin.android.lib.connectdevicesync.action.ACTION_UPLOAD_EXECUTED";
   }
   
   // invoked from the listing callback in resumeAfterWait
   public static void onFilesListed(DeviceUploadTask self, String[] fileIndices, long[] fileSizes, byte[] fileTypes, byte[] fileSubTypes)
   {
      // Each static helper here forwards its arguments unchanged to the instance method of the
      // same name on self.
      self.processRemoteDeviceFilesReady(fileIndices, fileSizes, fileTypes, fileSubTypes);
   }
   
   public static String buildItemKey(DeviceUploadTask self, String fileIndex)
   {
      return self.buildItemKey(fileIndex);
   }
   
   // invoked from this.executeNextFile anonymous callback
   public static void onFileDownloadComplete(DeviceUploadTask self, String fileIndex, String fileDir, String fileName, long fileSize)
   {
      self.onFileDownloadComplete(fileIndex, fileDir, fileName, fileSize);
   }
   
   // invoked from this.archiveItem anonymous callback
   public static void onFileArchived(DeviceUploadTask self, String fileIndex, UploadResult result, String failureReason)
   {
      self.onFileArchived(fileIndex, result, failureReason);
   }
   
   public static void onFileDownloadProgress(DeviceUploadTask self, String fileIndex, long currentSize)
   {
      self.onFileDownloadProgress(fileIndex, currentSize);
   }
}
