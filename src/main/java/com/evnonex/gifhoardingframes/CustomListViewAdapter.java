package com.evnonex.gifhoardingframes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows each RowItem's thumbnail in the given item layout, whose ImageView has the id icon.
 */
public class CustomListViewAdapter extends ArrayAdapter<RowItem> {

    /**
     * Kept because getView inflates rows itself instead of using the superclass's default view.
     */
    private int resourceId;

    public CustomListViewAdapter(Context context, int resourceId, List<RowItem> items) {
        super(context, resourceId, items);
        this.resourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating against the parent gives the row the parent's own layout params (a Gallery's
        // for the effects strip) without attaching it.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        }
        // Set on every call, not only after inflating: a recycled row still shows its previous
        // image until this line replaces it.
        ImageView icon = convertView.findViewById(R.id.icon);
        icon.setImageResource(getItem(position).getImageId());
        return convertView;
    }
}
