package com.garnoza.nest;

/**
 * The payment under way, for the result screen: its amount in fen and whether it pays an order or
 * recharges the card.
 */
public final class PayState {
    public static String amount;
    public static PayType type;
}
