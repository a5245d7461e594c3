/*
 * Platform values, each holding its int in wireValue, where UNRECOGNIZED uses -1.
 */
package com.moloco.sdk;

import unnamed.NumberedEnum;

public enum Platform
        implements NumberedEnum {
    UNKNOWN(0),
    ANDROID(1),
    IOS(2),
    UNRECOGNIZED(-1),
    ;

    public final int wireValue;

    private Platform (int value) {
        wireValue = value;
    }
}
