/*
 * Wraps a single LC3Coding, set by the constructor or the setter; the no-argument constructor
 * leaves it null until setCoding runs.
 */
package com.priveren.ddcs.lillycloud.models;

import com.priveren.ddcs.lillycloud.models.observations.LC3Coding;

public class LC3Code {
    private LC3Coding coding;

    public LC3Code(){

    }

    public LC3Code(LC3Coding coding){
        this.coding = coding;
    }

    /**
     * Equality is whatever LC3Coding.equals decides for the two wrapped codings.
     */
    public boolean equals(Object obj){
        if(!(obj instanceof LC3Code)){
            return false;
        }
        return this.coding.equals(((LC3Code)obj).getCoding());
    }

    public LC3Coding getCoding() {
        return coding;
    }

    public void setCoding(LC3Coding coding) {
        this.coding = coding;
    }
}
