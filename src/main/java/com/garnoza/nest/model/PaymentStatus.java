/*
 * Payment state decoded from a numeric code: 1 is PAYED, while 2 and every other value map to
 * NOT_PAYED.
 */
package com.garnoza.nest.model;

public enum PaymentStatus
{

    PAYED, NOT_PAYED;

    static PaymentStatus fromCode(int code)
    {
        switch(code) {
            case 1:
            return PAYED;
            case 2:
            return NOT_PAYED;
        }
        return NOT_PAYED;
    }
}
