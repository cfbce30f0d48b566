/*
 * Checks that DelegateAdapter lays out the rows of several DelegateAdapterBase delegates one after
 * another, in setDelegates order. It also checks that the adapter asks each delegate for holders
 * of its own view type only. Each row prints type/delegateIndex:position, so the visible text
 * shows which delegate bound it and at which local position. A refresh after a count change must
 * shrink the list.
 */
package com.c.delegate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegateAdapterTest {

    /** count rows of one view type; makes holders for that type only. */
    private static class Rows extends DelegateAdapterBase {
        final int type;
        int count;

        Rows(int type, int count) {
            this.type = type;
            this.count = count;
        }

        @Override
        public int getContentCount() {
            return count;
        }

        @Override
        public int getContentViewType(int position) {
            return type;
        }

        @Override
        public DelegateViewHolder onCreateItem(ViewGroup parent, int viewType) {
            // Returns null for any other type, so the rows appear only if the adapter sends
            // creation to the delegate that owns the type.
            return viewType == type ? new Row(type, new TextView(parent.getContext())) : null;
        }
    }

    private static class Row extends DelegateViewHolder {
        final int type;

        Row(int type, View view) {
            super(view);
            this.type = type;
        }

        /**
         * Writes, e.g., 2/1:0 for the first row of the second delegate: its type, the delegate's
         * index in setDelegates, and the position inside that delegate.
         */
        @Override
        public void onBind(DelegateViewHolder holder, PositionInfo info) {
            ((TextView) itemView).setText(type + "/" + info.getDelegateIndex() + ":" + info.getPosition());
        }
    }

    private static List<String> layOut(RecyclerView list) {
        // An exact 320 x 470 measure and layout make the RecyclerView create and bind its children
        // at once, so they can be read right after.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void handsEachRowToTheDelegateOfItsType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Kept in a variable so its count can be changed later.
        Rows second = new Rows(2, 3);
        DelegateAdapter adapter = new DelegateAdapter();
        adapter.setDelegates(new Rows(1, 2), second);
        list.setAdapter(adapter);
        activity.setContentView(list);

        // Positions restart at 0 in each delegate, while the delegate index goes from 0 to 1.
        assertEquals(Arrays.asList("1/0:0", "1/0:1", "2/1:0", "2/1:1", "2/1:2"), layOut(list));

        // refresh is called after the count drops to 1, and the laid-out rows then end after a
        // single row of type 2.
        second.count = 1;
        second.refresh();
        assertEquals(Arrays.asList("1/0:0", "1/0:1", "2/1:0"), layOut(list));
    }
}
