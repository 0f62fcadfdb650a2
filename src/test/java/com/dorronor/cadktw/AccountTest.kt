/*
 * Checks the account row of the Mine page: logged out it only toasts, and logged in it opens the
 * account page through FragmentContainerActivity, whose log-out clears the store, finishes, and
 * leaves the Mine page showing its login prompt.
 */
package com.dorronor.cadktw

import android.content.Intent
import android.view.View

import com.welsalia.base.FragmentContainerActivity
import com.welsalia.common.AccountStore
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Test
    fun loggedOutTheRowSaysSoAndOpensNothing() {
        val page = startMine().get()
        page.tap("账号管理", parent = true)
        assertEquals("未登录", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun loggedInTheRowOpensTheAccountWhichLogsOut() {
        signIn("小明")
        val controller = startMine()
        controller.get().tap("账号管理", parent = true)
        val started: Intent = shadowOf(controller.get()).nextStartedActivity
        // The started intent names the fragment by class name, as PageStarter.startFragment puts
        // it.
        assertEquals(AccountSettingFragment::class.java.name, started.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        val account = Robolectric.buildActivity(FragmentContainerActivity::class.java, started).setup().get()
        // The container commits its fragment asynchronously, so its views are looked up only after
        // the main looper has run.
        idle()
        assertEquals(View.VISIBLE, account.textView("小明")!!.visibility)
        account.tap("退出登录")
        assertNull(AccountStore.getUser(app()))
        assertTrue(account.isFinishing)
        // Resuming makes MineFragment reload from AccountStore, which is now empty.
        controller.showAgain()
        assertEquals(View.VISIBLE, controller.get().textView("立即登录")!!.visibility)
    }
}
