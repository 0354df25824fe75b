/*
 * Draws a horizontal divider drawable under each visible RecyclerView child, spanning the list's
 * width inside its left and right padding. The drawable is loaded once in the constructor and
 * reused, with its bounds reset for each child before it is drawn.
 */
package com.pelrorex.cricfever.livescores;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.cricketfever.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public SimpleDividerItemDecoration(Context context) {
        // Loaded once and shared across every draw pass, so each divider has the same look and
        // height.
        mDivider = ContextCompat.getDrawable(context, R.drawable.list_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            // The divider starts just below the child's bottom margin. For example, a child ending
            // at y=200 with a 4 px bottom margin and a 2 px drawable gets a divider from y=204 to
            // y=206.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }

    }
}
