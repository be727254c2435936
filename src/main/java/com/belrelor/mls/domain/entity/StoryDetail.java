/*
 * Empty Serializable type with no fields, so its instances carry no state.
 */
package com.belrelor.mls.domain.entity;

import java.io.Serializable;

public class StoryDetail implements Serializable {
}
