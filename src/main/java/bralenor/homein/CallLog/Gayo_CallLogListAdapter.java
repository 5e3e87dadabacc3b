/*
 * Binds call-log entries to list rows and lets the user pick a row to reveal its button area.
 * getView runs in one of two modes set by select_flag. When it is false, it fills the row's icon,
 * name, number and date and attaches click handlers. When it is true, it only animates the chosen
 * row's button area in or out. Row clicks and the two buttons change each item's string select
 * flag, set select_flag to true and send package-scoped broadcasts. The list is expected to be
 * redrawn after that, so the next getView pass plays the animations.
 */
package bralenor.homein.CallLog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bralenor.homein.R;

import java.util.ArrayList;

public class Gayo_CallLogListAdapter extends ArrayAdapter<Gayo_CallLogItem>
{
    // 부모 액티비티
    private Context context = null;

    /**
     * select_position is the row last acted on by a click handler; pre_select_position is the row
     * that held the selection before, starting at row 0.
     */
    private int select_position = 0, pre_select_position = 0, resourceId = 0;

    // 선택값
    private boolean select_flag = false;

    /**
     * The same list handed to the ArrayAdapter superclass, so flag changes made here are seen by
     * the adapter's own item lookups.
     */
    private ArrayList<Gayo_CallLogItem> items = null;

    // Layout Inflate
    private LayoutInflater mLiInflater = null;

    // 애니메이션
    public Animation rightIn = null, rightOut = null;

    /**
     * Caches the row's child views in the row's tag, so a recycled row skips the findViewById
     * calls.
     */
    class Holder
    {
        // 레이아웃
        LinearLayout layout = null, non_save = null, save = null;

        // 이미지
        ImageView type = null;

        // 텍스트
        TextView name = null, non_save_name = null, phone = null, date = null;

        // 버튼
        Button one_pass = null, during = null;

        // 버튼 영역
        LinearLayout send_layout = null;
    }

    // 생성자
    public Gayo_CallLogListAdapter (Context context, int resourceId, ArrayList<Gayo_CallLogItem> items)
    {
        super(context, resourceId, items);
        this.context = context;
        this.resourceId = resourceId;
        this.items = items;
        // The inflater is fetched once here and reused for every new row in getView.
        mLiInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both animations are loaded once and shared by all rows, because getView starts the same
        // Animation instances on whichever send_layout is changing.
        rightIn = AnimationUtils.loadAnimation(context, R.anim.right_in);
        rightOut = AnimationUtils.loadAnimation(context, R.anim.right_out);
    }

