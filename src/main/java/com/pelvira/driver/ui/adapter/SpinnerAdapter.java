package com.pelvira.driver.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The items of a spinner, each shown in the given one-TextView layout. */
public class SpinnerAdapter<T> extends ArrayAdapter<T> {
    public SpinnerAdapter(Context context, int layout, List<T> items) {
        super(context, layout, items);
        // The same layout serves the drop-down rows, so the open list looks like the closed
        // spinner.
        setDropDownViewResource(layout);
    }
}
