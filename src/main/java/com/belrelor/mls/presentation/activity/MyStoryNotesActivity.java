/*
 * Shows a two-tab note box: a TabLayout with received and sent tabs above a ViewPager whose
 * adapter makes one ListFragment per tab. Each fragment fills its list with sample strings through
 * NotesAdapter, which shows a fixed sample name beside each string. The tab count is read from the
 * TabLayout after both tabs are added, so the pager's page count follows the number of tabs.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 쪽지함 (받은쪽지 / 보낸쪽지)
 */
public class MyStoryNotesActivity extends AppCompatActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mystory_notes);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("받은쪽지"));
        tabLayout.addTab(tabLayout.newTab().setText("보낸쪽지"));
        // GRAVITY_FILL spreads the two tabs across the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // getTabCount is 2 here because both tabs were added above, and the adapter reports it as
        // its page count.
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Page swipes move the tab indicator, and the listener below moves the pager when a tab is
        // tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // setOnTabSelectedListener replaces any previously set listener rather than adding another
        // one.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        /**
         * Each call creates a fresh fragment; FragmentStatePagerAdapter calls getItem when it
         * needs to build the page at a position.
         */
        @Override public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new RecvNoteFragment();
                case 1:
                    return new SendNoteFragment();
                default:
                    return null;
            }
        }

        /**
         * Returns the count given to the constructor, so that count must match the positions
         * getItem handles (0 and 1).
         */
        @Override public int getCount() {
            return mNumOfTabs;
        }
    }

    public static class NoteData {
        public String name;
        public String note;
    }

    /**
     * Resource id 0 is passed because getView inflates cell_mystory_notes itself.
     */
    public static class NotesAdapter extends ArrayAdapter<String> {
        public NotesAdapter(Context context, List<String> users) {
            super(context, 0, users);
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            final String note = getItem(position);
            // A row is inflated only when no recycled view is given, and the two child lookups run
            // on every call because no holder is kept.
            if (convertView == null) {
                convertView =
                        LayoutInflater.from(getContext()).inflate(R.layout.cell_mystory_notes, parent, false);
            }

            TextView nameTextView = (TextView) convertView.findViewById(R.id.tv_name);
            TextView noteTextView = (TextView) convertView.findViewById(R.id.tv_note);

            // 이름은 고정된 샘플 값
            nameTextView.setText("홍길동");

            // The note text comes from the list item at this position, while the name stays the
            // fixed sample.
            noteTextView.setText(note);

            return convertView;
        }
    }

    /**
     * Builds count strings from the format with numbers starting at 1, so a count of 3 gives three
     * strings numbered 1, 2 and 3.
     */
    static private List<String> createDataList(int initialItemCount) {
        List<String> itemList = new ArrayList<>();
        for (int i = 0; i < initialItemCount; i++) {
            itemList.add(String.format("이름 %d", i + 1));
        }
        return itemList;
    }

    public static class RecvNoteFragment extends ListFragment {
        public RecvNoteFragment() {
        }

        @Override public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // getListView needs the fragment's view to exist, so the divider colour and its
            // 1-pixel height are set here, after the activity is created.
            getListView().setDivider(new ColorDrawable(Color.parseColor("#e9eaef")));
            getListView().setDividerHeight(1);

            // Sample data
            final List<String> FirstTop40 = createDataList(100);

            // Create the adapter & pass it the data
            final ArrayAdapter<String> adapter = new NotesAdapter(getContext(), FirstTop40);

            // Set the list adapter to be the Adapter
            setListAdapter(adapter);

            // Add the data to the adapter
            adapter.addAll(FirstTop40);
        }

        /**
         * Shadows the activity's method of the same name within RecvNoteFragment; a count of 0
         * gives an empty list.
         */
        private static List<String> createDataList(int initialItemCount) {
            List<String> itemList = new ArrayList<>();
            for (int i = 0; i < initialItemCount; i++) {
                itemList.add("i=" + i);
            }
            return itemList;
        }
    }

    public static class SendNoteFragment extends ListFragment {
        public SendNoteFragment() {
        }

        /**
         * Sets up the same list look and adapter as the received tab; only the source of the
         * sample strings differs.
         */
        @Override public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            getListView().setDivider(new ColorDrawable(Color.parseColor("#e9eaef")));
            getListView().setDividerHeight(1);
            // Sample data
            final List<String> FirstTop40 = createDataList(100);

            // Create the adapter & pass it the data
            final ArrayAdapter<String> adapter = new NotesAdapter(getContext(), FirstTop40);

            // Set the list adapter to be the Adapter
            setListAdapter(adapter);

            // Add the data to the adapter
            adapter.addAll(FirstTop40);
        }
    }

}
