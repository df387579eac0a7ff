/*
 * Hands a downloaded APK to the system package installer. onCreate reads the APK URI and the old
 * and new version strings from its launching intent, stores them in UpdatePrefs with an install
 * flag, then calls installApk. The finally block ends the activity in every case, and a failure is
 * only logged.
 */
package com.garmin.android.library.inappupdates

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.logger.Glogger
import app.update.install.UpdatePrefs

class InAppUpdatesInstallActivity : AppCompatActivity() {

    private val logger by lazy { Glogger.getLogger("InAppUpdatesInstallActivity") }

    fun installApk(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // From API 24, this flag lets the installer read the URI passed in the intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val apkUriString = intent.getStringExtra("APK_URI_STRING")
        val oldVersion = intent.getStringExtra("OLD_VERSION")
        val newVersion = intent.getStringExtra("NEW_VERSION")

        try {
            val apkUri = Uri.parse(apkUriString)
            // These values are saved before the install starts, so they are stored even if the
            // update replaces this process.
            UpdatePrefs.mPrefs.edit().putString("version_before_install", oldVersion).apply()
            UpdatePrefs.mPrefs.edit().putString("version_after_install", newVersion).apply()
            UpdatePrefs.mPrefs.edit().putBoolean("install_app_flag", true).apply()
            installApk(apkUri)
        } catch (e: Exception) {
            logger.error("InAppUpdatesInstallActivity parse uri failed: \n$e")
        }finally {
            finish()
        }
    }
}
