package com.welsalia.common.util

import android.content.Context

import com.dorronor.cadktw.R

/**
 * App-wide switches, read from the app's settings.
 */
object AppConfig {
    /** The application, handed in at start. */
    lateinit var app: Context

    /**
     * The "no accounts" switch: the shipped bool no_accounts, unless the settings store
     * ("settings", key "no_accounts") holds another value.
     */
    fun isNoAccounts(): Boolean = app.getSharedPreferences("settings", Context.MODE_PRIVATE)
        .getBoolean("no_accounts", app.resources.getBoolean(R.bool.no_accounts))
}
