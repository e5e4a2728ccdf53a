package com.calvirel.tv;

/**
 * XML resource ids. The network security config is referenced by this field.
 */
public final class R$xml {
    public static int network_security_config = 2132213760;

    private R$xml() {
    }
}
