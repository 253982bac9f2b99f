/*
 * Declares an interface with one method that takes no arguments and returns nothing.
 */
package ru.bravelin.daylength.client;

public interface WorldDayLengthAccess {
    void daylength$openSettings();
}
