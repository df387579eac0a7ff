/*
 * Declares an empty final class with no fields or methods, which cannot be subclassed.
 */
package app.device.graphic;

public final class EnumSwitchMaps  {
}
