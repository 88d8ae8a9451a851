/*
 * Immutable ConfigResult value carrying one boolean; its equality, hashing and text all derive
 * from that flag.
 */
package ui.compose3;

import g.f_2;

public final class ConfigurationFetchRouteResult implements ConfigResult {
    public final boolean configurationFetchSuccess;

    public ConfigurationFetchRouteResult(boolean configurationFetchSuccess2) {
        this.configurationFetchSuccess = configurationFetchSuccess2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An instance equals only another ConfigurationFetchRouteResult with the same flag, and
        // because the class is final no subclass can take part.
        return (obj instanceof ConfigurationFetchRouteResult) && this.configurationFetchSuccess == ((ConfigurationFetchRouteResult) obj).configurationFetchSuccess;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal results hash alike.
        return Boolean.hashCode(this.configurationFetchSuccess);
    }

    @Override
    public final String toString() {
        // The text is built by handing the prefix builder, the flag and ")" to f_2.j.
        return f_2.j(new StringBuilder("ConfigurationFetchRouteResult(configurationFetchSuccess="), this.configurationFetchSuccess, ")");
    }
}
