package com.belrelor.mls.api.model;

/**
 * One entry of /get-cateCd-list. No caller reads its fields.
 */
public class CateCd {
}
