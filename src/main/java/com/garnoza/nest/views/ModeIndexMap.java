/*
 * Builds a table sized to Mode's value count, storing 1, 2 and 3 at the slots for FIRST, SECOND
 * and THIRD; each write tolerates a missing constant.
 */
package com.garnoza.nest.views;

final class ModeIndexMap {
  static final int[] modeIndexes;

  static {
    modeIndexes = new int[Mode.values().length];
    try {
      modeIndexes[Mode.FIRST - 1] = 1;
    } catch (final NoSuchFieldError e) {
    }
    try {
      modeIndexes[Mode.SECOND - 1] = 2;
    } catch (final NoSuchFieldError e) {
    }
    try {
      modeIndexes[Mode.THIRD - 1] = 3;
    } catch (final NoSuchFieldError e) {
    }
  }
}
