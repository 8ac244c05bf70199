package com.fendelia.server.ctslink.module.complete;

/**
 * The feature a result page follows. It travels between screens as its ordinal (the
 * "recommend_type" extra), so the order is fixed: the result page's ad keys are chosen by these
 * numbers (1 speed test, 2 network devices, 3 speed up, 4 security check, 5 network monitor,
 * 6 network optimise, 7 trash clean, 8 video clean, 9 antivirus, 10 accelerate, 11 power
 * accelerate, 12 WeChat clean).
 */
public enum CompleteRecommendType {
    NONE,
    SPEED_TEST,
    WIFI_SQUATTER,
    HARDWARE_ACCELERATED,
    SECURITY_CHECK,
    FLOW_MONITOR,
    NETWORK_OPTIMIZE,
    GARBAGE_CLEAN,
    VIDEO_CLEAN,
    ANTIVIRUS,
    ONE_KEY_BOOST,
    HIGHLY_ACC,
    WX_CLEAN,
    ASH_REMOVE,
    POWER_SAVE,
    EVALUATE_NET
}
