/*
 * A Serializable model of one work entry with enterprise, start date, end date and work type. All
 * four are kept as strings, and the dates are neither parsed nor validated. WorkDTO.toWork fills
 * it.
 */
package com.talnorix.oficinavirtual.data.model.work;

import java.io.Serializable;

public class Work implements Serializable {

    private String Enterprise;
    private String EndDate;
    private String StartDate;
    private String WorkType;

    /**
     * The parameter order is enterprise, endDate, startDate, workType, so the end date comes
     * before the start date.
     */
    public Work(String enterprise, String endDate, String startDate, String workType) {
        Enterprise = enterprise;
        EndDate = endDate;
        StartDate = startDate;
        WorkType = workType;
    }

    public Work() {
        this("", "", "", "");
    }

    public String getEnterprise() {
        return Enterprise;
    }

    public void setEnterprise(String enterprise) {
        Enterprise = enterprise;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getWorkType() {
        return WorkType;
    }

    public void setWorkType(String workType) {
        WorkType = workType;
    }

}
