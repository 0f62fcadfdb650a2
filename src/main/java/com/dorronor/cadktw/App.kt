package com.dorronor.cadktw

import android.app.Application

import com.welsalia.common.util.a_2

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        a_2.app = this
    }
}
