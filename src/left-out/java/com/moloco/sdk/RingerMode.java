/*
 * Ringer modes with numeric codes 0 to 2, plus UNRECOGNIZED, whose code is -1.
 */
package com.moloco.sdk;

import unnamed.NumberedEnum;

public enum RingerMode implements NumberedEnum {

  SILENT(0),
  VIBRATE(1),
  NORMAL(2),
  UNRECOGNIZED(-1);

  public final int code;

  private RingerMode(final int code) {
    this.code = code;
  }
}
