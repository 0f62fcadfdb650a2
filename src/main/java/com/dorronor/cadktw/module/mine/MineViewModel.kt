package com.dorronor.cadktw.module.mine

import android.content.Context

import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welsalia.common.AccountStore
import com.welsalia.common.data.bean.User

import stub.AppStore

/**
 * What the Mine page shows: the signed-in user, the membership expiry (ms), and the update check.
 */
class MineViewModel : ViewModel() {
    val isNeedUpdate = MutableLiveData<Boolean>()
    val user = MutableLiveData<User?>()
    val userTime = MutableLiveData<Long?>()

    /** The installed version name. */
    var updateCode: String? = null
        private set

    /** Reloads the account and asks the app store whether a newer version is out. */
    fun refresh(context: Context) {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        updateCode = packageInfo.versionName
        val current = AccountStore.getUser(context)
        user.value = current
        userTime.value = current?.expiry
        val installed = PackageInfoCompat.getLongVersionCode(packageInfo)
        isNeedUpdate.value = AppStore.newestVersionCode(installed) > installed
    }
}
