/*
 * Lists the gesture password screen modes: set and confirm, change old to new, and verify.
 */
package com.garnoza.nest;

public enum GesturePwdMode {
    SET_PWD, CONFIRM_PWD,
    INPUT_OLD_PWD, INPUT_NEW_PWD, CONFIRM_NEW_PWD,
    VERIFY_PWD
}
