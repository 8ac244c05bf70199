package app.lib.common.module.video.data;

import java.util.Collections;
import java.util.Set;

/**
 * The clean types that the video clean screen handles (16, as its launchers pass it); any other
 * type goes straight to the result page.
 */
public final class FuncAnimListener {
    public static final Set<Integer> store = Collections.singleton(16);

    private FuncAnimListener() {
    }
}
