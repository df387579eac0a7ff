/*
 * Zips the app's log directory, reads the archive into memory and uploads it with a report code,
 * exposing progress and the outcome as LiveData. sendReport posts loading true and starts at most
 * one IO coroutine at a time. That coroutine posts a FutureResult holding Unit or the caught
 * exception, then loading false. onCleared cancels the SupervisorJob parent.
 */
package com.garmin.android.apps.vivokid.ui.more.help

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.FileUtil
import app.util2.FutureResult
import app.concurrent.interop.CoroutineInterop
import com.garmin.android.apps.vivokid.network.manager.OmtAnalyticsManager
import com.google.protobuf.ByteString
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ReportsViewModel(app: Application) : AndroidViewModel(app), CoroutineScope {

    /**
     * Job for coroutine. All coroutines in this scope have this job as their parent.
     */
    private val coroutineJob = SupervisorJob()
    /**
     * This is read and replaced only while lock is held, so two quick taps cannot both start an
     * upload.
     */
    private var sendJob : Job? = null
    private val lock = ReentrantLock()

    /**
     * Context for coroutine. Defines behavior of coroutines in this scope.
     * If exception occurs in one coroutine, it doesn't affect other coroutines at the scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob

    /**
     * These are written with postValue because the upload coroutine runs on Dispatchers.IO.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val reportResultLiveData = MutableLiveData<FutureResult<Unit>>()

    val loading: LiveData<Boolean>
        get() = loadingLiveData

    val reportResult: LiveData<FutureResult<Unit>>
        get() = reportResultLiveData

    init {
        // The first observer sees false rather than null.
        loadingLiveData.postValue(false)
    }

    fun sendReport(reportCode: String) {
        this.lock.withLock {
            // A call while a send is active is dropped; no job yet, or a finished or cancelled
            // one, allows a new send.
            if (this.sendJob?.isActive != true) {
                loadingLiveData.postValue(true)
                val context = getApplication<Application>()
                // Dispatchers.IO replaces Main, but coroutineJob stays the parent, so onCleared
                // cancels this job.
                this.sendJob = launch(Dispatchers.IO) {
                    var zipFile : File? = null
                    try {
                        val logsDir = File(FileUtil.getLogsDirPath(context))
                        // The archive sits beside the directory, e.g. logs gives logs.zip, not
                        // inside it.
                        zipFile = FileUtil.zipFiles(logsDir, "$logsDir.zip")
                        try {
                            var bytes: ByteArray? = null
                            val file: File? = zipFile
                            if (file != null) {
                                try {
                                    val randomAccessFile = RandomAccessFile(file, "r")
                                    // The whole archive is held in memory, and its Long length is
                                    // narrowed to Int.
                                    bytes = ByteArray(randomAccessFile.length().toInt())
                                    randomAccessFile.readFully(bytes)
                                    randomAccessFile.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    // It is rethrown so the outer catch posts it as the report's
                                    // error.
                                    throw e
                                }
                            }
                            val uploadFuture = OmtAnalyticsManager.uploadLogs(ByteString.copyFrom(bytes), reportCode)
                            // This suspends until the upload future completes; success is posted
                            // only after that.
                            CoroutineInterop.futureToAsync(uploadFuture, coroutineJob).await()
                            this@ReportsViewModel.reportResultLiveData.postValue(FutureResult(Unit, null))
                        } finally {
                            try {
                                // The temporary zip is removed whether the upload succeeded or
                                // threw.
                                zipFile?.delete()
                            } catch (e: Exception) {
                                // A zip file that cannot be deleted is ignored
                            }
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown rather than reported, so neither a result nor
                        // loading false is posted.
                        throw e
                    } catch (e: Exception) {
                        Log.e(ReportsViewModel::class.java.simpleName, "Log collection failed: $e")
                        // Other failures, such as an HttpException from the upload, reach the
                        // activity as FutureResult(null, e).
                        this@ReportsViewModel.reportResultLiveData.postValue(FutureResult(null, e))
                    }
                    // This is reached after success or a handled failure, so the form returns in
                    // both cases.
                    loadingLiveData.postValue(false)
                }
            }
        }
    }

    override fun onCleared() {
        coroutineJob.cancel()
        super.onCleared()
    }

    fun clearError() {
        // This mutates the stored result without posting, so nothing is notified, and it does
        // nothing when there is no result yet.
        reportResultLiveData.value?.error = null
    }

    companion object
}
