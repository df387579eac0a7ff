package app.sleep.base;

// Marker interface
public interface SleepMarker {}
