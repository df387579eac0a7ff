package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util2.FutureUtil
import com.garmin.android.apps.vivokid.util.MeasurementSystem
import com.google.android.material.snackbar.Snackbar
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Future

/*
 * Kotlin forms of the CommonUtils helpers (extensions and plain functions) for code that
 * imports them from app.util. Each one hands the work to CommonUtils or FutureUtil.
 */

//region LiveData

fun <T> LiveData<T>.reObserve(owner: LifecycleOwner, observer: Observer<in T>) =
    CommonUtils.reObserve(this, owner, observer)

fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) =
    CommonUtils.observeLiveData(liveData, owner, observer)

/**
 * Posts the loading value, runs the block, then posts what it returns.
 */
suspend fun <T> MutableLiveData<T>.postSuspended(loading: T, block: suspend () -> T) {
    postValue(loading)
    postValue(block())
}

//endregion

//region Locale and units

@JvmName("currentLocaleOf")
fun Context.getCurrentLocale(): Locale = CommonUtils.getCurrentLocale(this)

fun getCurrentLocale(context: Context): Locale = CommonUtils.getCurrentLocale(context)

val Context.currentLocale: Locale
    @JvmName("currentLocaleProperty") get() = CommonUtils.getCurrentLocale(this)

fun Locale.toDashFormat(): String = CommonUtils.toDashFormat(this)

fun getMeasurementSystem(locale: Locale): MeasurementSystem = CommonUtils.getMeasurementSystem(locale)

fun Locale.getMeasurementSystemOf(): MeasurementSystem = CommonUtils.getMeasurementSystem(this)

val Locale.measurementSystem: MeasurementSystem
    @JvmName("measurementSystemOf") get() = CommonUtils.getMeasurementSystem(this)

val Locale.unitSystem: MeasurementSystem
    get() = CommonUtils.getMeasurementSystem(this)

//endregion

//region Dates and durations

fun bestDateFormat(skeleton: String): SimpleDateFormat = CommonUtils.bestDateFormat(skeleton)

/**
 * The minutes past the hour in a span of milliseconds: 5,400,000 ms gives 30.
 */
fun minutesOfHour(millis: Long): Long = (millis / android.text.format.DateUtils.MINUTE_IN_MILLIS) % 60

/**
 * Mean of the positive values the selector gives, null when there are none.
 */
fun <T> List<T>.getAverageDuration(selector: T.() -> Number?): Double? {
    val values = mapNotNull { it.selector()?.toDouble() }.filter { it > 0.0 }
    return if (values.isEmpty()) null else values.average()
}

/**
 * Mean time of day of the selected times, null when there are none. Times are averaged around
 * noon, so 23:00 and 01:00 give midnight rather than noon.
 */
fun <T> List<T>.getAverageTime(selector: T.() -> LocalDateTime?): LocalTime? {
    val minutes = mapNotNull { it.selector() }.map { (it.hourOfDay * 60 + it.minuteOfHour + 720) % 1440 }
    if (minutes.isEmpty()) return null
    val mean = (minutes.average().toInt() + 720) % 1440
    return LocalTime(mean / 60, mean % 60)
}

//endregion

//region Views, menus, text

fun showSnackbar(context: Context?, view: View?, text: CharSequence, colorRes: Int): Snackbar =
    CommonUtils.showSnackbar(context, view, text, colorRes)

fun Activity.showSnackbar(view: View?, text: CharSequence, colorRes: Int): Snackbar =
    CommonUtils.showSnackbar(this, view, text, colorRes)

@JvmName("dpToPxOf")
fun Int.dpToPx(context: Context?): Int = CommonUtils.dpToPx(this, context)

fun dpToPx(dp: Int, context: Context?): Int = CommonUtils.dpToPx(dp, context)

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A menu item in the app's font, never in the action bar.
 */
fun Menu.addItemDefaults(context: Context, itemId: Int, order: Int, title: String): MenuItem =
    add(Menu.NONE, itemId, order, CommonUtils.styledText(title, context)).apply {
        setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
    }

/**
 * As addItemDefaults, with the title in the given color when one is given.
 */
