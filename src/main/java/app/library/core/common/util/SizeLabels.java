package app.library.core.common.util;

/**
 * The number part of a size label, shown before a scan has a total.
 */
public final class SizeLabels {
    public static final SizeLabelHelper INSTANCE = new SizeLabelHelper();

    public static final class SizeLabelHelper {
        public long getDefaultSize() {
            return 0L;
        }

        /** 1536 gives "1.5" (the unit, KB, is shown apart). */
        public String formatLabel(long size) {
            return AppInstallChecker.formatSizeParts(size, true)[0];
        }
    }
}
