/*
 * Converts pattern lock dots to and from a digit string and hashes that string. Each dot is
 * encoded as row * dotCount + column, so both directions must use the same view's dot count.
 */
package app.ui.util;

import com.andrognito.patternlockview.PatternLockView;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class PatternHashUtil {

    public static List<PatternLockView.Dot> stringToPattern(PatternLockView view, String pattern) {
        List<PatternLockView.Dot> list = new ArrayList<>();
        for (int i = 0; i < pattern.length(); i++) {
            // Each character's numeric value is split back into a row and a column: with 3 dots
            // per side, "0482" gives (0,0), (1,1), (2,2) and (0,2).
            int code = Character.getNumericValue(pattern.charAt(i));
            list.add(PatternLockView.Dot.of(code / view.getDotCount(), code % view.getDotCount()));
        }
        return list;
    }

    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> mPattern) {
        // A null pattern encodes to the empty string, so hashing null hashes zero bytes.
        if (mPattern == null) {
            return "";
        }

        int patternSize = mPattern.size();

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < patternSize; i++) {
            PatternLockView.Dot cell = mPattern.get(i);
            // Appends the decimal index: row 1, column 2 with 3 dots per side appends 5.
            sb.append(cell.getRow() * view.getDotCount() + cell.getColumn());
        }
        return sb.toString();
    }

    public static String hash(PatternLockView view, List<PatternLockView.Dot> mPattern) {
        try {
            // Compute the hash
            final MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(patternToString(view, mPattern).getBytes("UTF-8"));
            byte[] hash = messageDigest.digest();

            // Compute the hex string of the hash
            BigInteger bi = new BigInteger(1, hash);
            // SHA-1 gives 20 bytes, so the format is %040x; BigInteger drops leading zero bytes
            // and the width pads them back.
            return String.format(null, "%0" + (hash.length << 1) + "x", new Object[]{bi}).toLowerCase();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Returns null if SHA-1 or UTF-8 is unavailable, so callers must handle a null hash.
            return null;
        }
    }
}
