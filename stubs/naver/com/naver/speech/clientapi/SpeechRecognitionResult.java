// Stand-in for Naver speech's final result: the candidate texts, best first.
package com.naver.speech.clientapi;

import java.util.List;

public class SpeechRecognitionResult {

    private final List<String> results;

    public SpeechRecognitionResult(List<String> results) {
        this.results = results;
    }

    public List<String> getResults() {
        return results;
    }
}
