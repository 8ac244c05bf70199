package ads.provider.gdt;

import com.qq.e.comm.compliance.DownloadConfirmListener;

public final class DownloadConfirmCallbacks {
    /**
     * Lets the download the user tapped go ahead.
     */
    public static final DownloadConfirmListener defaultCallback =
            (activity, scenes, infoUrl, callback) -> callback.onConfirm();
}
