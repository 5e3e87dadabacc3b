/*
 * Shows the stored call log as a list with an action panel on each row. onCreate takes the list
 * from Gayo_Pref.gayo_call_log_cover. onCreateView inflates the layout, loads the two slide
 * animations and attaches the adapter, which binds each entry's name and date. Tapping a row
 * slides its panel in or out, and the panel's during button opens Gayo_Period for that entry.
 */
package bralenor.homein.Gayo_Near.pass_fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bralenor.homein.Gayo_Near.Near_DataModel.CallLog;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Period.Gayo_Period;
import bralenor.homein.R;

import java.util.ArrayList;
import java.util.List;

public class CallLogFragment extends Fragment {
    public Animation rightIn = null;
    public Animation rightOut = null;
    
    private ListView list;
    
    private List<CallLog> callLogList;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        callLogList = new ArrayList<>();
        // The adapter reads the list this call returns; the ArrayList made on the line above is
        // replaced straight away.
        callLogList = Gayo_Pref.gayo_call_log_cover.getCallLogArrayList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_call_log, container, false);

        // Loaded on each view creation and shared by every row's click listener, so they must
        // exist before any row can be tapped.
        rightIn = AnimationUtils.loadAnimation(getContext(), R.anim.right_in);
        rightOut = AnimationUtils.loadAnimation(getContext(), R.anim.right_out);

        list = (ListView)v.findViewById(R.id.list);

        list.setAdapter(new MyFriendListAdapter());
        // ListView shows this view instead of rows whenever getCount returns 0.
        list.setEmptyView(v.findViewById(R.id.emptyElement));

        return v;
    }

    private class MyFriendListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return callLogList.size();
        }

        @Override
        public CallLog getItem(int position) {
            return callLogList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The ViewHolder constructor stores itself as the view's tag, so the getTag call below
            // works for fresh and recycled rows alike.
            if( convertView == null ) {
                LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.fragment_call_log_list_item, parent, false);
                new ViewHolder(convertView);
            }

            final ViewHolder holder = (ViewHolder)convertView.getTag();

            // Every bind starts with the panel hidden, so a recycled row never shows a panel
            // opened for another entry, and scrolling a row away closes its panel.
            holder.send_layout.setVisibility(View.GONE);

            // Set again on each bind so the listener toggles the panel of the holder now showing
            // this position.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(holder.send_layout.getVisibility() == View.GONE) {
                        holder.send_layout.startAnimation(rightIn);
                        holder.send_layout.setVisibility(View.VISIBLE);
                    } else {
                        holder.send_layout.startAnimation(rightOut);
                        holder.send_layout.setVisibility(View.GONE);
                    }
                }
            });

            CallLog item = getItem(position);

            // The call log offers only the during action; the one_pass button stays hidden.
            holder.one_pass.setVisibility(View.GONE);
            holder.during.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same extra keys as FriendFragment's during button, so Gayo_Period
                    // gets a name and a number from either list.
                    Intent intent = new Intent(getContext(), Gayo_Period.class);
                    intent.putExtra("receiverName", item.getName());
                    intent.putExtra("receiverPhoneNumber", item.getPhoneNumber());
                    getContext().startActivity(intent);
                }
            });

            holder.name.setText(item.getName());
            holder.date.setText(item.getCallDate());

            return convertView;
        }

        class ViewHolder {
            private TextView date, name;
            private Button one_pass, during;
            private LinearLayout send_layout, layout;

            public ViewHolder(View root) {
                date = (TextView)root.findViewById(R.id.date);
                name = (TextView)root.findViewById(R.id.name);
                layout = (LinearLayout)root.findViewById(R.id.layout);
                send_layout = (LinearLayout)root.findViewById(R.id.send_layout);
                one_pass = (Button)root.findViewById(R.id.one_pass);
                during = (Button)root.findViewById(R.id.during);
                root.setTag(this);
            }
        }

    }


}
