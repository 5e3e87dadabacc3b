/*
 * A generic RecyclerView adapter that owns the row list and the inflation step. onCreateViewHolder
 * inflates the row layout given to the constructor and hands the view to the subclass's
 * onCreateViewHolderBase. onBindViewHolder forwards straight to onBindViewHolderBase, and
 * getItemCount follows mData. Rows change only through addItems, clearItems and onlyClearItems,
 * and the view is refreshed as a whole with notifyDataSetChanged rather than row by row.
 */
package bralenor.homein.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

///////////////////////////////////////////////////////////////////////////////////////////////
//
//       RecyclerView.Adapter 클래스에서 공통으로 필요한 내용을 정의한 BaseRecyclerAdapter 클래스입니다.
//       하위 클래스는 아이템 레이아웃으로 만든 View 로 ViewHolder 를 생성하고 바인딩만 구현합니다.
//
///////////////////////////////////////////////////////////////////////////////////////////////

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
{
    // 어댑터를 생성한 Context
    protected Context mContext;

    /**
     * The adapter's own copy of the rows. addItems copies the given items in, so the caller's list
     * stays untouched by onlyClearItems and clearItems.
     */
    protected List<T> mData = new ArrayList<>();

    // 아이템 레이아웃 리소스 ID
    private final int mLayoutResId;

    /**
     * @param context 생성한 Activity 또는 Application 의 Context
     * @param layoutResId 한 행의 레이아웃 리소스 ID
     */
    public BaseRecyclerAdapter(Context context, int layoutResId)
    {
        mContext = context;
        mLayoutResId = layoutResId;
    }

    /**
     * 하위 클래스에서 아이템 View 로 ViewHolder 를 생성
     * @param view layoutResId 로 만든 아이템 View
     */
    protected abstract VH onCreateViewHolderBase(View view);

    /**
     * 하위 클래스에서 position 위치의 mData 항목을 holder 에 바인딩
     */
    protected abstract void onBindViewHolderBase(VH holder, int position);

    /**
     * Every row uses the same layout, so viewType is ignored. Passing parent with attachToParent
     * false gives the row the parent's layout params while leaving the attaching to RecyclerView.
     */
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // The parent's context carries the screen's theme, so rows are styled like the screen.
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        return onCreateViewHolderBase(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position)
    {
        onBindViewHolderBase(holder, position);
    }

    @Override
    public int getItemCount()
    {
        // Reads mData directly, so right after onlyClearItems the count is already 0 even though
        // the view has not been told.
        return mData.size();
    }

    // 항목 추가 후 화면 갱신
    public void addItems(List<T> items)
    {
        // New rows go after the existing ones. A null list throws a NullPointerException from
        // addAll.
        mData.addAll(items);
        notifyDataSetChanged();
    }

    // 항목 삭제 후 화면 갱신
    public void clearItems()
    {
        mData.clear();
        // notifyDataSetChanged rebinds every visible row and plays no per-item change animation.
        notifyDataSetChanged();
    }

    /**
     * Empties the rows without telling the RecyclerView. Callers follow it with addItems, which
     * refreshes the view once.
     */
    public void onlyClearItems()
    {
        mData.clear();
    }
}
