package com.zenralix.uniads.internal;

/**
 * Why a provider could not fill a request; the error mappers turn SDK codes into these.
 */
public enum UniAdsErrorCode {
    NOFILL, TIMEOUT, NETWORK_ERROR, SERVER_ERROR, INTERNAL_ERROR, INVALID_ARGUMENTS,
    INVALID_APPLICATION, INVALID_PLACEMENT, INVALID_SIZE, INITIALIZATION_FAILED, DEVICES_ABNORMAL,
    QUOTA_EXCEED, MISS_HIT, EXPIRED, AD_DATA_ERROR, THREAD_ERROR
}
