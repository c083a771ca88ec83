package com.garnoza.nest.model;

/**
 * The states of a repair report, by the code the server gives.
 */
public enum RepairState {
    REPORTED(1, "已报修"), HANDLING(2, "处理中"), HANDLED(3, "已处理");

    final int code;
    final String text;

    RepairState(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public static String getStateText(int code) {
        for (RepairState state : values()) {
            if (state.code == code) {
                return state.text;
            }
        }
        return "";
    }
}
