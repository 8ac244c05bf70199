package com.qq.e.comm.compliance;

/**
 * Stand-in for the GDT ad SDK (not served).
 */
public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
