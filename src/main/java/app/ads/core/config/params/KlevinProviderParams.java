/*
 * Klevin settings of a provider entry, read from its klevinParams key.
 */
package app.ads.core.config.params;

public class KlevinProviderParams {
    public int networkType;
}
