/*
 * Translates Klevin SDK integer error codes into UniAds error categories and builds the parameter
 * map attached to load failures.
 */
package ads.klevin;

import android.text.TextUtils;

import com.zenralix.uniads.internal.UniAdsErrorCode;

import java.util.HashMap;
import java.util.Map;

public class KlevinErrorMapper {

    public static UniAdsErrorCode toErrorCode(int errorCode) {
        // Several codes share one category. Any code not listed, including zero or negative
        // values, falls through to INTERNAL_ERROR.
        switch (errorCode) {
            case 1101:
            case 1104:
                return UniAdsErrorCode.SERVER_ERROR;
            case 1110:
            case 1111:
            case 1113:
                return UniAdsErrorCode.INVALID_ARGUMENTS;
            case 1207:
            case 1250:
            case 1251:
                return UniAdsErrorCode.DEVICES_ABNORMAL;
            case 5400:
            case 5402:
                return UniAdsErrorCode.QUOTA_EXCEED;

            case 5300:
            case 5301:
            case 5302:
                return UniAdsErrorCode.MISS_HIT;

            case 12001:
            case 12003:
            case 14001:
            case 14002:
                return UniAdsErrorCode.INITIALIZATION_FAILED;
            case 12002:
                return UniAdsErrorCode.INTERNAL_ERROR;

            case 13001:
            case 13003:
                return UniAdsErrorCode.NETWORK_ERROR;
            case 13002:
                return UniAdsErrorCode.TIMEOUT;

            // 14004 is also the code the ad constructors pass when the placement id is not a
            // number, so that case reports INVALID_ARGUMENTS.
            case 14004:
            case 14005:
            case 14006:
                return UniAdsErrorCode.INVALID_ARGUMENTS;
            case 14007:
                return UniAdsErrorCode.INVALID_PLACEMENT;
            case 14008:
            case 14009:
                return UniAdsErrorCode.EXPIRED;

            case 15001:
                return UniAdsErrorCode.SERVER_ERROR;
            case 15002:
            case 15003:
            case 15004:
            case 15005:
            case 15006:
            case 15007:
            case 15008:
                return UniAdsErrorCode.AD_DATA_ERROR;
            case 15009:
                return UniAdsErrorCode.THREAD_ERROR;

            default:
                return UniAdsErrorCode.INTERNAL_ERROR;
        }
    }

    public static Map<String, Object> buildErrorParams(int errorCode, String errorMsg) {
        // Each call returns a new map. The numeric code is always stored under "code", and
        // "message" is added only for non-empty text, so an empty message gives a one-entry map.
        Map<String, Object> params = new HashMap<>();
        params.put("code", errorCode);
        if (!TextUtils.isEmpty(errorMsg)) {
            params.put("message", errorMsg);
        }
        return params;
    }
}
