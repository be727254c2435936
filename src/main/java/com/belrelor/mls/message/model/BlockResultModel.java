/*
 * Serializable holder exposing one int, intrcpNo, which has no setter.
 */
package com.belrelor.mls.message.model;

import java.io.Serializable;

public class BlockResultModel implements Serializable {
    private int intrcpNo;

    public int getIntrcpNo() {
        return intrcpNo;
    }
}
