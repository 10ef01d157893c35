/*
 * Carries the profile fields a user update sends: name, email, phone number, birth date, locale
 * and workflow. Each field is set through its own setter and stays null until then, and equality
 * is by value over all six fields through Utils.nullCompare, so two requests built the same way
 * compare equal.
 */
package com.priveren.ddcs.lillycloud.models.user;

import com.priveren.ddcs.lillycloud.Utils;

import java.time.LocalDate;

public class LC3UpdateProfileRequest {

  /**
   * Full name for the specified user
   */
  private LC3FullName name;

  /**
   * Email for the specified user
   */
  private String email;

  /**
   * Phone number for the specified user
   */
  private String phoneNumber;

  /**
   * Birthdate for the specified user
   */
  private LocalDate birthDate;

  /**
   * Locale for the specified user
   */
  private String locale;

  /**
   * Workflow for the specified user
   */
  private String workflow;

  @Override
  public boolean equals(Object object) {
    // Null or any object that is not an LC3UpdateProfileRequest returns false here, so the cast on
    // the next step cannot throw.
    if (!(object instanceof LC3UpdateProfileRequest)) {
      return false;
    }

    LC3UpdateProfileRequest compare = (LC3UpdateProfileRequest) object;

    // The && chain stops at the first pair that Utils.nullCompare rejects, so later fields are not
    // checked once one differs; name is an LC3FullName, whose own equals compares family and given
    // name.
    return Utils.nullCompare(name, compare.getName())
      && Utils.nullCompare(email, compare.getEmail())
      && Utils.nullCompare(phoneNumber, compare.getPhoneNumber())
      && Utils.nullCompare(birthDate, compare.getBirthDate())
      && Utils.nullCompare(locale, compare.getLocale())
      && Utils.nullCompare(workflow, compare.getWorkflow());

  }

  public LocalDate getBirthDate() {
    return birthDate;
  }

  public String getEmail() {
    return email;
  }

  public String getLocale() {
    return locale;
  }

  public LC3FullName getName() {
    return name;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getWorkflow() {
    return workflow;
  }

  /**
   * birthDate is a LocalDate, a calendar date with no time of day or time zone.
   */
  public void setBirthDate(LocalDate birthDate) {
    this.birthDate = birthDate;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public void setName(LC3FullName name) {
    this.name = name;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setWorkflow(String workflow) {
    this.workflow = workflow;
  }
}
