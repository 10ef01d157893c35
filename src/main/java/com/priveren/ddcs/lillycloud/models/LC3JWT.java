package com.priveren.ddcs.lillycloud.models;

/**
 * Represents a JSON Web Token received from the LC3 API
 */
public class LC3JWT {
    /**
     * Holds the raw token string.
     */
    private String jwt;

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public boolean equals(Object obj) {
        if(!(obj instanceof LC3JWT)){
            return false;
        }
        // Throws if this object's token is null. Two tokens are equal only when their text is
        // identical.
        return this.jwt.equals(((LC3JWT)obj).getJwt());
    }
}
