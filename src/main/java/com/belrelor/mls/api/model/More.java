/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.belrelor.mls.api.model;

public class More {
}
