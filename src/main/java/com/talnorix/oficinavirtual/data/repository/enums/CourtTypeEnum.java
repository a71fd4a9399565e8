/*
 * Pairs each of the five court types with the uppercase text code that getType returns, so callers
 * can match or send that code.
 */
package com.talnorix.oficinavirtual.data.repository.enums;

public enum CourtTypeEnum {
    COURT_COMER("CORTECOMER"),
    REPO_COMER("REPOCOMER"),
    PROGRAMMED("PROGRAMADA"),
    UNEXPECTED("IMPREVISTO"),
    FAILURE("FALLA"),
    ;
    private final String type;
    CourtTypeEnum(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
