/*
 * Caches a list row's name view and face container. It wires the name so that a tap starts
 * InsertActivity with action "editChild" and the row's recordId under "id".
 */
package ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatec.happysadface.InsertActivity;
import com.pelvatec.happysadface.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the children list: the child's name and its faces. A tap on the name opens the child
 * in InsertActivity for editing.
 */
public class UserViewHolder extends RecyclerView.ViewHolder {
    /**
     * The click handler reads this when the name is tapped, not when the listener is made, so
     * whoever binds the row must set it; until then it is 0.
     */
    public long recordId;
    public TextView nameView;
    public LinearLayout faceLayout;
    /**
     * Starts empty, and the constructor adds no face views, so filling this list and faceLayout
     * falls to whoever binds the row.
     */
    public List<ImageView> faceViews = new ArrayList<>();

    public UserViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.nameView);
        faceLayout = view.findViewById(R.id.faceLayout);
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view's own context starts the activity, so the holder keeps no
                // Activity reference.
                Intent intent = new Intent(v.getContext(), InsertActivity.class);
                intent.putExtra("action", "editChild");
                intent.putExtra("id", recordId);
                v.getContext().startActivity(intent);
            }
        });
    }
}
