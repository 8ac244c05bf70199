/*
 * Holds shared boxed Boolean constants; ENABLED is the same object as TRUE.
 */
package app.common.constants;

public final class Flags {

    public static final Boolean TRUE = true;

    public static final Boolean FALSE = false;

    public static final Boolean ENABLED = TRUE;
}
