/*
 * Lists the phone book from Gayo_Pref with a live name filter and an action panel on each row.
 * items keeps every PhoneBook entry. bookList is the list the adapter shows; each search clears it
 * and refills it from items, so both lists hold the same objects. Which panel is open is kept in
 * each entry's string select_flag, together with select_position and pre_select_position, and
 * selectFlag picks between a plain bind branch and an animate branch in getView. A row tap updates
 * the flags, rebinds the list and broadcasts "take_friend_select", and the during button opens
 * Gayo_Period for the entry.
 */
package bralenor.homein.Gayo_Near.pass_fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import bralenor.homein.Gayo_Near.Near_DataModel.PhoneBook;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Period.Gayo_Period;
import bralenor.homein.R;

import java.util.ArrayList;
import java.util.List;

public class FriendFragment extends Fragment {

    private List<PhoneBook> items;
    private MyFriendListAdapter adapter;

    private EditText editSearch;
    private LinearLayout search_layout;
    private ListView listview;

    private Animation rightIn = null;
    private Animation rightOut = null;

    private List<PhoneBook> bookList;

    private int select_position = 0;
    private int pre_select_position = 0;
    private boolean selectFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu below to be called with the pass_menu items.
        setHasOptionsMenu(true);

        rightIn = AnimationUtils.loadAnimation(getContext(), R.anim.right_in);
        rightOut = AnimationUtils.loadAnimation(getContext(), R.anim.right_out);

        bookList = new ArrayList<>();
        // bookList is the list object this call returns, and search later clears and refills it in
        // place.
        bookList = Gayo_Pref.gayo_user_phone_book_cover.getPhoneBookArrayList();

        items = new ArrayList<PhoneBook>();
        // Must run before any search, since search empties bookList and can rebuild it only from
        // this reference copy.
        this.items.addAll(bookList);

        // Every entry needs a "true" or "false" flag before binding, because getView compares it
        // with equals.
        SetSelectClear();

