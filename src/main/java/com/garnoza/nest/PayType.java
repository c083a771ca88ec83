/*
 * The two kinds of payment the result screen tells apart: an order or a recharge.
 */
package com.garnoza.nest;

public enum PayType {
    PAY, RECHARGE
}
