package com.torvonia.dto;

/**
 * Server reply that carries only the outcome: response is "true" on success, message says why.
 */
public class OtherDTO {
    private String response;
    private String message;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }
}
