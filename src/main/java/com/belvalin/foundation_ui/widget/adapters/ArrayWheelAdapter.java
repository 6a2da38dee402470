package com.belvalin.foundation_ui.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Items of a WheelView, each shown as its toString() in the text view of the item layout.
 */
public class ArrayWheelAdapter<T> {
    private final Context context;
    private final T[] items;
    private int itemResource;
    private int itemTextResource;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The layout of one item.
     */
    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    /**
     * The id of the TextView in the item layout that shows the item.
     */
    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public int getItemsCount() {
        return items.length;
    }

    /**
     * The view of item index; an index outside the items gives an empty item.
     */
    public View getItem(int index, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(itemResource, parent, false);
        TextView text = (TextView) view.findViewById(itemTextResource);
        text.setText(index >= 0 && index < items.length ? items[index].toString() : "");
        return view;
    }
}
