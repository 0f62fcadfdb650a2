/*
 * Stand-in for the WeChat and QQ sign-in services, which cannot be reached here. It signs in the
 * account that a test sets in [account], or that a run names with -Dsignin.nickname; with
 * neither it fails.
 */
package stub

import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User

object SignInService {
    var account: User? = System.getProperty("signin.nickname")?.let { User(it, null) }

    /** The signed-in user, or null when the sign-in failed. */
    fun signIn(channel: LoginChannel): User? = account
}
