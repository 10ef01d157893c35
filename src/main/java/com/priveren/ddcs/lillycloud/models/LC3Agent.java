/*
 * Holds an agent's display text and reference, with setters to fill them and equals to compare two
 * agents.
 */
package com.priveren.ddcs.lillycloud.models;

import com.priveren.ddcs.lillycloud.Utils;

public class LC3Agent {
    private String display;
    private String reference;

    public String getDisplay() {
        return display;
    }

    public String getReference() {
        return reference;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Both fields go through Utils.nullCompare, so two agents whose fields are all null are equal.
     */
    public boolean equals(Object obj){
        if(!(obj instanceof LC3Agent)){
            return false;
        }

        LC3Agent comp = (LC3Agent) obj;
        return Utils.nullCompare(this.reference, comp.getReference()) &&
                Utils.nullCompare(this.display, comp.getDisplay());
    }
}
