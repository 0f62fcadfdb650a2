/*
 * Opens the app with the Mine page filling the content view.
 */
package com.dorronor.cadktw

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dorronor.cadktw.module.mine.MineFragment

/**
 * The launcher: shows the Mine page.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second Mine page.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, MineFragment()).commit()
        }
    }
}
