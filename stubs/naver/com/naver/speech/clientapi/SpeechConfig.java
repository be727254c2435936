// Stand-in for Naver speech's session settings: the language and how the end of speech is found.
package com.naver.speech.clientapi;

public class SpeechConfig {

    public enum LanguageType {
        KOREAN
    }

    public enum EndPointDetectType {
        /** The session runs until the recognizer is stopped. */
        MANUAL
    }

    final LanguageType languageType;
    final EndPointDetectType endPointDetectType;

    public SpeechConfig(LanguageType languageType, EndPointDetectType endPointDetectType) {
        this.languageType = languageType;
        this.endPointDetectType = endPointDetectType;
    }
}
