/*
 * Holds one key string whose value is the word position.
 */
package com.belrelor.mls.domain.constant;

public interface MyStoryConstant {
    String TAP_POSITION = "position";
}
