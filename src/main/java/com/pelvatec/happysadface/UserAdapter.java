package com.pelvatec.happysadface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.LightingColorFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import actions.SnackbarActionClickListener;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.logging.Logger;

import persistence.PersistentRecord;

import ui.FaceClickListener;
import ui.UserViewHolder;

/**
 * Rows are not cached. Each call re-reads PersistentRecord.listAll(User.class), and adapter
 * positions are indices into that list, so its order must stay the same between calls.
 */
public class UserAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * This is set in onCreateViewHolder. showUndoSnackbar needs it to be non-null.
     */
    public View parentView = null;

    /**
     * Holds only the most recently deleted user. A second delete replaces it.
     */
    public User undoUser = null;

    public UserAdapter(Context context) {

        this.context = context;
    }

    /**
     * Presents Undo Alert Bar to user when they delete a child from the list
     *
     * There's a ton of grossness needed to show a snack bar,
     * so this builds it step by step.
     */
    @Keep
    private void showUndoSnackbar() {
        View view =  parentView.getRootView();

        CharSequence text = view.getResources().getText(R.string.snack_bar_text);

        // Find the best suitable ancestor of the given view.
        ViewGroup parent = findSuitableParent(view);
        // Thrown when the climb finds neither a CoordinatorLayout nor a FrameLayout.
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        final Context context = parent.getContext();

        // Construct the Snackbar
        Snackbar snackbar = Snackbar.make(parent, text, Snackbar.LENGTH_LONG);

        // Update the Snackbar text
        @SuppressLint("RestrictedApi") TextView textView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView();
        textView.setText(text);

        // Set the Snackbar length

        snackbar.setDuration(Snackbar.LENGTH_LONG);

        // Create Undo Click Action Here
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo rebuilds a new User instead of re-saving the deleted object. Starting from
                // 0 faces, setNumFaces pads every face with '1', and the loop then toggles each
                // face that differs. For example, "101" is padded to "111", and toggling index 1
                // gives "101".
                User restoredUser = new User();

                restoredUser.setName(undoUser.getName());
                restoredUser.setColor(undoUser.getColor());
                restoredUser.setNumFaces(undoUser.getNumFaces());

                // Sync Up with User Face Data
                for (int idx = 0; idx < undoUser.getNumFaces(); ++idx) {
                    if (restoredUser.isHappy(idx) != undoUser.isHappy(idx)) {
                        restoredUser.toggleFace(idx);
                    }
                }
                restoredUser.save();
                undoUser = null;

                // Notify the list of the restored entry, saved last so it is the last row
                int pos = getItemCount() - 1;
                notifyItemRangeInserted(pos, 1);
            }
        };

        // Update the Snackbar action (ie hook to undo handler here)
        CharSequence actionText = context.getText(R.string.snack_bar_undo);
        @SuppressLint("RestrictedApi") TextView actionView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
        // The action button is shown and wired to the undo listener only when the undo text is
        // non-empty.
        if (!TextUtils.isEmpty(actionText)) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(actionText);
            actionView.setOnClickListener(new SnackbarActionClickListener(snackbar, listener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
        }

        // Find the anchor View
        View anchorView = parent.findViewById(R.id.adView);
        // Thrown when the found parent does not contain a view with id adView.
        if (anchorView == null) {
            throw new IllegalArgumentException(
                    "Unable to find anchor view with id: " + R.id.adView);
        }

        snackbar.setAnchorView(anchorView);

        // Finally, display the Snackbar on the screen
        snackbar.show();
    }

    /**
     * Climbs toward the top of the hierarchy. A CoordinatorLayout or the window's content
     * FrameLayout is returned at once. Otherwise the highest other FrameLayout passed is returned,
     * or null if there was none.
     */
    private ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }

            // Else, we will loop and crawl up the view hierarchy and try to find a parent
            ViewParent parent = view.getParent();
            // The climb ends once the parent is no longer a View.
            view = parent instanceof View ? (View) parent : null;
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The new ViewHolder will be used to display items of the adapter
        parentView = parent;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_child,
                        parent, false);
        return new UserViewHolder(view);
    }

    /**
     * Remove the child represented by recycler index and trigger list re-draw updates
     *
     * @param index int of RecyclerView entry being deleted
     */
    public void deleteUser(int index) {
        // The index must be a position in the same listAll order that onBindViewHolder uses.
        User deleteUser = PersistentRecord.listAll(User.class).get(index);
        deleteUser.delete();
        // Cache it for undo actions
        undoUser = deleteUser;
        // Notify the list of the removed entry
        notifyItemRangeRemoved(index, 1);

        // The snackbar is shown only after the removal has been reported to the list.
        showUndoSnackbar();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bind the data at position to the View Holder

        UserViewHolder viewHolder = (UserViewHolder) holder;

        User nxtUser = PersistentRecord.listAll(User.class).get(position);

        // Set Record Id
        viewHolder.recordId = nxtUser.getId();

        // Set child's name
        viewHolder.nameView.setText(nxtUser.getName());

        // Apply Face Colors
        LightingColorFilter filter =
                new LightingColorFilter(nxtUser.getColor(), 1);

        // Holders are reused, so faces from the previously bound user are cleared before new ones
        // are added.
        viewHolder.faceLayout.removeAllViews();
        viewHolder.faceViews.clear();

        for (int curFaceIdx = 0; curFaceIdx < nxtUser.getNumFaces(); ++curFaceIdx) {

            ImageView imageView = new ImageView(context);
            // The view id equals the face index within this row.
            imageView.setId(curFaceIdx);
            imageView.setClickable(true);
            imageView.setContentDescription(
                    context.getString(R.string.Description_Dynamic_Name) + nxtUser.getName());

            // Share the row width evenly between the faces
            int numFaces = nxtUser.getNumFaces();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every face gets the same weight, so the row width is split evenly. For example, 4
            // faces gives 0.25 each. The loop runs only when numFaces is at least 1, so the
            // division never sees zero.
            layoutParams.weight = 1/(float)numFaces;
            layoutParams.gravity = Gravity.CENTER;

            viewHolder.faceLayout.addView(imageView, layoutParams);
            viewHolder.faceViews.add(imageView);

            // LightingColorFilter multiplies each pixel by the child's colour, so white areas take
            // that colour and black stays black. The add value of 1 raises blue by one step.
            imageView.setColorFilter(filter);

            if (nxtUser.isHappy(curFaceIdx)) {
                imageView.setImageResource(R.drawable.happy_face);
                imageView.setContentDescription(context.getString(R.string.Description_Dynamic_Happy));
            }
            else {
                imageView.setImageResource(R.drawable.sad_face);
                imageView.setContentDescription(context.getString(R.string.Description_Dynamic_Sad));
            }

            // The listener captures this user object and face index from the current bind.
            imageView.setOnClickListener(new FaceClickListener(this, nxtUser, curFaceIdx));


        }

    }

    @Override
    public int getItemCount() {
        Logger.getLogger("UserAdapter").severe("Num Users : " + PersistentRecord.listAll(User.class).size());
        return PersistentRecord.listAll(User.class).size();
    }
}
