package com.ironsource.mediationsdk.model;

/**
 * Stand-in for ironSource: the placement whose reward a user earned.
 */
public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public String toString() {
        return placementName;
    }
}
