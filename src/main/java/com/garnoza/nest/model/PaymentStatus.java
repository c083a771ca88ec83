package com.garnoza.nest.model;

public enum PaymentStatus
{

    PAYED, NOT_PAYED;

    static PaymentStatus fromCode(int i)
    {
        switch(i) {
            case 1:
            return PAYED;
            case 2:
            return NOT_PAYED;
        }
        return NOT_PAYED;
    }
}