fun Menu.addMenuItem(context: Context, itemId: Int, order: Int, title: String, color: Int? = null): MenuItem {
    val item = addItemDefaults(context, itemId, order, title)
    if (color != null) {
        val colored = SpannableString(item.title)
        colored.setSpan(ForegroundColorSpan(color), 0, colored.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        item.title = colored
    }
    return item
}

/**
 * The text with every occurrence of each word in bold.
 */
fun String.withBoldedWords(vararg words: String, ignoreCase: Boolean = false): CharSequence {
    val spannable = SpannableString(this)
    for (word in words) {
        if (word.isEmpty()) continue
        var start = indexOf(word, 0, ignoreCase)
        while (start >= 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = indexOf(word, start + word.length, ignoreCase)
        }
    }
    return spannable
}

fun String.bulleted(): String = CommonUtils.bulleted(this)

fun String?.byteCount(): Int = CommonUtils.byteCount(this)

fun String.clipToBytes(maxBytes: Int): String = CommonUtils.clipToBytes(this, maxBytes)

fun Double.roundToDecimalPlaces(decimals: Int): Double = CommonUtils.roundTo(this, decimals)

fun withoutQueryParams(url: String): String = CommonUtils.withoutQueryParams(url)

//endregion

//region Links and passcode

fun Context.openUrl(uri: Uri) = CommonUtils.openUrl(this, uri)

fun openUrlFromFragment(fragment: Fragment, uri: Uri, clientStateId: String?) =
    CommonUtils.openUrlFromFragment(fragment, uri, clientStateId)

//endregion

//region Futures and coroutines

fun <T> ListenableFuture<T>.withDefaultTimeout(): ListenableFuture<T> = FutureUtil.withDefaultTimeout(this)

fun <T> ListenableFuture<T>.withLoadingDeferral(deferralSpinner: Runnable): ListenableFuture<T> =
    FutureUtil.withLoadingDeferral(this, deferralSpinner)

/**
 * Completes no earlier than minimumMillis from now.
 */
fun <T> ListenableFuture<T>.withLoadingDeferral(minimumMillis: Long): ListenableFuture<T> =
    FutureUtil.withLoadingDeferral(this, minimumMillis)

fun cancelFuture(future: Future<*>?) = FutureUtil.cancelAllFutures(future)

@JvmName("cancelFutureOf")
fun Future<*>?.cancelFuture() = FutureUtil.cancelAllFutures(this)

fun cancelAllFutures(vararg futures: Future<*>?) = FutureUtil.cancelAllFutures(*futures)

fun <T> CoroutineScope.asyncToFuture(block: suspend CoroutineScope.() -> T): ListenableFuture<T> =
    CommonUtils.asyncToFuture(this, block)

fun Job.toLifecycleScope(): CoroutineScope = CommonUtils.toLifecycleScope(this)

//endregion

//region Bytes (little-endian)

fun ByteArray.readUInt8(offset: Int): Int = CommonUtils.readUInt8(this, offset)

fun ByteArray.readUInt16(offset: Int): Int = CommonUtils.readUInt16(this, offset)

@JvmName("readUInt32Of")
fun ByteArray.readUInt32(offset: Int): Long = CommonUtils.readUInt32(this, offset)

fun readUInt32(bytes: ByteArray, offset: Int): Long = CommonUtils.readUInt32(bytes, offset)

fun ByteArray.writeUInt16(offset: Int, value: Int) = CommonUtils.writeUInt16(this, offset, value)

fun ByteArray.writeUInt32(offset: Int, value: Long) = CommonUtils.writeUInt32Bytes(this, offset, value)

fun ByteArray.writeUInt16Le(offset: Int, value: Int) = CommonUtils.writeUInt16(this, offset, value)

fun ByteArray.writeUInt32Le(offset: Int, value: Long) = CommonUtils.writeUInt32Bytes(this, offset, value)

fun OutputStream.writeUInt8(value: Int) = write(value and 0xFF)

fun OutputStream.writeUInt16(value: Int) {
    write(value and 0xFF)
    write((value shr 8) and 0xFF)
}

fun OutputStream.writeUInt32(value: Long) = CommonUtils.writeUInt32Stream(this, value)

fun OutputStream.writeUInt32(value: Int) = CommonUtils.writeUInt32Stream(this, value)

/**
 * One length byte, then the UTF-8 bytes (at most 255).
 */
fun ByteArrayOutputStream.writeUtf8String(value: String) {
    val bytes = value.toByteArray(Charsets.UTF_8)
    val length = minOf(bytes.size, 255)
    write(length)
    write(bytes, 0, length)
}

/**
 * The buffer's next byte, unsigned.
 */
fun ByteBuffer.getUInt8(): Int = get().toInt() and 0xFF

/**
 * The buffer's next two bytes in its byte order, unsigned.
 */
fun ByteBuffer.getUInt16(): Int = short.toInt() and 0xFFFF

/**
 * The buffer's next four bytes in its byte order, unsigned.
 */
fun ByteBuffer.readUInt32(): Long = int.toLong() and 0xFFFFFFFFL

/**
 * The next length bytes as UTF-8.
 */
fun ByteBuffer.readUtf8String(length: Int): String {
    val bytes = ByteArray(length)
    get(bytes)
    return String(bytes, Charsets.UTF_8)
}

fun ByteArray.toHexString(): String = CommonUtils.toHexString(this)

//endregion
