// Stand-in for Material (com.rey.material.widget.Spinner): a plain android.widget.Spinner.
package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A plain android Spinner here; Material's Spinner extends FrameLayout.
 */
public class Spinner extends android.widget.Spinner {
    public Spinner(Context context) { super(context); }

    public Spinner(Context context, AttributeSet attrs) { super(context, attrs); }
}
