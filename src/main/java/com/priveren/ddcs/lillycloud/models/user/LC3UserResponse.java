/*
 * Models a user record as returned by the service: an id, the full name, birth date, email, phone
 * number, and two instants, one for when the email was verified and one for when the user
 * onboarded. Every field starts null and is filled by setters, and equals compares all seven
 * fields by value.
 */
package com.priveren.ddcs.lillycloud.models.user;

import com.priveren.ddcs.lillycloud.Utils;

import java.time.Instant;
import java.time.LocalDate;

public class LC3UserResponse {

  /**
   * ID of the user
   */
  private String id;

  /**
   * Full name for the specified user
   */
  private LC3FullName name;

  /**
   * Birthdate for the specified user
   */
  private LocalDate birthDate;

  /**
   * Email for the specified user
   */
  private String email;

  /**
   * Datetime when the email was verified
   */
  private Instant emailVerified;

  /**
   * Datetime when the user onboarded
   */
  private Instant onboarded;

  /**
   * Phone number for the specified user
   */
  private String phoneNumber;

  @Override
  public boolean equals(Object object) {
    // Null or any object of another type returns false here, so the cast on the next step cannot
    // throw.
    if (!(object instanceof LC3UserResponse)) {
      return false;
    }

    LC3UserResponse compare =(LC3UserResponse) object;

    // Fields are checked in declaration order through Utils.nullCompare, and the first mismatch
    // ends the chain; name is an LC3FullName compared by its family and given name.
    return Utils.nullCompare(id, compare.getId())
      && Utils.nullCompare(name, compare.getName())
      && Utils.nullCompare(birthDate, compare.getBirthDate())
      && Utils.nullCompare(email, compare.getEmail())
      && Utils.nullCompare(emailVerified, compare.getEmailVerified())
      && Utils.nullCompare(onboarded, compare.getOnboarded())
      && Utils.nullCompare(phoneNumber, compare.getPhoneNumber());
  }

  public LocalDate getBirthDate() {
    return birthDate;
  }

  public String getEmail() {
    return email;
  }

  /**
   * emailVerified and onboarded are Instants, points on the UTC timeline, while birthDate is a
   * calendar date with no zone.
   */
  public Instant getEmailVerified() {
    return emailVerified;
  }

  public String getId() {
    return id;
  }

  public LC3FullName getName() {
    return name;
  }

  public Instant getOnboarded() {
    return onboarded;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setBirthDate(LocalDate birthDate) {
    this.birthDate = birthDate;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setEmailVerified(Instant emailVerified) {
    this.emailVerified = emailVerified;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(LC3FullName name) {
    this.name = name;
  }

  public void setOnboarded(Instant onboarded) {
    this.onboarded = onboarded;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }
}
