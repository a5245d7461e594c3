/*
 * Connection kinds with their wire numbers; UNRECOGNIZED holds -1, outside the 0 to 2 used by real
 * values.
 */
package com.moloco.sdk;

import unnamed.NumberedEnum;

public enum ConnectionType implements NumberedEnum {
    UNKNOWN(0),
    WIFI(1),
    CELLULAR(2),
    UNRECOGNIZED(-1);

    public final int number;

    ConnectionType(int number) {
        this.number = number;
    }
}
