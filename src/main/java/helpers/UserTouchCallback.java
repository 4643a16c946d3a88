/*
 * Configures an ItemTouchHelper to allow horizontal swipes in both directions and no drags, and
 * passes each swipe to the adapter's deleteUser with the row's adapter position.
 */
package helpers;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatec.happysadface.UserAdapter;

/**
 * Deletes a child whose row is swiped left or right. Rows are not dragged.
 */
public class UserTouchCallback extends ItemTouchHelper.SimpleCallback {
    public UserAdapter adapter;

    public UserTouchCallback(UserAdapter adapter) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        // No drag directions are enabled, and false reports that no move took place.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction argument is not used, so left and right swipes both delete.
        adapter.deleteUser(viewHolder.getAdapterPosition());
    }
}
