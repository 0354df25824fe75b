package com.pelrorex.cricketfever.helpers;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * This class helps to adjust size of list views.
 */
public class ListHelper {


    /**
     * This method is used for adjusting size of list view that is placed inside a scroll view.
     *
     * @param mListView of which you want to adjust size.
     */
    public static void getListViewSize(ListView mListView) {
        // Without an adapter the view is left untouched.
        ListAdapter mListAdapter = mListView.getAdapter();
        if (mListAdapter != null) {
            int mTotalHeight = 0;
            for (int mCount = 0; mCount < mListAdapter.getCount(); mCount++) {
                View mView = mListAdapter.getView(mCount, null, mListView);
                // Each row reports its unconstrained height. Every row is inflated, so cost grows
                // with item count.
                mView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                mTotalHeight += mView.getMeasuredHeight();
            }
            ViewGroup.LayoutParams mLayoutParam = mListView.getLayoutParams();
            // Dividers sit only between rows. For example, 4 rows of 100px with 2px dividers give
            // 400 + 2 * 3 = 406, and no rows give 0.
            mLayoutParam.height = mTotalHeight + mListView.getDividerHeight() * Math.max(0, mListAdapter.getCount() - 1);
            mListView.setLayoutParams(mLayoutParam);
            mListView.requestLayout();
            Log.i("--height of listItem:--", String.valueOf(mTotalHeight));
        }
    }


}
