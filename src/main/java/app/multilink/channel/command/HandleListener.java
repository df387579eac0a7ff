/*
 * Marker type for the object told about closed or invalid handles.
 */
package app.multilink.channel.command;

public interface HandleListener {
}
