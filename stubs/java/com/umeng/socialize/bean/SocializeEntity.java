/*
 * Stand-in for the Umeng social SDK (not served): the entity a share reports back to
 * SnsPostListener; it names the service it belongs to.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {

    final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
