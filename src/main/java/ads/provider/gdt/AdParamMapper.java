package ads.provider.gdt;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.express2.VideoOption2;

import app.ads.core.config.params.NativeAdConfig;
import app.network.NetworkChecker;

/**
 * Configuration values to GDT SDK settings.
 */
public final class AdParamMapper {
    public static final int AUTO_PLAY_WIFI = 0;
    public static final int AUTO_PLAY_ALWAYS = 1;

    /**
     * 0 lets the SDK choose, 1 its inner browser, 2 the system browser.
     */
    public static int browserType(int type) {
        return type >= 0 && type <= 2 ? type : 0;
    }

    /**
     * 0 confirms downloads on mobile data only, 1 always.
     */
    public static int downloadPolicy(int policy) {
        return policy == 1 ? 1 : 0;
    }

    public static VideoOption videoOption(NativeAdConfig.VideoOption option) {
        return new VideoOption.Builder().setAutoPlayMuted(option.muted).setAutoPlayPolicy(option.playPolicy).build();
    }

    public static VideoOption2 videoOption2(NativeAdConfig.VideoOption option) {
        return new VideoOption2.Builder().setAutoPlayMuted(option.muted).setAutoPlayPolicy(option.playPolicy).build();
    }

    /**
     * The SDK's play policy for the auto-play setting now: 1 plays by itself, 2 waits for a tap.
     */
    public static int videoPlayPolicy(Context context, int autoPlayPolicy) {
        if (autoPlayPolicy == AUTO_PLAY_ALWAYS) return 1;
        if (autoPlayPolicy != AUTO_PLAY_WIFI) return 2;
        return NetworkChecker.isWifiConnected(context) ? 1 : 2;
    }
}
