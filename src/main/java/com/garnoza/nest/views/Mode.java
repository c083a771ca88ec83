package com.garnoza.nest.views;

/**
 * The three modes ModeIndexMap numbers.
 */
enum Mode {
    ONE, TWO, THREE;

    static final int FIRST = 1, SECOND = 2, THIRD = 3;
}
