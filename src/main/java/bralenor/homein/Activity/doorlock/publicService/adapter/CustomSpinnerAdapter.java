/*
 * Spinner adapter over a list of strings that inflates its own view-binding layouts for the closed
 * view and the drop-down rows. Each inflated view keeps its binding in its tag, so a recycled
 * convertView is only rebound, never inflated again. selectedPosition decides which drop-down row
 * is highlighted.
 */
package bralenor.homein.Activity.doorlock.publicService.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import bralenor.homein.databinding.CustomSpinnerArrowBinding;
import bralenor.homein.databinding.ItemSpinnerDropdownBinding;

import java.util.ArrayList;

/**
 * 카테고리 선택 Spinner 어댑터. The closed spinner shows the item with an arrow, and the drop-down
 * list marks the row at selectedPosition.
 */
public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Row marked in the drop-down list. The caller sets it on selection and then notifies the
     * adapter.
     */
    public int selectedPosition = 0;

    public CustomSpinnerAdapter(Context context, ArrayList<String> items) {
        // Resource id 0 is passed because both view methods below inflate their own layouts, so
        // the base adapter's layout-based view creation is never used.
        super(context, 0, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        CustomSpinnerArrowBinding binding;
        if (convertView == null) {
            binding = CustomSpinnerArrowBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            // The binding is stored as the tag. The cast in the else branch relies on every
            // convertView the spinner hands back having been made by this method.
            binding.getRoot().setTag(binding);
        } else {
            binding = (CustomSpinnerArrowBinding) convertView.getTag();
        }
        binding.textView.setText(getItem(position));
        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        ItemSpinnerDropdownBinding binding;
        if (convertView == null) {
            binding = ItemSpinnerDropdownBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            // Drop-down rows have their own binding type and tag, kept apart from the closed-view
            // binding above.
            binding = (ItemSpinnerDropdownBinding) convertView.getTag();
        }
        binding.text1.setText(getItem(position));
        // 선택된 항목 표시
        if (position == selectedPosition) {
            binding.text1.setTextColor(Color.parseColor("#00ace6"));
            binding.text1.setTypeface(null, Typeface.BOLD);
        } else {
            binding.text1.setTextColor(Color.BLACK);
            binding.text1.setTypeface(null, Typeface.NORMAL);
        }
        return binding.getRoot();
    }
}
