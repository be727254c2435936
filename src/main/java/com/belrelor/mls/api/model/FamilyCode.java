package com.belrelor.mls.api.model;

/**
 * A family relation code of /get-cmmn-Code-list (upCodeId "L"). Asked for a member, the server
 * marks that member's current relation with relationYn "Y".
 */
public class FamilyCode extends GetCmmnCodeListResult {
    private String relationYn;

    public String getRelationYn() {
        return relationYn;
    }

    public void setRelationYn(String relationYn) {
        this.relationYn = relationYn;
    }
}
