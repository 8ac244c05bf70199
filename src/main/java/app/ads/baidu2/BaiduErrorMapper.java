/*
 * Static helpers that turn Baidu SDK numeric codes into the ad framework's error codes and
 * error-info maps. They also turn a numeric font setting into the SDK font-size enum.
 */
package app.ads.baidu2;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.zenralix.uniads.internal.UniAdsErrorCode;

import java.util.HashMap;
import java.util.Map;

public class BaiduErrorMapper {
    /**
     * The code is always present; the message is added only when it is non-null and non-empty. For
     * example, (0, "") gives {code=0}.
     */
    public static Map<String, Object> toErrorInfo(int errorCode, String errorMessage) {
        Map<String, Object> errors = new HashMap<>();
        errors.put("code", errorCode);
        if (!TextUtils.isEmpty(errorMessage)) {
            errors.put("message", errorMessage);
        }
        return errors;
    }

    /**
     * Listed codes are matched first. Any other value from 500 to 599 becomes SERVER_ERROR (503 →
     * SERVER_ERROR), and anything else becomes INTERNAL_ERROR (404 → INTERNAL_ERROR). Code 0 means
     * no fill, the code BaiduNativeAd reports for an empty result.
     */
    public static UniAdsErrorCode toErrorCode(int errorCode) {
        switch (errorCode) {
            case 0:
                return UniAdsErrorCode.NOFILL;
            case 400:
            case 1001:
            case 1040001:
                return UniAdsErrorCode.INVALID_ARGUMENTS;
            case 403:
            case 103010:
            case 103011:
            case 103012:
            case 103060:
                return UniAdsErrorCode.INVALID_APPLICATION;
            case 107001:
            case 107002:
            case 107003:
                return UniAdsErrorCode.INVALID_PLACEMENT;
            case 1020001:
            case 3030002:
                return UniAdsErrorCode.NETWORK_ERROR;
            case 10004:
            case 20001:
            case -1:
                return UniAdsErrorCode.SERVER_ERROR;
            case 1040003:
                return UniAdsErrorCode.TIMEOUT;
            case 3040001:
                return UniAdsErrorCode.INVALID_SIZE;
            default:
                if (errorCode >= 500 && errorCode < 600) {
                    return UniAdsErrorCode.SERVER_ERROR;
                } else return UniAdsErrorCode.INTERNAL_ERROR;
        }
    }

    /**
     * default shares the branch with case 2, so any value outside 1 to 5, including 0 or a
     * negative number, gives REGULAR.
     */
    public static CpuLpFontSize toFontSize(int size) {
        switch (size) {
            case 1:
                return CpuLpFontSize.SMALL;
            default:
            case 2:
                return CpuLpFontSize.REGULAR;
            case 3:
                return CpuLpFontSize.LARGE;
            case 4:
                return CpuLpFontSize.EXTRA_LARGE;
            case 5:
                return CpuLpFontSize.XX_LARGE;
        }
    }
}
