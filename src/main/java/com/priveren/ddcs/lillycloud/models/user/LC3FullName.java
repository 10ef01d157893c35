/*
 * Holds a user's family and given name as a mutable bean with value equality over both fields;
 * each field stays null until its setter is called.
 */
package com.priveren.ddcs.lillycloud.models.user;

import com.priveren.ddcs.lillycloud.Utils;

public class LC3FullName {

  /**
   * Family name for the specified user
   */
  private String family;

  /**
   * Given name for the specified user
   */
  private String given;

  @Override
  public boolean equals(Object object) {
    // Null or an object of any other type fails this check and gives false; a subclass of
    // LC3FullName passes it.
    if (!(object instanceof LC3FullName)) {
      return false;
    }

    LC3FullName lc3FullName = (LC3FullName) object;

    return Utils.nullCompare(family, lc3FullName.getFamily())
      && Utils.nullCompare(given, lc3FullName.getGiven());
  }

  public String getFamily() {
    return family;
  }

  public String getGiven() {
    return given;
  }

  public void setFamily(String family) {
    this.family = family;
  }

  public void setGiven(String given) {
    this.given = given;
  }
}
