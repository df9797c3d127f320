package com.rennedex.documentmanager.model;

/*
    Model d'un partenaire d'un event
 */

public class Partner {

    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
