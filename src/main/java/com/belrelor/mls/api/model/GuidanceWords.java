/*
 * Holds the deriveWords text and the nicnameCnncYn flag as Strings that setters store and getters
 * return unchanged, with no validation.
 */
package com.belrelor.mls.api.model;

public class GuidanceWords {
    private String deriveWords;
    private String nicnameCnncYn;

    public String getDeriveWords() {
        return deriveWords;
    }

    public void setDeriveWords(String deriveWords) {
        this.deriveWords = deriveWords;
    }

    public String getNicnameCnncYn() {
        return nicnameCnncYn;
    }

    public void setNicnameCnncYn(String nicnameCnncYn) {
        this.nicnameCnncYn = nicnameCnncYn;
    }
}
