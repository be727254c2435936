/*
 * Holds a single notice text string, with a getter and setter and no checks.
 */
package com.belrelor.mls.domain.entity;

public class CouponAttention {

    private String atentnCn;

    public String getAtentnCn() {
        return atentnCn;
    }

    public void setAtentnCn(String atentnCn) {
        this.atentnCn = atentnCn;
    }
}
