/*
 * Stores the application in AppConfig.app when the process starts, so AppConfig can read the app's
 * settings.
 */
package com.dorronor.cadktw

import android.app.Application

import com.welsalia.common.util.AppConfig

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppConfig.app = this
    }
}
