package com.priveren.ddcs.lillycloud.models;

import java.time.LocalDate;

/**
 * A campaign record whose equality needs every field to be set.
 */
public class LC3CampaignDetails {
    private LocalDate endDate;
    private LocalDate enrollmentEndDate;
    private LocalDate enrollmentStartDate;
    private String id;
    private Boolean isDeactivated;
    private String name;
    private String payerId;
    private String payerName;
    private LocalDate startDate;

    public LC3CampaignDetails() {
    }

    /**
     * Compares all nine fields with equals on this object's values. Any null field on this side
     * throws NullPointerException, while a null field on the other side only makes the objects
     * unequal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof LC3CampaignDetails)) {
            return false;
        } else {
            LC3CampaignDetails comparee = (LC3CampaignDetails)obj;
            return this.id.equals(comparee.getId()) && this.startDate.equals(comparee.getStartDate()) &&
                    this.endDate.equals(comparee.getEndDate()) &&
                    this.enrollmentStartDate.equals(comparee.getEnrollmentStartDate()) &&
                    this.enrollmentEndDate.equals(comparee.getEnrollmentEndDate()) &&
                    this.name.equals(comparee.getName()) &&
                    this.isDeactivated.equals(comparee.getIsDeactivated()) &&
                    this.payerId.equals(comparee.getPayerId()) &&
                    this.payerName.equals(comparee.getPayerName());
        }
    }

    public LocalDate getEndDate() {
        return this.endDate;
    }

    public LocalDate getEnrollmentEndDate() {
        return this.enrollmentEndDate;
    }

    public LocalDate getEnrollmentStartDate() {
        return this.enrollmentStartDate;
    }

    public String getId() {
        return this.id;
    }

    public Boolean getIsDeactivated() {
        return this.isDeactivated;
    }

    public String getName() {
        return this.name;
    }

    public String getPayerId() {
        return this.payerId;
    }

    public String getPayerName() {
        return this.payerName;
    }

    public LocalDate getStartDate() {
        return this.startDate;
    }

    public void setEndDate(LocalDate campaignEndDate) {
        this.endDate = campaignEndDate;
    }

    public void setEnrollmentEndDate(LocalDate campaignEnrollmentEndDate) {
        this.enrollmentEndDate = campaignEnrollmentEndDate;
    }

    public void setEnrollmentStartDate(LocalDate campaignEnrollmentStartDate) {
        this.enrollmentStartDate = campaignEnrollmentStartDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Takes a boxed Boolean, so null stands for "not provided", and equals cannot handle a null
     * here.
     */
    public void setIsDeactivated(Boolean campaignIsDeactivated) {
        this.isDeactivated = campaignIsDeactivated;
    }

    public void setName(String campaignName) {
        this.name = campaignName;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setStartDate(LocalDate campaignStartDate) {
        this.startDate = campaignStartDate;
    }
}
