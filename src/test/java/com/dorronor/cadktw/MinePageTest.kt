/*
 * Drives the mine page through MainActivity under Robolectric and checks its views by finding
 * TextViews by their text, then walking to parents and siblings, so each assertion depends on how
 * the layout is nested. Account state comes from signIn, the no_accounts preference or the
 * fragment's LiveData, and idle() lets queued rebinds reach the views. Images are checked by the
 * resource id each drawable was created from, and the last test ties those literal ids to drawable
 * entry names.
 */
package com.dorronor.cadktw

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.dorronor.cadktw.module.mine.MineFragment
import com.welsalia.common.data.bean.User
import com.welsalia.permission.`R$drawable`

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class MinePageTest {
    /**
     * The avatar is the header's first child; the shadow reports the resource id its drawable was
     * created from.
     */
    private fun avatarRes(header: View) =
        shadowOf(((header as ViewGroup).getChildAt(0) as ImageView).drawable).createdFromResId

    @Test
    fun startShowsTheLoggedOutPageWithItsRowsInOrder() {
        val page = startMine().get()
        val header = page.textView("立即登录")!!.parent as View
        assertEquals(0x7f08024b, avatarRes(header))
        assertEquals(View.VISIBLE, page.textView("开通会员畅享无限超快速导入，去除所有广告")!!.visibility)
        val vipButton = page.textView("开通会员")!!
        assertEquals(View.VISIBLE, vipButton.visibility)
        // The button's container has a second child, which stays gone while signed out.
        assertEquals(View.GONE, (vipButton.parent as ViewGroup).getChildAt(1).visibility)
        // A title's parent is its row and the row's parent is the list; each row holds its icon at
        // index 0 and its title at index 1, which the mapping relies on.
        val rows = page.textView("意见反馈")!!.parent.parent as ViewGroup
        val titles = (0 until rows.childCount).map { ((rows.getChildAt(it) as ViewGroup).getChildAt(1) as TextView).text.toString() }
        assertEquals(listOf("意见反馈", "联系我们", "用户协议", "隐私政策", "版本更新"), titles)
        val contact = page.textView("联系我们")!!.parent as ViewGroup
        assertEquals(0x7f080366, shadowOf((contact.getChildAt(0) as ImageView).drawable).createdFromResId)
        assertEquals(contact, page.textView("contact@company.example")!!.parent)
        assertEquals(page.textView("版本更新")!!.parent, page.textView("1.0.0已是最新版本")!!.parent)
        assertEquals(View.VISIBLE, (page.textView("账号管理")!!.parent.parent as View).visibility)
    }

    @Test
    fun aMemberSeesNicknameMemberTextAndExpiryWithoutTheVipButton() {
        signIn("会员甲", member = true, expiry = day("2027-03-15"))
        val page = startMine().get()
        assertEquals(View.VISIBLE, page.textView("会员甲")!!.visibility)
        assertEquals(View.VISIBLE, page.textView("您已是尊贵会员，畅享N+特权")!!.visibility)
        assertEquals(View.VISIBLE, page.textView("会员于2027-03-15到期")!!.visibility)
        // textView matches by text whatever the visibility, so a hidden button is still found and
        // checked as GONE.
        assertEquals(View.GONE, page.textView("开通会员")!!.visibility)
    }

    @Test
    fun noAccountsShowsTheAppNameAndHidesTheCardAndAccountRow() {
        // commit writes synchronously, so the flag is stored before the page first reads settings.
        app().getSharedPreferences("settings", 0).edit().putBoolean("no_accounts", true).commit()
        signIn("小明")
        val page = startMine().get()
        // Null means the nickname is not in the view tree at all, not merely hidden.
        assertNull(page.textView("小明"))
        val header = page.textView("工具箱")!!.parent as View
        assertFalse(header.isEnabled)
        assertEquals(`R$drawable`.ic_launcher, avatarRes(header))
        assertEquals(View.GONE, (page.textView("开通会员")!!.parent as View).visibility)
        assertEquals(View.GONE, (page.textView("账号管理")!!.parent.parent as View).visibility)
    }

    @Test
    fun aLiveDataChangeAfterBindingReachesTheView() {
        val page = startMine().get()
        val fragment = page.supportFragmentManager.fragments.single() as MineFragment
        // Setting the LiveData directly skips AccountStore and tests only the binding path.
        fragment.viewModel.user.value = User("新昵称", null, true, day("2028-01-02"))
        fragment.viewModel.userTime.value = day("2028-01-02")
        fragment.viewModel.isNeedUpdate.value = true
        // The changes only post a rebind to the main looper; without idle the views would still
        // show the old text.
        idle()
        assertEquals(View.VISIBLE, page.textView("新昵称")!!.visibility)
        assertEquals(View.VISIBLE, page.textView("会员于2028-01-02到期")!!.visibility)
        assertEquals(page.textView("版本更新")!!.parent, page.textView("应用有更新")!!.parent)
    }

    @Test
    fun aRemovedPageLetsGoOfItsViews() {
        val page = startMine().get()
        // Only a weak reference is kept, so the header can be collected once the removed fragment
        // lets go of it.
        val header = WeakReference(page.textView("立即登录"))
        page.supportFragmentManager.run { beginTransaction().remove(fragments.single()).commitNow() }
        idle()
        // Several gc calls give the collector more chances, since one call is only a request.
        repeat(5) { System.gc() }
        assertNull(header.get())
    }

    @Test
    fun theDrawableIdsThatTheCodeNamesAreTheAppsDrawables() {
        val res = app().resources
        assertEquals(R.drawable.ic_launcher, `R$drawable`.ic_launcher)
        // Each id, in order, must resolve to the named entry, tying the literal ids asserted above
        // to the app's drawables.
        assertEquals(
            listOf("ic_default_avatar", "ic_launcher", "mine_account", "mine_agreement", "mine_contact", "mine_feedback", "mine_policy", "mine_update"),
            listOf(2131231307, `R$drawable`.ic_launcher, 2131231586, 2131231587, 2131231590, 2131231591, 2131231592, 2131231593)
                .map { res.getResourceEntryName(it) }
        )
    }
}
