/*
 * A read-only knowledge point: an id and the name shown for it.
 */
package com.belvalin.ismileTeacher.model;

public class KnowledgePoint {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
