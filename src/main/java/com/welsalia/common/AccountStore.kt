package com.welsalia.common

import android.content.Context

import com.welsalia.common.data.bean.User

/**
 * The account store: the signed-in user, kept in SharedPreferences.
 */
object AccountStore {
    private const val PREFS = "account"

    /** Settings that the app hands in. */
    object Config {
        /** Login handler that takes over from the login screen when set. */
        var loginHandler: LoginHandler? = null
    }

    /** Whether a user is signed in. */
    fun isLoggedIn(context: Context): Boolean = getUser(context) != null

    /** The signed-in user, or null. */
    fun getUser(context: Context): User? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (!prefs.contains("mStatus")) {
            return null
        }
        return User(
            prefs.getString("nickName", null),
            prefs.getString("avatarUrl", null),
            prefs.getBoolean("mStatus", false),
            if (prefs.contains("expiry")) prefs.getLong("expiry", 0L) else null
        )
    }

    fun save(context: Context, user: User) {
        val editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear()
            .putString("nickName", user.nickName)
            .putString("avatarUrl", user.avatarUrl)
            .putBoolean("mStatus", user.mStatus)
        user.expiry?.let { editor.putLong("expiry", it) }
        editor.apply()
    }

    fun clear(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply()
    }
}
