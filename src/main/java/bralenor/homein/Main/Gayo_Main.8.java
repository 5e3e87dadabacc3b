package bralenor.homein.Main;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import bralenor.homein.CarWash.CarRegistrationActivity;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.R;
import java.util.List;

public class Gayo_Main extends Gayo_Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    Intent intent = null;





















    /**
     * Adapter for a single row holding four service buttons; only the first and third buttons open
     * anything.
     */
    private class MainO2OServiceAdapter extends RecyclerView.Adapter<MainO2OServiceAdapter.MainO2OServiceHolder> {

        public MainO2OServiceAdapter() {
        }

        @NonNull
        @Override
        public MainO2OServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.main_o2o_service_item, parent, false);
            MainO2OServiceHolder viewHolder = new MainO2OServiceHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MainO2OServiceHolder holder, int position) {
            // Listeners are set on every bind, but with one row they are attached once per bound
            // holder.
            holder.linearLayoutItem1.setOnClickListener(v -> {
                // 차량 세차 신청 페이지로 이동
                Intent intent = new Intent(Gayo_Main.this, CarRegistrationActivity.class);
                startActivity(intent);
            });

            holder.linearLayoutItem2.setOnClickListener(v -> {
            });

            holder.linearLayoutItem3.setOnClickListener(v -> {
                // 위톡 앱 실행
                try {
                    // Returns null when the package is not installed, so addFlags throws and the
                    // catch opens the store page instead.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("net.gntalk.oitalk");
                    // Starts the other app in its own task rather than stacking it on this one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    // 위톡 플레이스토어로 연결
                    String downstring = "net.gntalk.oitalk";
                    // Same package name as the launch attempt, so the store page matches the app
                    // that failed to open.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+downstring));
                    startActivity(intent);

                }
            });

            holder.linearLayoutItem4.setOnClickListener(v -> {
            });

        }

        // 네 개의 서비스 버튼을 담은 한 줄만 표시
        @Override
        public int getItemCount() {
            return 1;
        }

        public class MainO2OServiceHolder extends RecyclerView.ViewHolder {

            LinearLayout linearLayoutItem1 = null, linearLayoutItem2 = null, linearLayoutItem3 = null, linearLayoutItem4 = null;

            public MainO2OServiceHolder(@NonNull View itemView) {
                super(itemView);

                // These IDs must exist in main_o2o_service_item, or onBindViewHolder fails when it
                // sets the listeners.
                linearLayoutItem1 = itemView.findViewById(R.id.linearLayoutItem1);
                linearLayoutItem2 = itemView.findViewById(R.id.linearLayoutItem2);
                linearLayoutItem3 = itemView.findViewById(R.id.linearLayoutItem3);
                linearLayoutItem4 = itemView.findViewById(R.id.linearLayoutItem4);
            }
        }
    }

    class MainCardAdapter extends RecyclerView.Adapter<MainCardAdapter.MainCardHolder> {

        private Context mContext;
        private List<RetrofitInterface.Resident> mList;
        private boolean isFirst = true;

        /**
         * The list is kept by reference, so later changes to it are what the adapter shows.
         */
        public MainCardAdapter(Context mContext, List<RetrofitInterface.Resident> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @NonNull
        @Override
        public MainCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.main_card, parent, false);
            MainCardHolder viewHolder = new MainCardHolder(itemView);
            return viewHolder;
        }

    }
}
