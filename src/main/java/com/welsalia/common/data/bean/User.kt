package com.welsalia.common.data.bean

/**
 * The signed-in account. mStatus is true for members, whose membership ends at expiry (ms).
 */
data class User(
    val nickName: String?,
    val avatarUrl: String?,
    val mStatus: Boolean = false,
    val expiry: Long? = null
)
