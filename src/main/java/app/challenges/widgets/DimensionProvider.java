/*
 * Supplies a page's width and height and its start and end offsets.
 */
package app.challenges.widgets;

public interface DimensionProvider {
    public abstract int getPageWidth();
    public abstract int getPageHeight();
    public abstract int getStartOffset();
    public abstract int getEndOffset();
}
