/*
 * Event object carrying one String payload, set in the constructor and read through getData, with
 * no setter.
 */
package com.belrelor.mls.presentation.event;

public class HomeMoveEvent {
    public HomeMoveEvent(String data){
        this.data = data;
    }

    private String data;

    public String getData() { return data;}
}
