package com.dorronor.cadktw

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.welsalia.common.AccountStore
import com.welsalia.common.data.bean.User

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import java.text.SimpleDateFormat

/** Runs what the main thread has queued: rebinds, commits, coroutine resumes. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun app() = RuntimeEnvironment.getApplication()

fun day(date: String): Long = SimpleDateFormat("yyyy-MM-dd").parse(date)!!.time

fun signIn(nickName: String = "小明", member: Boolean = false, expiry: Long? = null) =
    AccountStore.save(app(), User(nickName, "https://img.example/a.png", member, expiry))

/** Starts the app at its launcher and lets the page bind. */
fun startMine(): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

/** The page shows again, as after returning from another screen. */
fun ActivityController<*>.showAgain() = apply { pause().stop().restart().start().resume(); idle() }

/** The shown TextView whose text is text, or null. */
fun View.textView(text: String): TextView? {
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).textView(text)?.let { return it }
    }
    return null
}

fun Activity.textView(text: String): TextView? = window.decorView.textView(text)

/** Taps the view holding text (a row or the header when parent is true) and lets it run. */
fun Activity.tap(text: String, parent: Boolean = false) {
    val view = textView(text)!!
    (if (parent) view.parent as View else view).performClick()
    idle()
}
