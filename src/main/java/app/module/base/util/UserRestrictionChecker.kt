package app.module.base.util

import android.content.Context
import app.common.util.SystemPolicyUtils

/**
 * A user is restricted until they let the app start its services.
 */
object UserRestrictionChecker {
    @JvmStatic
    fun isUserRestricted(context: Context): Boolean = !SystemPolicyUtils.isUserPermitted(context)
}
