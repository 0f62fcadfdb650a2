/*
 * Checks how the mine page reaches the VIP page and how buying there changes the stored user.
 * Signed in, both the card and the button start it directly; signed out, the login activity is
 * started for a result and only RESULT_OK leads on. A VIP-page start is recognised by the fragment
 * class name that FragmentContainerActivity receives as an extra. The purchase test builds that
 * container itself and uses PayService to answer unpaid, then paid once.
 */
package com.dorronor.cadktw

import android.app.Activity
import android.content.Intent

import com.welsalia.base.FragmentContainerActivity
import com.welsalia.common.AccountStore
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.VipFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import stub.PayService

@RunWith(RobolectricTestRunner::class)
class VipTest {
    /** Whether any activity started since the last look is the VIP page. */
    private fun Activity.vipPageStarted(): Boolean = generateSequence { shadowOf(this).nextStartedActivity }
        .toList().any { it.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT) == VipFragment::class.java.name }

    @Test
    fun loggedInTheCardAndTheButtonOpenTheVipPage() {
        signIn("小明")
        val page = startMine().get()
        page.tap("开通会员畅享无限超快速导入，去除所有广告", parent = true)
        // The helper drains every queued start, so the next check sees only the button's own
        // start.
        assertEquals(true, page.vipPageStarted())
        page.tap("开通会员")
        assertEquals(true, page.vipPageStarted())
    }

    @Test
    fun loggedOutTheLoginComesFirstAndOkOpensTheVipPage() {
        val page = startMine().get()
        page.tap("开通会员")
        // Signed out, the tap shows the login toast and starts the login activity for a result
        // instead of the VIP page.
        assertEquals("请登录后使用该功能~", ShadowToast.getTextOfLatestToast())
        val login = shadowOf(page).nextStartedActivityForResult
        assertEquals(WeChatLoginActivity::class.java.name, login.intent.component!!.className)
        // The account is stored before RESULT_OK is delivered, as after a completed login.
        signIn("小明")
        shadowOf(page).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        idle()
        assertEquals(true, page.vipPageStarted())
        // The child fragment that waited for the login result must be gone once it has handled it.
        assertNull(page.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("loginActivityResultFragment"))
    }

    @Test
    fun aCancelledLoginOpensNothing() {
        val page = startMine().get()
        page.tap("开通会员")
        val login = shadowOf(page).nextStartedActivityForResult
        // A cancelled result must start nothing, which the drained queue confirms.
        shadowOf(page).receiveResult(login.intent, Activity.RESULT_CANCELED, Intent())
        idle()
        assertEquals(false, page.vipPageStarted())
    }

    @Test
    fun unpaidLeavesTheUserAndPaidMakesAMember() {
        signIn("小明")
        val before = AccountStore.getUser(app())
        // The container gets the VIP fragment's class name as its extra, the same thing
        // vipPageStarted looks for.
        val vip = Robolectric.buildActivity(
            FragmentContainerActivity::class.java,
            Intent(app(), FragmentContainerActivity::class.java)
                .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, VipFragment::class.java.name)
        ).setup().get()
        idle()
        // PayService answers unpaid by default, so the stored user stays equal and the unpaid
        // notice shows.
        vip.tap("立即开通")
        assertEquals(before, AccountStore.getUser(app()))
        assertNotNull(vip.textView("支付未完成，会员未开通"))
        // Only the next buy returns this expiry; the second tap must then store the same user as a
        // member with it.
        PayService.answerPaidOnce(day("2027-06-30"))
        vip.tap("立即开通")
        assertEquals(
            User("小明", "https://img.example/a.png", true, day("2027-06-30")),
            AccountStore.getUser(app())
        )
    }
}
