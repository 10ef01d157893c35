/*
 * Carries an error returned by the LC3 API as a checked exception, with status and error codes, a
 * message, a details object and a map of string attributes. The string constructor fills only the
 * error text and sets both codes to zero. The no-argument constructor leaves everything null for
 * the setters to fill.
 */
package com.priveren.ddcs.lillycloud.models;

import com.priveren.ddcs.lillycloud.Utils;

import java.util.Map;

/**
 * Represents an error from the LC3 API
 */
public class LC3Error extends Exception {

    private Map<String, String> attributes;
    private LC3ErrorDetails details;
    private String message;
    private Integer statusCode;
    private Integer errorCode;
    private String error;

    public LC3Error(String errorMessage){
        // Both codes become 0 while message stays null, so getMessage returns null for errors
        // built this way.
        errorCode = statusCode = 0;
        this.error = errorMessage;
    }

    public LC3Error(){

    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public LC3ErrorDetails getDetails() {
        return details;
    }

    /**
     * Returns this class's own field, not the text held by Exception, and it is null until
     * setMessage runs.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getError() {
        return error;
    }

    public Integer getErrorCode() { return errorCode; }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public void setDetails(LC3ErrorDetails details) {
        this.details = details;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * The message is left out, so two errors that differ only in message compare equal.
     */
    public boolean equals(Object error){
        if(!(error instanceof LC3Error)){
            return false;
        }
        LC3Error temp = (LC3Error) error;
        return Utils.nullCompare(this.statusCode, temp.getStatusCode())&&
                Utils.nullCompare(this.error, temp.getError())&&
                Utils.nullCompare(this.errorCode, temp.getErrorCode())&&
                Utils.nullMapCompare(this.attributes, temp.getAttributes())&&
                Utils.nullCompare(this.details, temp.getDetails());
    }
}
