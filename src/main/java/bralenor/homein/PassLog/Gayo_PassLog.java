/*
 * Lists the signed-in user's passes from a Retrofit GET sent with the stored authorization value,
 * and lets the user delete one by tapping its row. The field getPassArrayList is the state the
 * parts share: the load replaces it, MyAdapter reads it on every call, and Confirm removes from
 * it. A row tap stores its index in curPosition and opens a two-button dialog. Confirm then reads
 * curPosition, posts a delete with that pass's ticket id, and drops the row once the server
 * accepts. The adapter is attached to the ListView only after a successful load, and the dialog is
 * created lazily on the first row tap.
 */
package bralenor.homein.PassLog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Activity.pass.PassLog.Gayo_PassLogList;
import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Gayo_PassLog extends Gayo_Activity {
    /**
     * The tag is prefixed with the full class name, so log lines from this screen can be filtered
     * by it.
     */
    private final String TAG = "[NEAR]" + this.getClass().getName();

    // 레이아웃
    private ListView list = null;
    private TextView empty = null;
    /**
     * Index of the row whose delete dialog was opened last. Confirm reads it when it builds the
     * request.
     */
    private int curPosition;
    private ProgressBar loading = null;

    private Gayo_Dialog gayo_Dialog = null;

    // 리스트
    private Gayo_PassLogList gayo_PassLogList = null;
    private List<RetrofitInterface.GetPass> getPassArrayList = new ArrayList<>();
    private MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* XML 레이아웃 설정 */
        setContentView(R.layout.passlog);

        /* SharedPreferences 생성 */
        mPrefsUser = new Gayo_SharedPreferences(this, "user_info");

        /* Toolbar 생성 */
        Toolbar toolbar = findViewById(R.id.toolbar_my_apps);
        // Home-as-up shows the back arrow in the toolbar, and the title is hidden; the navigation
        // listener below makes that arrow finish the activity.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /* 출입증로그 리스트 생성 */
        list = findViewById(R.id.list);
        empty = findViewById(R.id.empty);
        loading = findViewById(R.id.loading);

        // The adapter is built before initList so the notify call at the end of initList has an
        // object to act on.
        myAdapter = new MyAdapter();
        initList();
    }

    private void initList() {
        // Starts from an empty list so the adapter counts zero rows until the server answers.
        getPassArrayList = new ArrayList<>();

        RetrofitInterface.GetPassInterface.retrofit.create(RetrofitInterface.GetPassInterface.class).sendGet(
                Gayo_Pref.gayo_new_user.getAuthorization()
        ).enqueue(new Callback<List<RetrofitInterface.GetPass>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.GetPass>> call, Response<List<RetrofitInterface.GetPass>> response) {
                if (response.isSuccessful()) {
                    // Swaps in the list from the response body; MyAdapter reads the field on every
                    // call, so it sees the new list without being rebuilt.
                    getPassArrayList = response.body();    // 데이터 할당

                    Log.e(TAG, "onResponse: [Success]" + getPassArrayList.toString());
                    list.setAdapter(myAdapter);

                    /* 데이터 없을 때 */
                    list.setEmptyView(findViewById(R.id.emptyElement));
                    // The spinner is hidden only on success; after an error response or a network
                    // failure it stays visible.
                    loading.setVisibility(View.GONE);
                } else {
                    /* 서버 오류 메시지 표시 */
                    try {
                        // The error body is expected to be JSON with a "message" key; if there is
                        // no body, it is not JSON or the key is missing, the exception is only
                        // printed and no toast is shown.
                        String stringJson = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(stringJson);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.GetPass>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Runs as soon as the request is queued, before any response, so it still sees the empty
        // list; rows appear when onResponse attaches the adapter.
        myAdapter.notifyDataSetChanged();
    }

    private View.OnClickListener Cancel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogTwo();
        }
    };
    private View.OnClickListener Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Takes the row chosen by the last tap, and keeps the object itself so the success
            // callback can remove that element rather than an index.
            final RetrofitInterface.GetPass deletedPass = getPassArrayList.get(curPosition);
            RetrofitInterface.DeletePass deletePass = new RetrofitInterface.DeletePass(
                    deletedPass.getTicketId()
            );
            // The POST carries the authorization value and a body holding only the pass's ticket
            // id.
            RetrofitInterface.DeletePassInterface.retrofit.create(RetrofitInterface.DeletePassInterface.class).sendPOST(
                    Gayo_Pref.gayo_new_user.getAuthorization(),
                    deletePass
            ).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        // Removes the deleted entry once the server accepts the delete, then
                        // redraws the list.
                        getPassArrayList.remove(deletedPass);
                        myAdapter.notifyDataSetChanged();

                        Toast.makeText(getApplicationContext(), "출입 로그 삭제가 완료되었습니다.", Toast.LENGTH_LONG).show();
                    } else {
                        /* 서버 오류 메시지 표시 */
                        try {
                            String stringJson = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(stringJson);
                            Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // A finally block runs whether or not the server message was read, so
                            // every rejected delete ends with the "DB 오류" toast, after the
                            // server's own message when there is one.
                            Toast.makeText(getApplicationContext(), "DB 오류", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                    Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            // Closes the dialog right after queuing the request, without waiting for the server's
            // answer.
            gayo_Dialog.DismissDialogTwo();
        }
    };

    /**
     * Works straight on the outer getPassArrayList, so replacing or changing that list and then
     * calling notifyDataSetChanged is enough to redraw.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return getPassArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return getPassArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids shift down by one for rows after a deleted one.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on each call and convertView is not reused.
            View v = inflater.inflate(R.layout.passlog_row, parent, false);

            LinearLayout layout = v.findViewById(R.id.layout);
            TextView name = v.findViewById(R.id.name);
            TextView address = v.findViewById(R.id.address);
            TextView date = v.findViewById(R.id.date);

            name.setText(getPassArrayList.get(position).getReceiverName());
            address.setText(getPassArrayList.get(position).getBuildingCode());
            // Shows the pass period as the two values joined by a tilde: from "A" and to "B"
            // become "A~B".
            date.setText(getPassArrayList.get(position).getFrom() + "~" + getPassArrayList.get(position).getTo());

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v2) {
                    // One dialog object is kept and reused for every later row tap.
                    if (gayo_Dialog == null) {
                        gayo_Dialog = new Gayo_Dialog();
                    }
                    gayo_Dialog.CreateDialogTwo(
                            Gayo_PassLog.this,
                            getPassArrayList.get(position).getReceiverName() + "님의 출입증을 삭제하시겠습니까?",
                            "확인",
                            "취소",
                            Confirm,
                            Cancel
                    );
                    // Set after the dialog is shown; this is still in place before Confirm can
                    // run, because the button click arrives later on the same UI thread.
                    curPosition = position;
                }
            });
            return v;
        }

    }
}
