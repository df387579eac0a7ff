package app.multilink;

/**
 * Callbacks of a Multi-Link session; MultiLinkSession accepts one but does not use it.
 */
public interface SessionCallbacks {
}