        // Created in onCreate, before any view exists; onCreateView only attaches it.
        adapter = new MyFriendListAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_friend, container, false);

        search_layout = (LinearLayout)v.findViewById(R.id.search_layout);
        listview = (ListView)v.findViewById(R.id.list);

        editSearch = (EditText) v.findViewById(R.id.editSearch);
        // Filters on every edit, so clearing the box runs search with an empty string and restores
        // the full list.
        editSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
                String text = editSearch.getText().toString();
                search(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        listview.setAdapter(adapter);
        listview.setEmptyView(v.findViewById(R.id.emptyElement));

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.pass_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            case R.id.refresh_menu:

                return true;
            case R.id.search_menu:

                // Hiding the search bar leaves its text and the current filter in place; showing
                // it focuses the box and forces the soft keyboard up.
                if(search_layout.getVisibility() == View.GONE) {
                    search_layout.setVisibility(View.VISIBLE);
                    editSearch.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                } else {
                    search_layout.setVisibility(View.GONE);

                }


                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Search EditText
    private void search(String charText) {

        // search keeps entries whose getUserName contains the query, ignoring case: with the query
        // "bc", an entry named "ABCD" stays and "ACD" goes.
        bookList.clear();

        if (charText.length() == 0) {
            bookList.addAll(items);
        } else {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getUserName().toLowerCase().contains(charText.toLowerCase())) {
                    bookList.add(items.get(i));
                }
            }
        }

        // Positions refer to the old bookList order, so they go back to 0 and every flag is
        // cleared, which keeps a panel from opening on a different entry.
        SetSelectClear();
        select_position = 0;
        pre_select_position = 0;

        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the inverse of its argument: true leaves selectFlag false, so getView takes the plain
     * bind branch; false switches it to the animate branch.
     */
    public void SetSelectFlag(boolean flag) {
        selectFlag = !flag;

        adapter.notifyDataSetChanged();
    }

    /**
     * Walks items rather than bookList, so entries hidden by the current filter are reset too; the
     * shown rows share these objects.
     */
    public void SetSelectClear() {
        for(int i = 0; i < items.size(); i++) {
            items.get(i).setSelect_flag("false");
        }
    }

    private class MyFriendListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts only the filtered list, so positions in getView index bookList, not items.
            return bookList.size();
        }

        @Override
        public PhoneBook getItem(int position) {
            return bookList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if( convertView == null ) {
                LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.fragment_friend_list_item, parent, false);
                new ViewHolder(convertView);
            }

            final ViewHolder holder = (ViewHolder)convertView.getTag();

            final PhoneBook item = getItem(position);

            // Plain branch: sets the panel's visibility straight from the flag and binds the name
            // and all click listeners again for this position.
            if(!selectFlag) {
                if(bookList.get(position).getSelect_flag().equals("true")) {
                    holder.send_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.send_layout.setVisibility(View.GONE);
                }

                holder.name.setText(item.getUserName());

                holder.one_pass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears only the flag and does not notify the adapter, so the panel's
                        // shown state changes on the next bind.
                        bookList.get(position).setSelect_flag("false");

                        Toast.makeText(getContext(), item.getUserName(), Toast.LENGTH_SHORT).show();
                    }
                });

                holder.during.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bookList.get(position).setSelect_flag("false");

                        // Same extra keys as the call log's during button.
                        Intent intent = new Intent(getContext(), Gayo_Period.class);
                        intent.putExtra("receiverName", item.getUserName());
                        intent.putExtra("receiverPhoneNumber", item.getUserPhoneNumber());
                        getContext().startActivity(intent);
                    }
                });

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Toggle rule, traced: with pre_select_position 2, tapping row 5 clears
                        // row 2 if it is set and toggles row 5 to "true"; tapping row 5 again
                        // toggles it back to "false". Since pre_select_position starts at 0, the
                        // first tap also checks row 0.
                        select_position = position;

                        if(select_position == pre_select_position) {
                            if(bookList.get(select_position).getSelect_flag().equals("false")) {
                                bookList.get(select_position).setSelect_flag("true");
                            } else {
                                bookList.get(select_position).setSelect_flag("false");
                            }
                        } else {
                            if(bookList.get(pre_select_position).getSelect_flag().equals("true")) {
                                bookList.get(pre_select_position).setSelect_flag("false");
                            }

                            if(bookList.get(select_position).getSelect_flag().equals("false")) {
                                bookList.get(select_position).setSelect_flag("true");
                            } else {
                                bookList.get(select_position).setSelect_flag("false");
                            }
                        }

                        pre_select_position = select_position;

                        // Passing true leaves selectFlag false, so this rebinds every row through
                        // the plain branch, with no slide animation.
                        SetSelectFlag(true);

                        // Implicit broadcast with only the action string and no extras, sent after
                        // the flags are updated.
                        Intent intent = new Intent("take_friend_select");
                        getContext().sendBroadcast(intent);
                    }
                });
            } else {
                // Animate branch: only panel visibility changes here; the name and click listeners
                // keep what the last plain bind set for this view.
                if(position == select_position) {
                    if(bookList.get(select_position).getSelect_flag().equals("true")) {
                        holder.send_layout.startAnimation(rightIn);
                        holder.send_layout.setVisibility(View.VISIBLE);
                    } else {
                        holder.send_layout.startAnimation(rightOut);
                        holder.send_layout.setVisibility(View.GONE);
                    }
                } else {
                    // Checks the current visibility so only panels that are open slide out.
                    if(holder.send_layout.getVisibility() == View.VISIBLE) {
                        holder.send_layout.startAnimation(rightOut);
                        holder.send_layout.setVisibility(View.GONE);
                    }
                }
            }


            return convertView;
        }

        class ViewHolder {
            private ImageView image;
            private TextView name;
            private Button one_pass, during;
            private LinearLayout send_layout;

            /**
             * Stores itself as the row's tag, which getView reads back for fresh and recycled
             * rows.
             */
            public ViewHolder(View root) {
                image = (ImageView)root.findViewById(R.id.image);
                send_layout = (LinearLayout)root.findViewById(R.id.send_layout);

                name = (TextView)root.findViewById(R.id.name);
                one_pass = (Button)root.findViewById(R.id.one_pass);
                during = (Button)root.findViewById(R.id.during);
                root.setTag(this);
            }
        }

    }


}
