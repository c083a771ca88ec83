// Stand-in for the Alipay SDK (not served by any registry). There is no Alipay here: pay answers in
// Alipay's result format, "6001" (cancelled by the user, unpaid) unless a test's own call sets
// another status with setAnswer. An order string without a sign is refused ("4000").
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String answer = "6001";

    /** For tests only: the resultStatus the next payments get ("9000" paid). */
    public static void setAnswer(String resultStatus) {
        answer = resultStatus;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        String status = orderInfo != null && orderInfo.contains("&sign=\"") ? answer : "4000";
        return "resultStatus={" + status + "};memo={};result={" + (status.equals("9000") ? orderInfo : "") + "}";
    }
}
