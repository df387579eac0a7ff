/*
 * Watches a Resource holding a collection and toggles the More screen's new-products icon.
 */
package app.more.listeners;

import androidx.lifecycle.Observer;

import com.garmin.android.apps.vivokid.ui.more.MoreActivity;

import app.util2.Resource;

import java.util.Collection;

public final class MoreCollectionObserver<T> implements Observer {
    public final MoreActivity activity;

    public MoreCollectionObserver(final MoreActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    @Override
    public void onChanged(final Object t) {

        final Resource response = (Resource) t;

        // Null or incomplete resources are ignored, leaving the icon as it was.
        if(response != null && response.isComplete()) {

            Collection<?> list = (Collection<?>) response.getResult();

            // Example: a completed result with two items shows the icon; a null or empty result
            // hides it.
            boolean showNewProductsIcon = !(list == null || list.isEmpty());

            activity.setNewProductsVisible(showNewProductsIcon);
        }
    }
}
