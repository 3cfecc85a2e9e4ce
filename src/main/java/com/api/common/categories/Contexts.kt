/*
 * Context extension helpers that read the package's own label, icon, version and meta-data through
 * PackageManager. They also copy a content Uri into a file, show toasts, use the clipboard, show
 * and hide the soft keyboard, build asset URLs and icons, share files through a chooser, and
 * create intents.
 */
package com.api.common.categories

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.FileProvider
import com.api.common.R
import com.api.common.ui
import com.api.common.util.IdUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import java.io.File
import java.io.FileOutputStream

val Context.appName: String
    get() {
        val manager = packageManager
        val info = manager.getPackageInfo(packageName, 0)
        return info.applicationInfo.loadLabel(manager).toString()
    }

/**
 * Any exception from the icon lookup falls back to the given drawable.
 */
fun Context.getAppIcon(defaultDrawable: Drawable): Drawable {
    return try {
        packageManager.getApplicationIcon(packageName)
    } catch (e: Exception) {
        defaultDrawable
    }
}

val Context.versionName: String
    get() {
        val manager = packageManager
        val info = manager.getPackageInfo(packageName, 0)
        return info.versionName
    }

val Context.versionCode: Int
    get() {
        val manager = packageManager
        val info = manager.getPackageInfo(packageName, 0)
        return info.versionCode
    }

/**
 * The receiver Context is unused, so the value comes wholly from IdUtils.
 */
val Context.deviceId: String
    get() = IdUtils.getUniqueId()

/**
 * A null input stream writes nothing and leaves the target untouched; otherwise both streams are
 * closed by use, even on failure.
 */
fun Context.copy(from: Uri, to: File) {
    val fis = contentResolver.openInputStream(from)
    fis?.use {
        FileOutputStream(to).use { fos -> fis.copyTo(fos, 1024) }
    }
}

/**
 * Linear scan by package name over the packages the system reports, so an empty list returns
 * false.
 */
fun Context.isAppInstall(appPackageName: String): Boolean {
    val packageInfoList = packageManager.getInstalledPackages(0)
    val size = packageInfoList.size
    for (i in 0 until size) {
        val pn = packageInfoList[i].packageName
        if (appPackageName == pn) return true
    }
    return false
}

/**
 * Falls back to defaultValue when there is no meta-data bundle or no String under key, since a
 * value of another type reads as null.
 */
fun Context.metaData(key: String, defaultValue: String = ""): String {
    val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    return ai.metaData?.getString(key) ?: defaultValue
}

fun Context.toast(message: String) {
    ui {
        // Uses applicationContext, so the toast is not tied to an activity's lifetime.
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}

fun Context.copyContentToClipboard(content: String) {
    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText("Label", content)
    cm.setPrimaryClip(clipData)
}

/**
 * 隐藏键盘
 */
fun Context.hideKeyboard(token: IBinder) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED.
    imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * 显示键盘
 */
fun Context.showKeyboard(view: View) {
    // Only an EditText is made focusable and focused; any other view goes straight to
    // showSoftInput.
    if (view is EditText) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }
    // The 200 ms delay lets focus settle first; inside run, this is the view while
    // getSystemService resolves on the receiver Context.
    view.postDelayed({
        view.run {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
        }
    }, 200)
}

fun Context.urlFromAssets(path: String): String {
    return "file:///android_asset/$path"
}

fun Context.fontIcon(icon: IIcon) = IconicsDrawable(this, icon)

/**
 * An empty list launches nothing; one file sends ACTION_SEND with a single stream, and two or more
 * send ACTION_SEND_MULTIPLE with a list.
 */
fun Context.shareFiles(files: List<File>) {
    if (files.isEmpty()) {
        return
    }
    val multi = files.size > 1
    val uris = ArrayList<Uri>()
    files.forEach {
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24+ the FileProvider authority is the package name, so a provider with that
            // authority must cover these files.
            uris.add(FileProvider.getUriForFile(this, packageName, it))
        } else {
            uris.add(Uri.fromFile(it))
        }
    }
    val share = if (multi) {
        Intent(Intent.ACTION_SEND_MULTIPLE)
    } else {
        Intent(Intent.ACTION_SEND)
    }
    share.type = "*/*"
    if (multi) {
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    } else {
        share.putExtra(Intent.EXTRA_STREAM, uris[0])
    }
    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // The read grant lets receivers open the content URIs, and NEW_TASK allows starting from a
    // non-activity Context.
    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(Intent.createChooser(share, resources.getString(R.string.share)))
}

fun Context.layoutInflater(): LayoutInflater = LayoutInflater.from(this)

/**
 * Reified T supplies the target class, and NEW_TASK is always added.
 */
inline fun <reified T> Context.newIntent() = Intent(this, T::class.java).apply {
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
