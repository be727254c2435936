// Stand-in for Naver speech's listener: the events of one recognition session.
package com.naver.speech.clientapi;

public interface SpeechRecognitionListener {

    void onInactive();

    void onReady();

    void onRecord(short[] speech);

    void onPartialResult(String result);

    void onEndPointDetected();

    void onResult(SpeechRecognitionResult result);

    void onError(int errorCode);

    void onEndPointDetectTypeSelected(SpeechConfig.EndPointDetectType epd);
}
