package com.pelvatec.happysadface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that swaps visibility with a separate empty view, depending on the adapter's item
 * count.
 */
public class RecyclerViewEmptySupport extends RecyclerView {
    /** Empty view to display when no data is associated with the adapter **/
    public View emptyView;

    /** Constructor */
    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Override the setAdapter method, so that our rv can observe the adapter for changes */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Checks once right away for the new adapter. With a null adapter nothing changes.
        emptyObserver.onChanged();
    }

    /** Function to store the empty view to be displayed */
    public void setEmptyView(View emptyView) {
        // Does not re-check by itself, so set it before setAdapter.
        this.emptyView = emptyView;
    }

    public RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) { updateEmptyState(); }
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) { updateEmptyState(); }
        @Override
        public void onChanged() { updateEmptyState(); }

        public void updateEmptyState() {
            RecyclerView.Adapter adapter = getAdapter();
            // Without both an adapter and an empty view, both visibilities are left as they are.
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    // GONE rather than INVISIBLE, so the empty view can take the list's space.
                    RecyclerViewEmptySupport.this.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    RecyclerViewEmptySupport.this.setVisibility(View.VISIBLE);
                }
            }
        }
    };
}
