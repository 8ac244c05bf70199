package ui.videoclean;

/**
 * A screen part that handles the back key itself; the host activity asks it first.
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
