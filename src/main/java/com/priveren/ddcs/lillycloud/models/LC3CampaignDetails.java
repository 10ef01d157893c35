/*
 * Holds one campaign's id, name, payer, deactivation flag and four calendar dates: the campaign's
 * start and end, and its enrollment window. Each field starts null and is set through its own
 * setter, and the getters return what was stored unchanged. RetrievedLC3CampaignEnrollment nests
 * an instance and compares it through equals.
 */
package com.priveren.ddcs.lillycloud.models;

import java.time.LocalDate;
import java.util.Objects;

/**
 * A campaign record whose equality compares every field, set or not.
 */
public class LC3CampaignDetails {
    /**
     * The four dates are LocalDate values, a calendar day with no time or zone, so equals compares
     * days only.
     */
    private LocalDate endDate;
    private LocalDate enrollmentEndDate;
    private LocalDate enrollmentStartDate;
    private String id;
    private Boolean isDeactivated;
    private String name;
    private String payerId;
    private String payerName;
    private LocalDate startDate;

    /**
     * Leaves every field null; callers fill the object through the setters.
     */
    public LC3CampaignDetails() {
    }

    /**
     * Compares all nine fields with Objects.equals. Two null fields count as equal, while a null
     * field on only one side makes the objects unequal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof LC3CampaignDetails)) {
            return false;
        } else {
            LC3CampaignDetails comparee = (LC3CampaignDetails)obj;
            // Reads the other object's fields through its getters, and && stops at the first field
            // that differs: equal ids but different start dates return false without checking the
            // rest.
            return Objects.equals(this.id, comparee.getId()) && Objects.equals(this.startDate, comparee.getStartDate()) &&
                    Objects.equals(this.endDate, comparee.getEndDate()) &&
                    Objects.equals(this.enrollmentStartDate, comparee.getEnrollmentStartDate()) &&
                    Objects.equals(this.enrollmentEndDate, comparee.getEnrollmentEndDate()) &&
                    Objects.equals(this.name, comparee.getName()) &&
                    Objects.equals(this.isDeactivated, comparee.getIsDeactivated()) &&
                    Objects.equals(this.payerId, comparee.getPayerId()) &&
                    Objects.equals(this.payerName, comparee.getPayerName());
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

    /**
     * May return null; unboxing the result into a boolean then throws NullPointerException.
     */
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

    /**
     * LocalDate is immutable, so the caller cannot change the stored value afterwards through its
     * own reference.
     */
    public void setEndDate(LocalDate campaignEndDate) {
        this.endDate = campaignEndDate;
    }

    public void setEnrollmentEndDate(LocalDate campaignEnrollmentEndDate) {
        this.enrollmentEndDate = campaignEnrollmentEndDate;
    }

    public void setEnrollmentStartDate(LocalDate campaignEnrollmentStartDate) {
        this.enrollmentStartDate = campaignEnrollmentStartDate;
    }

    /**
     * No checks are made, so any string, empty or null, is stored.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Takes a boxed Boolean, so null stands for "not provided", and equals handles a null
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
