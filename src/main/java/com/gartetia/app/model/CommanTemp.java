/*
 * Holds a name, id and value that are set only through the constructor, since the class has no
 * setters.
 */
package com.gartetia.app.model;

public final class CommanTemp {
    private String id;
    private String name;
    private boolean flag;
    private String value;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public final Boolean getFlag() {
        return this.flag;
    }

    /**
     * Parameters come in name, id, value order; flag is never assigned, so getFlag returns false.
     */
    public CommanTemp(String name, String id, String value) {
        this.name = name;
        this.id = id;
        this.value = value;
    }
}