    @Override
    public View getView (final int position, View convertView, ViewGroup parent)
    {
        View v = convertView;

        if (v == null)
        {
            // A new row is inflated only when the list has no recycled view; either way the Holder
            // is then read back from the tag.
            v = mLiInflater.inflate(resourceId, parent, false);
            Holder holder = new Holder();
            holder.layout = (LinearLayout) v.findViewById(R.id.lay_main);
            holder.non_save = (LinearLayout) v.findViewById(R.id.non_save);
            holder.save = (LinearLayout) v.findViewById(R.id.save);
            holder.type = (ImageView) v.findViewById(R.id.type);
            holder.name = (TextView) v.findViewById(R.id.name);
            holder.non_save_name = (TextView) v.findViewById(R.id.non_save_name);
            holder.phone = (TextView) v.findViewById(R.id.tv_phone);
            holder.date = (TextView) v.findViewById(R.id.date);
            holder.one_pass = (Button) v.findViewById(R.id.one_pass);
            holder.during = (Button) v.findViewById(R.id.during);
            holder.send_layout = (LinearLayout) v.findViewById(R.id.send_layout);
            v.setTag(holder);
        }

        // 심는다
        final Holder temp_holder = (Holder) v.getTag();

        // With a null list, the row is returned as inflated or recycled and nothing is bound.
        if (items != null)
        {
            // 선택 아닐시
            if (!select_flag)
            {
                // 배경색
                if (position % 2 == 0)
                {
                    temp_holder.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                else
                {
                    temp_holder.layout.setBackgroundColor(Color.parseColor("#F2F2F2"));
                }

                // 1. 타입 지정
                if (items.get(position).getType() != null && !items.get(position).getType().equals(""))
                {
                    // 발신
                    if (items.get(position).getType().equals("발신"))
                    {
                        temp_holder.type.setBackgroundResource(android.R.drawable.sym_call_outgoing);
                    }

                    // 수신
                    else if (items.get(position).getType().equals("수신"))
                    {
                        temp_holder.type.setBackgroundResource(android.R.drawable.sym_call_incoming);
                    }

                    // 부재중
                    else if (items.get(position).getType().equals("부재중"))
                    {
                        temp_holder.type.setBackgroundResource(android.R.drawable.sym_call_missed);
                    }
                }

                // 2. 이름 지정
                if (items.get(position).getName() != null && !items.get(position).getName().equals(""))
                {
                    // 저장 안됬을때
                    if (items.get(position).getName().equals(items.get(position).getNumber()))
                    {
                        temp_holder.non_save.setVisibility(View.VISIBLE);
                        temp_holder.save.setVisibility(View.GONE);

                        temp_holder.non_save_name.setText(items.get(position).getName());

                        // GetPass picks the text color: black when the number passes its length
                        // and prefix check, gray otherwise. The same test decides below whether a
                        // row click does anything.
                        if (GetPass(position))
                        {
                            temp_holder.non_save_name.setTextColor(ContextCompat.getColor(context, R.color.black));
                        }

                        else
                        {
                            temp_holder.non_save_name.setTextColor(ContextCompat.getColor(context, R.color.gray));
                        }
                    }

                    else
                    {
                        temp_holder.non_save.setVisibility(View.GONE);
                        temp_holder.save.setVisibility(View.VISIBLE);

                        temp_holder.name.setText(items.get(position).getName());
                        temp_holder.phone.setText(items.get(position).getNumber());

                        if (GetPass(position))
                        {
                            temp_holder.name.setTextColor(ContextCompat.getColor(context, R.color.black));
                            temp_holder.phone.setTextColor(ContextCompat.getColor(context, R.color.black));
                        }

                        else
                        {
                            temp_holder.name.setTextColor(ContextCompat.getColor(context, R.color.gray));
                            temp_holder.phone.setTextColor(ContextCompat.getColor(context, R.color.gray));
                        }
                    }
                }

                // 3. 이름이 없다면 이름에 번호를 넣는다
                else if (items.get(position).getNumber() != null && !items.get(position).getNumber().equals(""))
                {
                    // 스팸처리
                    if (items.get(position).getNumber().equals("-4"))
                    {
                        temp_holder.name.setText(context.getResources().getString(R.string.calllog_spam));
                    }

                    else
                    {
                        temp_holder.name.setText(items.get(position).getNumber());
                    }
                }

                // 4. 아예 빈 값이면 빈 값을 입력한다
                else
                {
                    temp_holder.name.setText("");
                }

                // 5. 시간 지정
                if (items.get(position).getDate() != null && !items.get(position).getDate().equals(""))
                {
                    temp_holder.date.setText(items.get(position).getDate());
                }

                else
                {
                    temp_holder.date.setText("");
                }

                // 선택 된 것만 레이아웃을 보여준다
                if (items.get(position).getSelect_flag().equals("true"))
                {
                    temp_holder.send_layout.setVisibility(View.VISIBLE);
                    temp_holder.layout.setBackgroundColor(Color.parseColor("#F2F2F2"));
                } else
                {
                    temp_holder.send_layout.setVisibility(View.GONE);
                    temp_holder.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }

                // 이슈등록
                temp_holder.one_pass.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        select_position = position;

                        // Clearing the item's flag and then switching to selection mode makes the
                        // next redraw take the position == select_position branch with a "false"
                        // flag, which slides this row's send_layout out with rightOut.
                        items.get(select_position).setSelect_flag("false");
                        SetSelectFlag(true);

                        Intent intent = new Intent("take_calllog_issue");
                        // Setting the package limits delivery of the broadcast to receivers inside
                        // this app's own package.
                        intent.setPackage(context.getPackageName());
                        intent.putExtra("issue_name", items.get(select_position).getName());
                        intent.putExtra("issue_number", items.get(select_position).getNumber());
                        intent.putExtra("issue_kakao", items.get(select_position).getUseflag());
                        context.sendBroadcast(intent);
                    }
                });

                // 연장이슈
                temp_holder.during.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        select_position = position;

                        items.get(select_position).setSelect_flag("false");
                        SetSelectFlag(true);

                        Intent intent = new Intent("take_calllog_during_issue");
                        intent.setPackage(context.getPackageName());
                        intent.putExtra("during_issue_name", items.get(select_position).getName());
                        intent.putExtra("during_issue_number", items.get(select_position).getNumber());
                        intent.putExtra("during_issue_kakao", items.get(select_position).getUseflag());

                        // The extra during_issue_sms_name is added only when getUseflag() is
                        // exactly "X"; the three other extras are always sent.
                        if (items.get(select_position).getUseflag().equals("X"))
                        {
                            intent.putExtra("during_issue_sms_name", items.get(select_position).getName());
                        }

                        context.sendBroadcast(intent);
                    }
                });

                v.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Rows whose number fails GetPass ignore clicks, so their button area can
                        // never be opened.
                        if (GetPass(position))
                        {
                            select_position = position;

                            // 이전에 선택한 항목과 같다면 토글 형식으로 선택을 해제한다
                            if (pre_select_position == select_position)
                            {
                                // 선택 안 된건 선택 되게
                                if (items.get(select_position).getSelect_flag().equals("false"))
                                {
                                    items.get(select_position).setSelect_flag("true");
                                }

                                // 선택 된건 선택 되지 않게
                                else
                                {
                                    items.get(select_position).setSelect_flag("false");
                                }
                            }

                            // 아니라면 선택된걸 선택해지하고 새로 선택을 최신화한다
                            else
                            {
                                // 이전꺼 해지
                                items.get(pre_select_position).setSelect_flag("false");

                                // 새로 선택한 항목 해제 or 설정
                                // 선택 안 된건 선택 되게
                                if (items.get(select_position).getSelect_flag().equals("false"))
                                {
                                    items.get(select_position).setSelect_flag("true");
                                }

                                // 선택 된건 선택 되지 않게
                                else
                                {
                                    items.get(select_position).setSelect_flag("false");
                                }

                                // 최신화
                                pre_select_position = select_position;
                            }

                            // After the flags change, switching to selection mode and broadcasting
                            // call_log_select lets the next redraw animate the affected rows
                            // instead of rebinding them.
                            SetSelectFlag(true);

                            Intent intent = new Intent("call_log_select");
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                        }
                    }
                });
            }

            // 선택 되었을 때
            else
            {
                // 선택된 항목이 이 항목이라면 레이아웃을 표시하고 아니면 끈다
                if (position == select_position)
                {
                    // true면 레이아웃을 보여준다
                    if (items.get(select_position).getSelect_flag().equals("true"))
                    {
                        // rightIn is started before the view is made visible, so the slide-in
                        // plays as the area appears.
                        temp_holder.send_layout.startAnimation(rightIn);
                        temp_holder.send_layout.setVisibility(View.VISIBLE);
                        temp_holder.layout.setBackgroundColor(Color.parseColor("#F2F2F2"));
                    }

                    // false면 레이아웃을 없앤다
                    else
                    {
                        temp_holder.send_layout.startAnimation(rightOut);
                        temp_holder.send_layout.setVisibility(View.GONE);
                        temp_holder.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                }

                // 다른 항목이 선택 되었다면
                else
                {
                    // 기존에 가시화 된 항목만 레이아웃을 없앤다
                    if (temp_holder.send_layout.getVisibility() == View.VISIBLE)
                    {
                        temp_holder.send_layout.startAnimation(rightOut);
                        temp_holder.send_layout.setVisibility(View.GONE);
                        temp_holder.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                }
            }
        }

        return v;
    }

    // 선택값
    public boolean GetSelectFlag ()
    {
        return select_flag;
    }

    /**
     * This is the only setter for the mode flag. The click handlers here only set it to true, so a
     * return to full binding depends on callers passing false.
     */
    public void SetSelectFlag (boolean flag)
    {
        select_flag = flag;
    }

    // 선택값 초기화
    public void CallLogSelectClear ()
    {
        // Sets every item's flag to "false" and does nothing on an empty list. It leaves
        // select_flag, select_position and pre_select_position unchanged and does not redraw the
        // list.
        for (int i = 0; i < items.size(); i++)
        {
            items.get(i).setSelect_flag("false");
        }
    }

    // 휴대폰인지 아닌지를 리턴한다
    private boolean GetPass (int position)
    {
        // Passes only when the number has more than 9 characters and begins with 010, 011, 016,
        // 017, 018 or 019. For example, "01012345678" (11 characters, prefix 010) passes, while
        // "0212345678" (10 characters, prefix 02) fails.
        if (items.get(position).getNumber().length() > 9 && (items.get(position).getNumber().startsWith("010") || items.get(position).getNumber().startsWith("011") || items.get(position).getNumber().startsWith("016") || items.get(position).getNumber().startsWith("017") || items.get(position).getNumber().startsWith("018") || items.get(position).getNumber().startsWith("019")))
        {
            return true;
        }

        else
        {
            return false;
        }
    }
}
