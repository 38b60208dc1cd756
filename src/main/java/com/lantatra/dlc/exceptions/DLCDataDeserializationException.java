package com.lantatra.dlc.exceptions;

/**
 * Thrown when a serialised DLCData string cannot be read back.
 */
public class DLCDataDeserializationException extends Exception {

    public DLCDataDeserializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
