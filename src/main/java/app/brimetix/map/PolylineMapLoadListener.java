/*
 * Callbacks that signal when polyline map loading starts and when it finishes.
 */
package app.brimetix.map;

public interface PolylineMapLoadListener {
    void onStart();

    void onFinish();
}
