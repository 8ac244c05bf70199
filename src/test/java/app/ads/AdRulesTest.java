/*
 * Checks the fixed tables that turn provider error codes into UniAdsErrorCode values, and how
 * UniAdsSdk treats configurations that arrive after start. The mapper tests are plain lookups. The
 * configuration test relies on start having installed the version 3 configuration from
 * AdsTestSupport, then replaces it step by step in the same SDK instance, so the order of the
 * three setConfig calls matters.
 */
package app.ads;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.klevin.KlevinErrorMapper;
import app.ads.baidu2.BaiduErrorMapper;
import app.ads.core.AdLoader;
import app.common.ads.UniAdsSdk;
import app.sdk.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    @Test
    public void klevinCodesMapAsWritten() {
        // Unrelated codes can share one result. Code 0 maps to INTERNAL_ERROR here, while the
        // other mapper below reads 0 as no fill.
        assertEquals(UniAdsErrorCode.SERVER_ERROR, KlevinErrorMapper.toErrorCode(1101));
        assertEquals(UniAdsErrorCode.SERVER_ERROR, KlevinErrorMapper.toErrorCode(15001));
        assertEquals(UniAdsErrorCode.INVALID_ARGUMENTS, KlevinErrorMapper.toErrorCode(14004));
        assertEquals(UniAdsErrorCode.INVALID_PLACEMENT, KlevinErrorMapper.toErrorCode(14007));
        assertEquals(UniAdsErrorCode.TIMEOUT, KlevinErrorMapper.toErrorCode(13002));
        assertEquals(UniAdsErrorCode.INTERNAL_ERROR, KlevinErrorMapper.toErrorCode(12002));
        assertEquals(UniAdsErrorCode.INTERNAL_ERROR, KlevinErrorMapper.toErrorCode(0));
        // With an empty message, the params hold only the code key.
        assertEquals(Collections.singletonMap("code", 13002), KlevinErrorMapper.buildErrorParams(13002, ""));
    }

    @Test
    public void baiduCodesMapAsWritten() {
        // For this mapper, -1 and 503 are server errors, while -2 and 600 are internal errors.
        assertEquals(UniAdsErrorCode.NOFILL, BaiduErrorMapper.toErrorCode(0));
        assertEquals(UniAdsErrorCode.INVALID_APPLICATION, BaiduErrorMapper.toErrorCode(103010));
        assertEquals(UniAdsErrorCode.INVALID_PLACEMENT, BaiduErrorMapper.toErrorCode(107001));
        assertEquals(UniAdsErrorCode.SERVER_ERROR, BaiduErrorMapper.toErrorCode(-1));
        assertEquals(UniAdsErrorCode.SERVER_ERROR, BaiduErrorMapper.toErrorCode(503));
        assertEquals(UniAdsErrorCode.INTERNAL_ERROR, BaiduErrorMapper.toErrorCode(600));
        assertEquals(UniAdsErrorCode.INTERNAL_ERROR, BaiduErrorMapper.toErrorCode(-2));
        assertEquals(UniAdsErrorCode.TIMEOUT, BaiduErrorMapper.toErrorCode(1040003));
        assertEquals(CpuLpFontSize.REGULAR, BaiduErrorMapper.toFontSize(9));
        Map<String, Object> info = new HashMap<>();
        info.put("code", 400);
        info.put("message", "bad");
        // The info map must hold exactly the code and message keys; the check compares whole maps.
        assertEquals(info, BaiduErrorMapper.toErrorInfo(400, "bad"));
    }

    @Test
    public void aBrokenConfigurationKeepsTheCurrentOne() {
        AdsTestSupport.start(true);
        // Truncated JSON fails to parse, so version 3 stays in force and splash_express still has
        // a loader.
        UniAdsSdk.get().setConfig("{\"version\":4,\"pages\":[{\"name\":".getBytes(StandardCharsets.UTF_8));
        assertEquals(3, UniAdsSdk.get().getVersion());
        assertNotNull(AdManager.getInstance().createLoader("splash_express"));

        // Valid JSON without pages is accepted: the version moves to 4 and splash_express no
        // longer has a loader.
        UniAdsSdk.get().setConfig("{\"version\":4}".getBytes(StandardCharsets.UTF_8));
        assertEquals(4, UniAdsSdk.get().getVersion());
        assertNull(AdManager.getInstance().createLoader("splash_express"));

        // A provider type this build does not know is passed over, in the providers and in a page.
        UniAdsSdk.get().setConfig(("{\"version\":5,\"providers\":[{\"type\":99,\"appId\":\"1\"}],\"pages\":["
                + AdsTestSupport.page("splash_express", 0, "{\"settings\":{\"type\":99,\"placementId\":\"p\"}}")
                + "]}").getBytes(StandardCharsets.UTF_8));
        // The version 5 configuration is accepted despite type 99, but its only request is
        // dropped, so loading splash_express ends in failed.
        assertEquals(5, UniAdsSdk.get().getVersion());
        List<String> events = new ArrayList<>();
        AdLoader<UniAds> loader = AdManager.getInstance().createLoader("splash_express");
        // The handle list is thrown away; the test checks only the failure event.
        loader.setCallback(AdsTestSupport.into(new ArrayList<>(), events));
        loader.load();
        idle();
        assertEquals(Collections.singletonList("failed"), events);
    }
}
