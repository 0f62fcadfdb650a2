/*
 * Taps each row of the mine page and checks what follows: the started intent, the clipboard, a
 * toast, or the interstitial placement recorded. The newest store version and the shown placements
 * are object state shared across tests, so they are reset after each one.
 */
package com.dorronor.cadktw

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

import com.anythink.interstitial.api.ATInterstitial

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import stub.AppStore

@RunWith(RobolectricTestRunner::class)
class RowsTest {
    @After
    fun reset() {
        // Both live in objects that outlive a test; without the reset a later test would see an
        // update or earlier placements.
        AppStore.latest = null
        ATInterstitial.shownPlacements.clear()
    }

    /**
     * Starts a fresh page, taps the row through the title's parent, and returns the next activity
     * started, or null when none was.
     */
    private fun tapRow(title: String): Intent? {
        val page = startMine().get()
        page.tap(title, parent = true)
        return shadowOf(page).nextStartedActivity
    }

    @Test
    fun feedbackComposesAMailToTheContactAddress() {
        val mail = tapRow("意见反馈")!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:contact@company.example", mail.dataString)
        assertEquals("意见反馈", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun contactCopiesTheAddress() {
        // Copying starts no activity, so only the clipboard and toast are checked.
        tapRow("联系我们")
        val clipboard = app().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("contact@company.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制联系邮箱：contact@company.example", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun agreementAndPolicyOpenTheirPages() {
        assertEquals("https://company.example/agreement.html", tapRow("用户协议")!!.dataString)
        assertEquals("https://company.example/policy.html", tapRow("隐私政策")!!.dataString)
    }

    @Test
    fun updateRowSaysNewestUntilTheStoreHasANewerVersion() {
        val controller = startMine()
        controller.get().tap("1.0.0已是最新版本", parent = true)
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
        // The newer version code is set after the first bind, so the page is cycled through
        // showAgain before the update text is expected.
        AppStore.latest = 11
        controller.showAgain()
        controller.get().tap("应用有更新", parent = true)
        assertEquals("market://details?id=com.dorronor.cadktw", shadowOf(controller.get()).nextStartedActivity.dataString)
    }

    @Test
    fun aRowWhoseAppIsMissingSaysSoInsteadOfCrashing() {
        // With activity checking on, starting an intent nothing can handle throws, so each row
        // must catch it and toast instead.
        shadowOf(app()).checkActivities(true)
        AppStore.latest = 11
        // Each tap starts a fresh page, and the latest toast after it is that row's message.
        val said = listOf("意见反馈", "用户协议", "隐私政策", "应用有更新").map { tapRow(it); ShadowToast.getTextOfLatestToast() }
        assertEquals(listOf("未找到可发送邮件的应用", "未找到可打开网页的应用", "未找到可打开网页的应用", "未找到应用商店"), said)
    }

    @Test
    fun theAdGateShowsTheInterstitialToNonMembersOnly() {
        // A non-member's tap records the placement, and the immediate close lets the page still
        // open.
        assertNotNull(tapRow("用户协议"))
        assertEquals(listOf("mine_module_click_inter_ad"), ATInterstitial.shownPlacements)
        signIn("会员甲", member = true, expiry = day("2027-03-15"))
        // A member's tap opens the page without adding a placement, so the list is unchanged.
        assertNotNull(tapRow("用户协议"))
        assertEquals(listOf("mine_module_click_inter_ad"), ATInterstitial.shownPlacements)
    }
}
