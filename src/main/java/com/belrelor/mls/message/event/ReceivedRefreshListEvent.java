package com.belrelor.mls.message.event;

/**
 * 받은쪽지리스트 갱신하기 위한 이벤트 클래스
 */
public class ReceivedRefreshListEvent {
}
