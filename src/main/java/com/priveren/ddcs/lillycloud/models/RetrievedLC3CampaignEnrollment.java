/*
 * Holds one campaign enrollment as retrieved: its codes, ids, sharing flag, last update time and
 * the nested campaign details. Fields start null and are filled through setters. equals compares
 * all seven fields and reaches into LC3CampaignDetails.equals for the nested campaign.
 */
package com.priveren.ddcs.lillycloud.models;

import java.time.Instant;

public class RetrievedLC3CampaignEnrollment {
    private String campaignCode;
    private LC3CampaignDetails campaignDetails;
    private String enrolleeCode;
    private String id;
    private Boolean isSharing;
    private String personId;
    /**
     * An Instant, so it names an exact point in time rather than a local date.
     */
    private Instant updatedAt;

    public RetrievedLC3CampaignEnrollment() {
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof RetrievedLC3CampaignEnrollment)) {
            return false;
        } else {
            RetrievedLC3CampaignEnrollment chk = (RetrievedLC3CampaignEnrollment)obj;
            // Checks id, campaign code, enrollee code, person id, update time, sharing flag and
            // then campaign details, stopping at the first mismatch. For example, two enrollments
            // that are alike except for isSharing true versus false are unequal. The nested
            // details compare their own fields with null-tolerant Objects.equals.
            return this.id.equals(chk.getId()) && this.campaignCode.equals(chk.getCampaignCode()) && this.enrolleeCode.equals(chk.getEnrolleeCode()) && this.personId.equals(chk.getPersonId()) && this.updatedAt.equals(chk.getUpdatedAt()) && this.isSharing.equals(chk.getIsSharing()) && this.campaignDetails.equals(chk.getCampaignDetails());
        }
    }

    public String getCampaignCode() {
        return this.campaignCode;
    }

    public LC3CampaignDetails getCampaignDetails() {
        return this.campaignDetails;
    }

    public String getEnrolleeCode() {
        return this.enrolleeCode;
    }

    public String getId() {
        return this.id;
    }

    public Boolean getIsSharing() {
        return this.isSharing;
    }

    public String getPersonId() {
        return this.personId;
    }

    public Instant getUpdatedAt() {
        return this.updatedAt;
    }

    public void setCampaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }

    public void setCampaignDetails(LC3CampaignDetails campaignDetails) {
        this.campaignDetails = campaignDetails;
    }

    public void setEnrolleeCode(String enrolleeCode) {
        this.enrolleeCode = enrolleeCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSharing(Boolean isSharing) {
        this.isSharing = isSharing;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setUpdatedAt(Instant updatedAt) {
        this.updatedAt = updatedAt;
    }
}
