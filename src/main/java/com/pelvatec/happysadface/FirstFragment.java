package com.pelvatec.happysadface;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import helpers.UserTouchCallback;

import legacy.LegacyChild;
import legacy.LegacyPrefs;

public class FirstFragment extends Fragment {

    public RecyclerViewEmptySupport recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_first, container, false);
    }

@Override
public void onResume() {
    super.onResume();
}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Find our RecyclerView defined in our fragment_first.xml file.
        recyclerView = view.findViewById(R.id.listView);
        // Define a layout for our RecyclerView. In this case we are making a List.
        final LinearLayoutManager linearLayout = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        // Items never change the list's own size, so RecyclerView can skip re-measuring itself on
        // item changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayout);

        // Set before setAdapter, because setAdapter checks for emptiness once and skips that check
        // while no empty view is set.
        recyclerView.setEmptyView(view.findViewById(R.id.list_empty));

        // ----------
        // Initialize the HSFUsers and associate them with our child adapter.
        // Migrate children stored in the old preferences format into User records.
        LegacyPrefs prefs = LegacyPrefs.instance;
        // The context stored on the shared LegacyPrefs here is checked just below; the migration
        // cannot run without it.
        SharedPreferences preferences = prefs.preferences = PreferenceManager.getDefaultSharedPreferences(prefs.context = getContext());
        if (prefs.context == null) {
            throw new IllegalStateException("HSF Prefs Context Not Set");
        }
        String childList = preferences.getString("children", "");
        LegacyChild[] children;
        // A missing or empty "children" entry gives zero children, so the migration loop below
        // saves nothing.
        if ("".equals(childList)) {
            children = new LegacyChild[0];
        } else {
            String[] names = childList.split(",");
            children = new LegacyChild[names.length];
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                // Faces are stored as a comma separated list of 1 (happy) and 0 (sad)
                String[] faceValues = prefs.preferences.getString(name, "1,1,1").split(",");
                LegacyChild child = new LegacyChild(name, faceValues.length);
                for (int k = 0; k < faceValues.length; k++) {
                    // Any value other than exactly "1" counts as sad.
                    child.faces[k] = faceValues[k].equals("1");
                }
                children[i] = child;
                // The default is 0xFFFFFF, every RGB channel at 255.
                child.color = prefs.preferences.getInt(name + "_color", 16777215);
            }
        }

        int size = children.length;
        for (int i = 0; i < size; i++) {
            User user = new User();
            user.setName(children[i].name);
            user.setNumFaces((children[i].faces == null) ? 0 : children[i].faces.length);
            user.setColor(children[i].color);

            for (int j = 0; j < ((children[i].faces == null) ? 0 : children[i].faces.length); j++) {
                // Only happy faces that were sad in the old data are toggled; all other faces keep
                // their state.
                if (user.isHappy(j) && !children[i].faces[j])
                    user.toggleFace(j);
            }

            // One User record per listed name, so duplicate names give duplicate records.
            user.save();
        }

            // Removes the legacy list only, so other settings such as "hide_intro_3" stay. With
            // "children" gone, later runs migrate nothing.
            prefs.preferences.edit().remove("children").commit();

        UserAdapter adapter = new UserAdapter(getContext());
        recyclerView.setAdapter(adapter);
        UserTouchCallback callback = new UserTouchCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
    }
}
