/*
 * Holds one billing-history entry as received, with Spanish field names, and converts it into a
 * BillingHistory. BillingHistoryResponseDTO.toListHistory calls that conversion once for each list
 * element.
 */
package com.talnorix.oficinavirtual.data.model.billing;

public class BillingHistoryDTO {

    private String CorrFacturacion;
    private String FechaEmision;
    private String FechaVencimiento;
    private String Total;

    public BillingHistoryDTO(String corrFacturacion, String fechaEmision, String fechaVencimiento, String total) {
        CorrFacturacion = corrFacturacion;
        FechaEmision = fechaEmision;
        FechaVencimiento = fechaVencimiento;
        Total = total;
    }

    public BillingHistoryDTO() {
        this("","","","");
    }

    /**
     * Creates a new BillingHistory on each call. CorrFacturacion maps to corrFacturaccion,
     * FechaEmision to dateEmission, FechaVencimiento to dateExpiration and Total to total. Each
     * null becomes "", so a DTO whose Total is null yields a total of "" while the other fields
     * are copied unchanged.
     */
    public BillingHistory toBillingHistory(){
        BillingHistory billingHistory = new BillingHistory();
        billingHistory.setCorrFacturaccion(CorrFacturacion == null?"":CorrFacturacion);
        billingHistory.setDateEmission(FechaEmision == null?"":FechaEmision);
        billingHistory.setDateExpiration(FechaVencimiento == null?"":FechaVencimiento);
        billingHistory.setTotal(Total == null?"":Total);
        return billingHistory;

    }

    public String getFechaEmision() {
        return FechaEmision;
    }

    public void setFechaEmision(String fechaEmision) {
        FechaEmision = fechaEmision;
    }

    public String getFechaVencimiento() {
        return FechaVencimiento;
    }

    public void setFechaVencimiento(String fechaVencimiento) {
        FechaVencimiento = fechaVencimiento;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getCorrFacturacion() {
        return CorrFacturacion;
    }

    public void setCorrFacturacion(String corrFacturacion) {
        CorrFacturacion = corrFacturacion;
    }
}
