/*
 * Wraps a single LC3Identifier so it can be compared and hashed as a value; equals and hashCode
 * both look only at that one field.
 */
package com.priveren.ddcs.lillycloud.models.medicationadministration;

import com.priveren.ddcs.lillycloud.Utils;
import com.priveren.ddcs.lillycloud.models.LC3Identifier;

public class LC3MedAdministrationDeviceIdentifier {
    private LC3Identifier identifier;

    public LC3Identifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(LC3Identifier identifier) {
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object object) {
        boolean returnValue = false;

        if (object instanceof LC3MedAdministrationDeviceIdentifier) {
            LC3MedAdministrationDeviceIdentifier aDeviceIdentifier = (LC3MedAdministrationDeviceIdentifier) object;

            if (Utils.nullCompare(identifier, aDeviceIdentifier.getIdentifier())) {
                returnValue = true;
            }
        }

        return returnValue;
    }

    @Override
    public int hashCode() {
        // A null identifier hashes to 0; otherwise the identifier's own hashCode is returned
        // unchanged, so two wrappers around the same identifier instance hash alike.
        return identifier == null ? 0 : identifier.hashCode();
    }
}
