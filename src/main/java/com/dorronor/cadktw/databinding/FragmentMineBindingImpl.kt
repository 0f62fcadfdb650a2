/*
 * Binds the "mine" page layout (header with avatar, nickname and membership views, five item rows,
 * plus an account row) to a MineFragment page and a MineViewModel. setPage, setViewModel and the
 * three LiveData callbacks only set bits in mDirtyFlags under synchronized(this) and request a
 * rebind. executeBindings then snapshots those bits, re-reads and re-registers the LiveData the
 * bits name, and writes only the views those bits affect. Eight click listeners are created
 * lazily, cached across passes and re-pointed at the current page. Clicks lead to login,
 * membership purchase, account settings or row actions run through the page's interstitial ad
 * call.
 */
package com.dorronor.cadktw.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.AccountStore
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.LoginHandler
import com.welsalia.common.util.AppConfig
import com.anythink.nativead.api.ATNativeAdView
import com.dorronor.cadktw.R
import com.dorronor.cadktw.module.mine.MineFragment
import com.dorronor.cadktw.module.mine.MineViewModel
import com.dorronor.cadktw.module.mine.AgreementAction
import com.dorronor.cadktw.module.mine.ContactAction
import com.dorronor.cadktw.module.mine.FeedbackAction
import com.dorronor.cadktw.module.mine.PolicyAction
import com.dorronor.cadktw.module.mine.UpdateAction
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.CoroutineScope

/**
 * The base receives 3 as the number of observed local fields, matching the three LiveData slots 0,
 * 1 and 2 used with updateLiveDataRegistration, plus the two id-only views at slots 16 and 17.
 */
class FragmentMineBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentMineBinding(
    bindingComponent,
    root,
    3,
    bindings[16] as ImageView?,
    bindings[17] as ATNativeAdView?
) {

    /**
     * mapBindings walks the inflated tree into 18 slots: 0 to 9 hold views with binding
     * expressions, 10 to 15 hold the included item bindings, and 16 and 17 hold the views found by
     * id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds)
    )

    companion object {
        // Slot 8's layout hosts five mine_item includes stored at slots 10 to 14, and slot 9 hosts
        // one stored at slot 15. The three arrays in each setIncludes call are matched by
        // position, so they must keep the same length and order.
        private val sIncludes = ViewDataBinding.IncludedLayouts(18).apply {
            setIncludes(
                8,
                arrayOf("mine_item", "mine_item", "mine_item", "mine_item", "mine_item"),
                intArrayOf(10, 11, 12, 13, 14),
                intArrayOf(
                    R.layout.mine_item,
                    R.layout.mine_item,
                    R.layout.mine_item,
                    R.layout.mine_item,
                    R.layout.mine_item
                )
            )
            setIncludes(
                9,
                arrayOf("mine_item"),
                intArrayOf(15),
                intArrayOf(R.layout.mine_item)
            )
        }

        // These two views have no expressions, so they are found by id only; their slot numbers
        // must match the indices the private constructor reads.
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.adGroup, 16)
            put(R.id.adView, 17)
        }
    }

    /**
     * Starts with every bit set; init's invalidateAll then overwrites it with 0x20 before the
     * first pass.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: FrameLayout
    private val mboundView1: LinearLayout
    private val mboundView2: QMUIRadiusImageView
    private val mboundView3: TextView
    private val mboundView4: RelativeLayout
    private val mboundView5: TextView
    private val mboundView6: TextView
    private val mboundView7: QMUIButton
    private val mboundView8: LinearLayout
    /**
     * The five row bindings in slot 8, in executeBindings order, are the feedback, contact,
     * agreement, policy and update rows; mboundView91 is the account row in slot 9.
     */
    private val mboundView81: MineItemBinding
    private val mboundView82: MineItemBinding
    private val mboundView83: MineItemBinding
    private val mboundView84: MineItemBinding
    private val mboundView85: MineItemBinding
    private val mboundView9: LinearLayout
    private val mboundView91: MineItemBinding

    /**
     * Each listener is created on the first pass with a non-null page, then kept and reused; later
     * passes only call setValue with the current page.
     */
    private var mPageOnClickVipAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageOnClickPolicyAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageOnClickLoginAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mPageOnClickContactAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageOnClickAccountSettingAndroidViewViewOnClickListener: OnClickListenerImpl4? =
        null
    private var mPageOnClickFeedbackAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
    private var mPageOnClickAgreementAndroidViewViewOnClickListener: OnClickListenerImpl6? = null
    private var mPageOnClickUpdateAndroidViewViewOnClickListener: OnClickListenerImpl7? = null

    /**
     * setTag(null) clears the layout tags mapBindings used to find each view. setContainedBinding
     * registers the six includes with this binding. invalidateAll runs last so the first pass sees
     * every field assigned.
     */
    init {
        // initialize components
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as QMUIRadiusImageView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as RelativeLayout
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as TextView
        mboundView5.setTag(null)
        mboundView6 = bindings[6] as TextView
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as QMUIButton
        mboundView7.setTag(null)
        mboundView8 = bindings[8] as LinearLayout
        mboundView8.setTag(null)
        mboundView81 = bindings[10] as MineItemBinding
        mboundView82 = bindings[11] as MineItemBinding
        mboundView83 = bindings[12] as MineItemBinding
        mboundView84 = bindings[13] as MineItemBinding
        mboundView85 = bindings[14] as MineItemBinding
        mboundView9 = bindings[9] as LinearLayout
        mboundView9.setTag(null)
        mboundView91 = bindings[15] as MineItemBinding
        setContainedBinding(mboundView81)
        setContainedBinding(mboundView82)
        setContainedBinding(mboundView83)
        setContainedBinding(mboundView84)
        setContainedBinding(mboundView85)
        setContainedBinding(mboundView91)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Returns false for any id other than 10 or 13, so the caller can tell the variable was not
     * taken; a value of the wrong type fails the cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            10 -> setPage(value as MineFragment?)
            13 -> setViewModel(value as MineViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x8 is only tested by the 0x28 listener mask, so a new page rebuilds click listeners but
     * does not re-read any LiveData.
     */
    override fun setPage(page: MineFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }


    /**
     * Bit 0x10 appears in the 0x31, 0x32 and 0x34 masks, so a new view model makes the next pass
     * re-read and re-register all three LiveData.
     */
    override fun setViewModel(viewModel: MineViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    /**
     * The own flags are checked under the same lock the setters use; when they are zero, any of
     * the six included bindings with pending work still makes this return true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return mboundView81.hasPendingBindings() || mboundView82.hasPendingBindings() || mboundView83.hasPendingBindings()
                || mboundView84.hasPendingBindings() || mboundView85.hasPendingBindings() || mboundView91.hasPendingBindings()
    }

    /**
     * Assigns rather than ORs 0x20; since 0x20 is in every mask in executeBindings, the next pass
     * rewrites all views, including the static row titles set only under 0x20.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        mboundView81.invalidateAll()
        mboundView82.invalidateAll()
        mboundView83.invalidateAll()
        mboundView84.invalidateAll()
        mboundView85.invalidateAll()
        mboundView91.invalidateAll()
        requestRebind()
    }

    /**
     * Each include gets the same owner, so their LiveData observation follows the same lifecycle
     * as this binding's.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        mboundView81.setLifecycleOwner(owner)
        mboundView82.setLifecycleOwner(owner)
        mboundView83.setLifecycleOwner(owner)
        mboundView84.setLifecycleOwner(owner)
        mboundView85.setLifecycleOwner(owner)
        mboundView91.setLifecycleOwner(owner)
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 isNeedUpdate, 1 user, 2
     * userTime. True asks the base to schedule a rebind, and unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelOIsNeedUpdate(
                    `object` as MutableLiveData<Boolean>,
                    fieldId
                )
            }
            1 -> {
                return onChangeViewModelOUser(`object` as MutableLiveData<User?>, fieldId)
            }
            2 -> {
                return onChangeViewModelOUserTime(`object` as MutableLiveData<Long?>, fieldId)
            }
        }
        return false
    }

    /**
     * A fieldId of 0 means the whole LiveData value changed; bit 0x1 is caught by the 0x31 mask,
     * which re-reads the update flag and the row 85 description.
     */
    private fun onChangeViewModelOIsNeedUpdate(
        viewModelOIsNeedUpdate: MutableLiveData<Boolean>,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 is caught by the 0x32 mask, which refreshes the avatar, nickname, member text and
     * membership views.
     */
    private fun onChangeViewModelOUser(viewModelOUser: MutableLiveData<User?>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 is caught by the 0x34 mask, which only rewrites the expiry date text.
     */
    private fun onChangeViewModelOUserTime(
        viewModelOUserTime: MutableLiveData<Long?>,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Dirty bits: 0x1 isNeedUpdate, 0x2 user and 0x4 userTime are LiveData changes; 0x8 is page,
     * 0x10 is viewModel and 0x20 is full invalidation. Bits from 0x40 up are set during this pass
     * to record which branch a value took: 0x40/0x80 user present/absent, 0x100/0x200 no
     * update/update, 0x400/0x800 AppConfig.isNoAccounts() false/true, 0x1000/0x2000 status
     * true/false.
     */
    public override fun executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Reading both fields once keeps the whole pass on one page and one view model, even if a
        // setter runs concurrently.
        val page = mPage
        val viewModel = mViewModel
        // 0x32 is 0x20|0x10|0x2, meaning any change that can affect the user header. The
        // AppConfig.isNoAccounts() branch bit chosen here decides below whether the nickname comes
        // from the user or from the app name string.
        if ((dirtyFlags and 0x32L) != 0L) {
            if ((dirtyFlags and 0x32L) != 0L) {
                // Example: after setViewModel, flags are 0x10 and 0x10 & 0x32 is nonzero; with
                // isNoAccounts false this adds 0x400, which later makes the 0x500 block decide
                // whether the nickname is the user's or the login prompt.
                dirtyFlags = if (AppConfig.isNoAccounts()) {
                    dirtyFlags or 0x800L
                } else {
                    dirtyFlags or 0x400L
                }
            }
            if ((dirtyFlags and 0x20L) != 0L) {
                dirtyFlags = if (AppConfig.isNoAccounts()) {
                    dirtyFlags or 0x8000L
                } else {
                    dirtyFlags or 0x4000L
                }
            }
        }
        // These stay null when page is null, so the 0x28 block below then installs null listeners
        // on every clickable view.
        var pageOnClickVipAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var pageOnClickPolicyAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        var pageOnClickLoginAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
        var pageOnClickContactAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
        var pageOnClickAccountSettingAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
        var pageOnClickFeedbackAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
        var pageOnClickAgreementAndroidViewViewOnClickListener: OnClickListenerImpl6? = null
        var pageOnClickUpdateAndroidViewViewOnClickListener: OnClickListenerImpl7? = null
        // 0x28 is 0x20|0x8, so only a full invalidation or a page change rebuilds the listeners;
        // view model and LiveData changes leave them as they are.
        if ((dirtyFlags and 0x28L) != 0L) {
            if (page != null) {
                pageOnClickVipAndroidViewViewOnClickListener = mPageOnClickVipAndroidViewViewOnClickListener
                if (pageOnClickVipAndroidViewViewOnClickListener == null) {
                    pageOnClickVipAndroidViewViewOnClickListener = OnClickListenerImpl()
                    mPageOnClickVipAndroidViewViewOnClickListener =
                        pageOnClickVipAndroidViewViewOnClickListener
                }
                // setValue's return is not used here; the cached instance is always the one
                // installed below.
                pageOnClickVipAndroidViewViewOnClickListener.setValue(page)

                pageOnClickPolicyAndroidViewViewOnClickListener =
                    mPageOnClickPolicyAndroidViewViewOnClickListener
                if (pageOnClickPolicyAndroidViewViewOnClickListener == null) {
                    pageOnClickPolicyAndroidViewViewOnClickListener = OnClickListenerImpl1()
                    mPageOnClickPolicyAndroidViewViewOnClickListener =
                        pageOnClickPolicyAndroidViewViewOnClickListener
                }
                pageOnClickPolicyAndroidViewViewOnClickListener.setValue(page)

                pageOnClickLoginAndroidViewViewOnClickListener =
                    mPageOnClickLoginAndroidViewViewOnClickListener
                if (pageOnClickLoginAndroidViewViewOnClickListener == null) {
                    pageOnClickLoginAndroidViewViewOnClickListener = OnClickListenerImpl2()
                    mPageOnClickLoginAndroidViewViewOnClickListener =
                        pageOnClickLoginAndroidViewViewOnClickListener
                }
                pageOnClickLoginAndroidViewViewOnClickListener.setValue(page)

                pageOnClickContactAndroidViewViewOnClickListener =
                    mPageOnClickContactAndroidViewViewOnClickListener
                if (pageOnClickContactAndroidViewViewOnClickListener == null) {
                    pageOnClickContactAndroidViewViewOnClickListener = OnClickListenerImpl3()
                    mPageOnClickContactAndroidViewViewOnClickListener =
                        pageOnClickContactAndroidViewViewOnClickListener
                }
                pageOnClickContactAndroidViewViewOnClickListener.setValue(page)

                pageOnClickAccountSettingAndroidViewViewOnClickListener =
                    mPageOnClickAccountSettingAndroidViewViewOnClickListener
                if (pageOnClickAccountSettingAndroidViewViewOnClickListener == null) {
                    pageOnClickAccountSettingAndroidViewViewOnClickListener = OnClickListenerImpl4()
                    mPageOnClickAccountSettingAndroidViewViewOnClickListener =
                        pageOnClickAccountSettingAndroidViewViewOnClickListener
                }
                pageOnClickAccountSettingAndroidViewViewOnClickListener.setValue(page)

                pageOnClickFeedbackAndroidViewViewOnClickListener =
                    mPageOnClickFeedbackAndroidViewViewOnClickListener
                if (pageOnClickFeedbackAndroidViewViewOnClickListener == null) {
                    pageOnClickFeedbackAndroidViewViewOnClickListener = OnClickListenerImpl5()
                    mPageOnClickFeedbackAndroidViewViewOnClickListener =
                        pageOnClickFeedbackAndroidViewViewOnClickListener
                }
                pageOnClickFeedbackAndroidViewViewOnClickListener.setValue(page)

                pageOnClickAgreementAndroidViewViewOnClickListener =
                    mPageOnClickAgreementAndroidViewViewOnClickListener
                if (pageOnClickAgreementAndroidViewViewOnClickListener == null) {
                    pageOnClickAgreementAndroidViewViewOnClickListener = OnClickListenerImpl6()
                    mPageOnClickAgreementAndroidViewViewOnClickListener =
                        pageOnClickAgreementAndroidViewViewOnClickListener
                }
                pageOnClickAgreementAndroidViewViewOnClickListener.setValue(page)

                pageOnClickUpdateAndroidViewViewOnClickListener =
                    mPageOnClickUpdateAndroidViewViewOnClickListener
                if (pageOnClickUpdateAndroidViewViewOnClickListener == null) {
                    pageOnClickUpdateAndroidViewViewOnClickListener = OnClickListenerImpl7()
                    mPageOnClickUpdateAndroidViewViewOnClickListener =
                        pageOnClickUpdateAndroidViewViewOnClickListener
                }
                pageOnClickUpdateAndroidViewViewOnClickListener.setValue(page)
            }
        }

        // Defaults used when the view model or a LiveData value is missing: status false selects
        // the non-member branch, and a time of 0 formats the epoch date.
        var viewModelOIsNeedUpdateAndroidStringUpdateCode: String? = null
        var viewModelOUserNotMemberObjectStringMemberText: String? = null
        var viewModelOUserOStatus = false
        var viewModelOIsNeedUpdate = false
        var viewModelOUserOStatusNot = false
        var viewModelOUserAvatarUrl: String? = null
        var viewModelOUser: LiveData<*>? = null
        var viewModelOUserValue: User? = null
        var viewModelOUserValueIsNull = false
        var viewModelOUserTimeValue = 0L

        // 0x37 is 0x20|0x10|0x4|0x2|0x1, so the reads below are skipped when only the page
        // changed.
        if ((dirtyFlags and 0x37L) != 0L) {
            // read viewModel != null ? viewModel.getIsNeedUpdate() : null
            if ((dirtyFlags and 0x31L) != 0L) {
                val viewModelOIsNeedUpdateLiveData: LiveData<*>? =
                    if (viewModel != null) viewModel.isNeedUpdate else null
                // Passing a null LiveData to updateLiveDataRegistration removes the slot 0
                // observer; a non-null one is observed so its changes come back through
                // onFieldChange with slot 0.
                updateLiveDataRegistration(0, viewModelOIsNeedUpdateLiveData)

                // safeUnbox turns a null value into false, so a missing value reads as "no
                // update".
                viewModelOIsNeedUpdate = ViewDataBinding.safeUnbox(
                    viewModelOIsNeedUpdateLiveData?.value as Boolean?
                )
                if ((dirtyFlags and 0x31L) != 0L) {
                    // Example: a value of true adds 0x200; false adds 0x100, which the 0x500 block
                    // below uses to build the current-version text.
                    dirtyFlags = if (viewModelOIsNeedUpdate) {
                        dirtyFlags or 0x200L
                    } else {
                        dirtyFlags or 0x100L
                    }
                }
            }

            // read viewModel != null ? viewModel.getUser() : null
            if ((dirtyFlags and 0x32L) != 0L) {
                viewModelOUser = if (viewModel != null) viewModel.user else null
                // Slot 1 is re-registered on every 0x32 pass, so replacing the view model moves
                // the observer to the new user LiveData.
                updateLiveDataRegistration(1, viewModelOUser)
                viewModelOUserValue = viewModelOUser?.value as User?
                if (viewModelOUserValue != null) {
                    // Status and avatar are only taken from a present user; with no user, status
                    // stays false and the avatar URL stays null.
                    viewModelOUserOStatus = viewModelOUserValue.mStatus
                    viewModelOUserAvatarUrl = viewModelOUserValue.avatarUrl
                }
                viewModelOUserOStatusNot = !viewModelOUserOStatus

                if ((dirtyFlags and 0x32L) != 0L) {
                    // A negated status of true (not a member, or no user) adds 0x2000; a member
                    // adds 0x1000.
                    dirtyFlags = if (viewModelOUserOStatusNot) {
                        dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags or 0x1000L
                    }
                }

                // Non-members and a missing user get the first text; only a user whose mStatus is
                // true gets the second.
                viewModelOUserNotMemberObjectStringMemberText = if (viewModelOUserOStatusNot) {
                    "开通会员畅享无限超快速导入，去除所有广告"
                } else {
                    "您已是尊贵会员，畅享N+特权"
                }
            }
            // read viewModel != null ? viewModel.getUserTime() : null
            if ((dirtyFlags and 0x34L) != 0L) {
                val viewModelOUserTime: LiveData<*>? =
                    if (viewModel != null) viewModel.userTime else null
                updateLiveDataRegistration(2, viewModelOUserTime)
                // A null time unboxes to 0, so the expiry text then shows the epoch date.
                viewModelOUserTimeValue = ViewDataBinding.safeUnbox(viewModelOUserTime?.value as Long?)
            }
        }

        // 0x500 is 0x100|0x400, so this runs when the version text is needed or when the nickname
        // needs the user's null check.
        if ((dirtyFlags and 0x500L) != 0L) {
            if ((dirtyFlags and 0x100L) != 0L) {
                // The view model's updateCode is joined with the fixed suffix; for example, an
                // updateCode of "2.1.0" gives "2.1.0" followed by the suffix.
                viewModelOIsNeedUpdateAndroidStringUpdateCode = (viewModel?.updateCode + "已是最新版本")
            }

            // read viewModel != null ? viewModel.getUser() : null
            if ((dirtyFlags and 0x400L) != 0L) {
                if (viewModel != null) {
                    viewModelOUser = viewModel.user
                }
                updateLiveDataRegistration(1, viewModelOUser)
                if (viewModelOUser != null) {
                    viewModelOUserValue = viewModelOUser.value as User?
                }
                // The result picks 0x80 for no user and 0x40 for a present user; the nickname code
                // below reads these bits.
                viewModelOUserValueIsNull = viewModelOUserValue == null
                if ((dirtyFlags and 0x400L) != 0L) {
                    dirtyFlags = if (viewModelOUserValueIsNull) {
                        dirtyFlags or 0x80L
                    } else {
                        dirtyFlags or 0x40L
                    }
                }
            }
        }

        // Computed only on a 0x31 pass, the same mask that later writes it to row 85; true gives
        // the fixed update-available text and false gives the version text.
        val updateDesc = if ((dirtyFlags and 0x31L) != 0L) {
            if (viewModelOIsNeedUpdate) {
                "应用有更新"
            } else {
                viewModelOIsNeedUpdateAndroidStringUpdateCode
            }
        } else {
            null
        }

        // The nickname is the user's nickName when a user exists and the login prompt when the
        // user is null. Both apply only when AppConfig.isNoAccounts() was false (0x400). When
        // AppConfig.isNoAccounts() is true, the app name resource replaces either value.
        var viewModelOUserNickName: String? =
            if ((dirtyFlags and 0x40L) != 0L && viewModelOUserValue != null) viewModelOUserValue.nickName else null
        // Trace: isNoAccounts false with no user sets 0x400 and 0x80, so the nickname becomes the
        // login prompt; with a user it keeps nickName from the 0x40 test above.
        if ((dirtyFlags and 0x400L) != 0L) {
            if (viewModelOUserValueIsNull) {
                viewModelOUserNickName = "立即登录"
            }
        } else {
            viewModelOUserNickName = null
        }
        // Trace: isNoAccounts true never sets 0x400, so the block above clears the nickname and
        // this one replaces it with the app name string.
        if ((dirtyFlags and 0x32L) != 0L) {
            if (AppConfig.isNoAccounts()) {
                viewModelOUserNickName = mboundView3.resources.getString(com.qq.e.R.string.app_name)
            }
        } else {
            viewModelOUserNickName = null
        }

        // Runs only on full invalidation, so isNoAccounts is read here once; a later change to it
        // shows in these views only after the next invalidateAll.
        if ((dirtyFlags and 0x20L) != 0L) {
            // The top row is disabled whenever AppConfig.isNoAccounts() returns true.
            mboundView1.isEnabled = !AppConfig.isNoAccounts()
            i.BindingAdapters.setVisible(mboundView4, !AppConfig.isNoAccounts())
            // Row 82 gets a fixed description here, while row 85's description comes from
            // updateDesc on 0x31 passes; the other rows set no description.
            mboundView81.setImgRes(R.drawable.mine_feedback)
            mboundView81.setTitle("意见反馈")
            mboundView82.setDesc("contact@company.example")
            mboundView82.setImgRes(R.drawable.mine_contact)
            mboundView82.setTitle("联系我们")
            mboundView83.setImgRes(R.drawable.mine_agreement)
            mboundView83.setTitle("用户协议")
            mboundView84.setImgRes(R.drawable.mine_policy)
            mboundView84.setTitle("隐私政策")
            mboundView85.setImgRes(R.drawable.mine_update)
            mboundView85.setTitle("版本更新")
            i.BindingAdapters.setVisible(mboundView9, !AppConfig.isNoAccounts())
            mboundView91.setImgRes(R.drawable.mine_account)
            mboundView91.setTitle("账号管理")
        }

        // Header views are wired through i.BindingAdapters.setOnClick, while item rows set the
        // listener on each include's root. A null listener here replaces the previous one.
        if ((dirtyFlags and 0x28L) != 0L) {
            i.BindingAdapters.setOnClick(mboundView1, pageOnClickLoginAndroidViewViewOnClickListener)
            i.BindingAdapters.setOnClick(mboundView4, pageOnClickVipAndroidViewViewOnClickListener)
            i.BindingAdapters.setOnClick(mboundView7, pageOnClickVipAndroidViewViewOnClickListener)

            // Each row's root gets its own listener: 81 feedback, 82 contact, 83 agreement, 84
            // policy, 85 update and 91 account setting.
            mboundView81.root.setOnClickListener(pageOnClickFeedbackAndroidViewViewOnClickListener)
            mboundView82.root.setOnClickListener(pageOnClickContactAndroidViewViewOnClickListener)
            mboundView83.root.setOnClickListener(pageOnClickAgreementAndroidViewViewOnClickListener)
            mboundView84.root.setOnClickListener(pageOnClickPolicyAndroidViewViewOnClickListener)
            mboundView85.root.setOnClickListener(pageOnClickUpdateAndroidViewViewOnClickListener)
            mboundView91.root.setOnClickListener(pageOnClickAccountSettingAndroidViewViewOnClickListener)
        }

        if ((dirtyFlags and 0x32L) != 0L) {
            // The placeholder drawable passed with the avatar URL is picked by
            // AppConfig.isNoAccounts() on every pass.
            i.BindingAdapters.loadImage(
                mboundView2,
                viewModelOUserAvatarUrl,
                AppCompatResources.getDrawable(
                    mboundView2.context,
                    if (AppConfig.isNoAccounts()) {
                        com.baidu.mobads.proxy.R.drawable.ic_launcher
                    } else {
                        R.drawable.ic_default_avatar
                    }
                )
            )
            // The nickname reaches here already resolved by the 0x400 and 0x32 steps above; it is
            // null only when neither step supplied a value.
            TextViewBindingAdapter.setText(mboundView3, viewModelOUserNickName)

            // Members see their expiry date
            i.BindingAdapters.setVisible(mboundView5, viewModelOUserOStatus)
            // Members get the second member text, and non-members and a missing user get the
            // first.
            TextViewBindingAdapter.setText(mboundView6, viewModelOUserNotMemberObjectStringMemberText)
            // Non-members see the purchase button
            i.BindingAdapters.setVisible(mboundView7, viewModelOUserOStatusNot)
        }

        if ((dirtyFlags and 0x34L) != 0L) {
            // SimpleDateFormat uses the default locale and time zone, and it is built anew on each
            // 0x34 pass; the text around the date pattern is copied as written.
            mboundView5.text = SimpleDateFormat("会员于yyyy-MM-dd到期")
                .format(Date(viewModelOUserTimeValue))
        }

        if ((dirtyFlags and 0x31L) != 0L) {
            // updateDesc is null on passes without 0x31, but this write is skipped on those
            // passes, so the row keeps its last description.
            mboundView85.setDesc(updateDesc)
        }

        // Runs each include's pending bindings now, so the titles, icons and descriptions set
        // above reach their views in this same pass.
        ViewDataBinding.executeBindingsOn(mboundView81)
        ViewDataBinding.executeBindingsOn(mboundView82)
        ViewDataBinding.executeBindingsOn(mboundView83)
        ViewDataBinding.executeBindingsOn(mboundView84)
        ViewDataBinding.executeBindingsOn(mboundView85)
        ViewDataBinding.executeBindingsOn(mboundView91)
    }

    /**
     * Membership listener, installed on both the membership row and the purchase button. Like
     * every listener here, onClick uses value!!, so a click before a page is set throws.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: MineFragment? = null

        /**
         * Returns null for a null page and itself otherwise; the stored page is replaced either
         * way.
         */
        fun setValue(value: MineFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            // When AccountStore.isLoggedIn returns true, successCallback runs at once. Otherwise the
            // message is shown and an activity is started for result through a headless fragment,
            // with successCallback passed to the result callback.
            value!!.let {
                // The same callback is used both for the logged-in path and as the success action
                // after a login result.
                val successCallback = com.welsalia.common.module.mine.OpenVipAction(it)
                if (!AccountStore.isLoggedIn(it.requireContext())) {
                    j.Toasts.showShort(it, "请登录后使用该功能~")
                    val context = it.requireContext()
                    val childFragmentManager: FragmentManager = it.childFragmentManager
                    // Headless fragment that hosts the login result launcher
                    val fragment = Fragment()
                    // commit only schedules the add, so registerForActivityResult is still called
                    // before the fragment is created, as the result API requires;
                    // launchWhenCreated then waits for creation before launching.
                    childFragmentManager.beginTransaction().add(fragment, "loginActivityResultFragment").commit()
                    val launcher = fragment.registerForActivityResult(
                        ActivityResultContracts.StartActivityForResult(),
                        com.welsalia.common.module.wechatlogin.LoginResultCallback(
                            fragment, childFragmentManager, successCallback, null
                        )
                    )
                    // The login action is cast to a suspend block so it can run in the headless
                    // fragment's lifecycle scope.
                    fragment.lifecycleScope.launchWhenCreated(
                        com.welsalia.common.module.wechatlogin.LaunchLoginAction(launcher, context, null, null)
                                as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    successCallback.invoke()
                }
            }
        }
    }

    /**
     * Policy row listener; a click runs PolicyAction through the page's interstitial ad call.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            value!!.let {
                // All five item rows pass the same key to runBehindInterstitialAd; only the callback
                // built from the page and view differs.
                it.runBehindInterstitialAd("mine_module_click_inter_ad", PolicyAction(it, view))
            }
        }
    }

    /**
     * Login header listener; it only starts a login flow when AccountStore.isLoggedIn returns
     * false.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            value!!.let {
                // Nothing to do when AccountStore.isLoggedIn already returns true.
                if (AccountStore.isLoggedIn(it.requireContext())) {
                    return@let
                }
                // The channel order here is the order passed to the handler or stored as names in
                // the extra.
                val loginTypeList = listOf(LoginChannel.WECHAT, LoginChannel.QQ)
                if (loginTypeList.isEmpty()) {
                    throw Exception("loginTypeList must not empty")
                }
                // A handler in AccountStore.Config.loginHandler takes over when present. Without
                // one, WeChatLoginActivity is started with the channels by enum name, e.g.
                // ["WECHAT", "QQ"].
                val loginHandler: LoginHandler? = AccountStore.Config.loginHandler
                if (loginHandler != null) {
                    loginHandler.startLogin(it, loginTypeList)
                } else {
                    val starter = com.welsalia.base.util.PageStarter(it)
                    // The request code is set on the starter before startActivity, which launches
                    // the login activity with it.
                    starter.requestCode = 1102
                    val channelNames = ArrayList<String>(loginTypeList.size)
                    for (channel in loginTypeList) {
                        channelNames.add(channel.name)
                    }
                    // The channel names are stored under this key before the activity is started,
                    // so they travel with the launch.
                    starter.putStringArrayList("login_channel_list", channelNames)
                    starter.startActivity(WeChatLoginActivity::class.java, null)
                }
            }
        }
    }

    /**
     * Contact row listener; a click runs ContactAction through the page's interstitial ad call.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            value!!.let {
                it.runBehindInterstitialAd("mine_module_click_inter_ad", ContactAction(it, view))
            }
        }
    }

    /**
     * Account row listener; it checks the stored user at click time rather than the user LiveData
     * bound to the header.
     */
    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl4? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            value!!.let {
                // A null result from AccountStore.getUser shows a message instead of opening
                // AccountSettingFragment.
                val user = AccountStore.getUser(it.requireContext())
                if (user == null) {
                    j.Toasts.showLong(it, "未登录")
                } else {
                    com.welsalia.base.util.PageStarter.startFragment(
                        com.welsalia.base.util.PageStarter(it),
                        AccountSettingFragment::class.java
                    )
                }
            }
        }

    }

    /**
     * Feedback row listener; a click runs FeedbackAction through the page's interstitial ad call.
     */
    class OnClickListenerImpl5 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl5? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            value!!.let {
                it.runBehindInterstitialAd("mine_module_click_inter_ad", FeedbackAction(it, view))
            }
        }
    }

    /**
     * Agreement row listener; a click runs AgreementAction through the page's interstitial ad
     * call.
     */
    class OnClickListenerImpl6 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl6? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            value!!.let {
                it.runBehindInterstitialAd("mine_module_click_inter_ad", AgreementAction(it, view))
            }
        }

    }

    /**
     * Update row listener; a click runs UpdateAction through the page's interstitial ad call,
     * whatever updateDesc the row shows.
     */
    class OnClickListenerImpl7 : View.OnClickListener {

        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl7? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            value!!.let {
                it.runBehindInterstitialAd("mine_module_click_inter_ad", UpdateAction(it, view))
            }
        }
    }

}
