package com.jalritec.module_base.init

/**
 * Whether the user let the app start its services: INIT until the app chooses, DENY until the
 * user accepts, then GRANT.
 */
enum class UserPermissionState {
    INIT, DENY, GRANT
}
