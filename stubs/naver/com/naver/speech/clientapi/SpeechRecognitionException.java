// Stand-in for Naver speech's exception: a recognizer that can't be made or can't start.
package com.naver.speech.clientapi;

public class SpeechRecognitionException extends Exception {

    public SpeechRecognitionException(String message) {
        super(message);
    }
}
