/*
 * Stand-in for the Umeng social SDK (not served): its exception type (SocializeException), under
 * the name the code uses; handed to UMAuthListener when an authorisation fails.
 */
package com.umeng.socialize.a;

public class a_2 extends RuntimeException {

    public a_2(String message) {
        super(message);
    }
}
