/*
 * Checks the login flow: the logged-out header starts the login screen for result with every
 * channel, a handed-in LoginHandler takes its place, and WeChatLoginActivity stores the signed-in
 * user or stays on failure. The tests set SignInService.account to the account a sign-in should
 * yield.
 */
package com.dorronor.cadktw

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.welsalia.common.AccountStore
import com.welsalia.common.LoginHandler
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import stub.SignInService

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @After
    fun reset() {
        // Both are process-wide objects, so values set by one test would leak into the next
        // without this reset.
        AccountStore.Config.loginHandler = null
        SignInService.account = null
    }

    @Test
    fun headerTapLoggedOutStartsTheLoginScreenForResultWithBothChannels() {
        val page = startMine().get()
        page.tap("立即登录", parent = true)
        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals(WeChatLoginActivity::class.java.name, started.intent.component!!.className)
        // Enum names in declaration order; WeChatLoginActivity maps them back with valueOf.
        assertEquals(arrayListOf("WECHAT", "QQ"), started.intent.getStringArrayListExtra("login_channel_list"))
    }

    @Test
    fun headerTapLoggedInStartsNothing() {
        signIn("小明")
        val page = startMine().get()
        page.tap("小明", parent = true)
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun aHandedInLoginHandlerTakesOver() {
        var handled: Pair<Fragment, List<LoginChannel>>? = null
        AccountStore.Config.loginHandler = object : LoginHandler {
            override fun startLogin(fragment: Fragment, channels: List<LoginChannel>) {
                handled = fragment to channels
            }
        }
        val page = startMine().get()
        page.tap("立即登录", parent = true)
        // The handler receives the Mine fragment, the only fragment in the activity, and both
        // channels.
        assertEquals(page.supportFragmentManager.fragments.single(), handled!!.first)
        assertEquals(listOf(LoginChannel.WECHAT, LoginChannel.QQ), handled!!.second)
        assertNull(shadowOf(page).nextStartedActivity)
    }

    /**
     * Starts the login screen offering exactly the given channel names.
     */
    private fun loginScreen(vararg channels: String) = Robolectric.buildActivity(
        WeChatLoginActivity::class.java,
        Intent(app(), WeChatLoginActivity::class.java).putStringArrayListExtra("login_channel_list", arrayListOf(*channels))
    ).setup().get()

    @Test
    fun signingInStoresTheUserAndReturnsOk() {
        SignInService.account = User("小红", "https://img.example/r.png")
        val login = loginScreen("QQ")
        val buttons = (login.textView("QQ登录")!!.parent as ViewGroup)
        assertEquals(2, buttons.childCount) // the QQ button and the status line
        login.tap("QQ登录")
        // Equal to a two-argument User because save writes no expiry key when expiry is null, and
        // getUser then returns a null expiry and a false mStatus.
        assertEquals(User("小红", "https://img.example/r.png"), AccountStore.getUser(app()))
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aFailedSignInStoresNothingAndStays() {
        // SignInService.account is null after the reset, so this sign-in fails.
        val login = loginScreen("WECHAT", "QQ")
        login.tap("微信登录")
        assertNull(AccountStore.getUser(app()))
        assertFalse(login.isFinishing)
        assertEquals(View.VISIBLE, login.textView("登录失败，请重试")!!.visibility)
    }

    @Test
    fun afterLoginThePageShowsTheUser() {
        val controller = startMine()
        // A sign-in after the page started shows only once the page resumes and refreshes.
        signIn("小红")
        controller.showAgain()
        assertEquals(View.VISIBLE, controller.get().textView("小红")!!.visibility)
    }
}
