/*
 * Delays putting a fragment into a view holder's container until that container is attached to a
 * window. It then swaps the fragment in at once with commitNow and unregisters itself, so the
 * replacement happens one time only.
 */
package app.sleep.history.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentAttachListener implements View.OnAttachStateChangeListener {

    public final Fragment fragment;
    public final SleepHistoryAdapter.FragmentViewHolder holder;

    public FragmentAttachListener(SleepHistoryAdapter.FragmentViewHolder holder, Fragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The container's id picks the slot that the fragment replaces, and commitNow finishes the
        // transaction before the next lines run.
        holder.getAdapter().getFragmentManager().beginTransaction().replace(holder.getContainer().getId(), fragment).commitNow();
        // The holder's reference to this listener is cleared before the listener detaches itself
        // from the container.
        holder.setAttachListener(null);
        holder.getContainer().removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
