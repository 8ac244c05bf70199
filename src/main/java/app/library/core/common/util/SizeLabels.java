package app.library.core.common.util;

import java.util.Locale;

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
            double value = size;
            int unit = 0;
            while (value >= 1024 && unit < 4) {
                value /= 1024;
                unit++;
            }
            return unit == 0 ? String.valueOf(size) : String.format(Locale.US, "%.1f", value);
        }
    }
}
