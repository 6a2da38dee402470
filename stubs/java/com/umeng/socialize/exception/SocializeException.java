/*
 * Stand-in for the Umeng social SDK (not served): its exception type, handed to UMAuthListener
 * when an authorisation fails.
 */
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {

    public SocializeException(String message) {
        super(message);
    }
}
