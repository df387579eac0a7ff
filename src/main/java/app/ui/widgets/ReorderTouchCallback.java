/*
 * Connects ItemTouchHelper gestures to a chores list: drags reorder the adapter's items one swap
 * at a time, and swipes are passed to the adapter by position. The flags given to the constructor
 * set which drag and swipe directions are allowed, and also whether long-press drag and swipe are
 * enabled at all. The listener must be a ChoresListAdapter, because onMove and onSwiped cast it to
 * that type.
 */
package app.ui.widgets;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.chores.ChoreSchedule;
import app.chores.adapter.ChoresListAdapter;

import java.util.Collections;
import java.util.List;

public class ReorderTouchCallback extends ItemTouchHelper.Callback {
    public final ReorderListener listener;
    public final int dragFlags;
    public final int swipeFlags;

    public interface ReorderListener {
        void onItemMoved(int position);

        void onItemSwiped(int position);
    }

    public ReorderTouchCallback(ReorderListener listener, int dragFlags, int swipeFlags) {
        super();
        this.listener = listener;
        this.dragFlags = dragFlags;
        this.swipeFlags = swipeFlags;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        ReorderListener listener = this.listener;
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        ChoresListAdapter adapter = (ChoresListAdapter) listener;
        // move the item one step at a time towards its target position
        if (fromPosition < toPosition) {
            // Adjacent swaps keep the items in between in order. Moving from 1 to 3 swaps 1 with
            // 2, then 2 with 3, so the item ends at 3 and the former items 2 and 3 shift up to 1
            // and 2. Each step re-reads the list through getItems.
            for (int i = fromPosition; i < toPosition; i++) {
                List<ChoreSchedule> items = (List) adapter.getItems();
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                List<ChoreSchedule> items = (List) adapter.getItems();
                Collections.swap(items, i, i - 1);
            }
        }
        // A single notifyItemMoved covers the net effect of all the swaps, so RecyclerView
        // animates one move. Returning true tells ItemTouchHelper that the move was applied.
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        ReorderListener listener = this.listener;
        int position = viewHolder.getAdapterPosition();
        ((ChoresListAdapter) listener).onItemSwiped(position);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Only a positive swipeFlags value enables swiping, so 0 turns it off.
        return swipeFlags > 0;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Likewise, a drag starts on long press only when dragFlags is positive.
        return dragFlags > 0;
    }
}
