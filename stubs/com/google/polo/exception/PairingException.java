// Stand-in for the Android TV remote library (com.google.polo, not served here): a failed pairing.
package com.google.polo.exception;

public class PairingException extends Exception {
    public PairingException(String message) {
        super(message);
    }
}
