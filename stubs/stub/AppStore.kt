/*
 * Stand-in for the app store's version check, which cannot be reached here: the newest version
 * code is the one a test sets in [latest], else the installed one.
 */
package stub

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppStore {
    var latest: Long? = null

    fun newestVersionCode(context: Context): Long = latest
        ?: PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
