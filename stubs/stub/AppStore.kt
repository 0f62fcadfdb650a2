/*
 * Stand-in for the app store's version check, which cannot be reached here: the newest version
 * code is the one a test sets in [latest], else the installed one.
 */
package stub

object AppStore {
    var latest: Long? = null

    fun newestVersionCode(installedVersionCode: Long): Long = latest ?: installedVersionCode
}
