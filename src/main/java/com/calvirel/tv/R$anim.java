package com.calvirel.tv;

/**
 * Resource ids for animations. Refer to them by field, never by the numeric value.
 */
public final class R$anim {
    public static int blink = 2130771980;

    private R$anim() {
    }
}
