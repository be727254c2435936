package com.belrelor.mls.api.model;

/**
 * One entry of /get-sympa-chanl-list: a sympathy channel, as SympaList carries it.
 */
public class Sympathy extends SympaList.SympaChanl {
}
