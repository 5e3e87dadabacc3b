/*
 * Connects DayCarWashActivity's three option checkboxes, three option rows and back area to its
 * handlers, and undoes this in unbind. The checkboxes get both a field on the activity and a
 * check-change listener; the other views get only debounced click listeners. Every view is kept
 * here so unbind can detach its listener after clearing the activity's fields, and unbind works
 * only once.
 */
package bralenor.homein.CarWash;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DayCarWashActivity_ViewBinding implements Unbinder {
  private DayCarWashActivity target;

  private View checkBoxOption1View;
  private View checkBoxOption2View;
  private View checkBoxOption3View;
  private View backView;
  private View optionLayout1View;
  private View optionLayout2View;
  private View optionLayout3View;

  public DayCarWashActivity_ViewBinding(DayCarWashActivity target) {
    // With the decor view as the lookup root, the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DayCarWashActivity_ViewBinding(final DayCarWashActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no such id; castView then fails if the view is
    // not a CheckBox.
    view = Utils.findRequiredView(source, R.id.checkBoxOption1, "field 'mCheckBoxOption1' and method 'onCheckedChangedOption1'");
    target.mCheckBoxOption1 = Utils.castView(view, R.id.checkBoxOption1, "field 'mCheckBoxOption1'", CheckBox.class);
    checkBoxOption1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Check-change events are not debounced and also fire on programmatic setChecked calls,
      // which is how the activity's handlers uncheck the other boxes. The new state p1 is ignored
      // because the handler reads isChecked itself.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedOption1();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxOption2, "field 'mCheckBoxOption2' and method 'onCheckedChangedOption2'");
    target.mCheckBoxOption2 = Utils.castView(view, R.id.checkBoxOption2, "field 'mCheckBoxOption2'", CheckBox.class);
    checkBoxOption2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedOption2();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxOption3, "field 'mCheckBoxOption3' and method 'onCheckedChangedOption3'");
    target.mCheckBoxOption3 = Utils.castView(view, R.id.checkBoxOption3, "field 'mCheckBoxOption3'", CheckBox.class);
    checkBoxOption3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedOption3();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutBack, "method 'onClickBack'");
    backView = view;
    // Click listeners are debounced, so a second tap that arrives before the first is handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The row click only calls into the activity. The activity then checks the matching box, which
    // fires the check-change listener set above.
    view = Utils.findRequiredView(source, R.id.linearLayoutOption1, "method 'onClickOption1'");
    optionLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption1();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutOption2, "method 'onClickOption2'");
    optionLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption2();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutOption3, "method 'onClickOption3'");
    optionLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption3();
      }
    });
  }

  @Override
  public void unbind() {
    DayCarWashActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared through the local copy, because this.target is already
    // null.
    target.mCheckBoxOption1 = null;
    target.mCheckBoxOption2 = null;
    target.mCheckBoxOption3 = null;

    ((CompoundButton) checkBoxOption1View).setOnCheckedChangeListener(null);
    checkBoxOption1View = null;
    ((CompoundButton) checkBoxOption2View).setOnCheckedChangeListener(null);
    checkBoxOption2View = null;
    ((CompoundButton) checkBoxOption3View).setOnCheckedChangeListener(null);
    checkBoxOption3View = null;
    // Removing each listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    optionLayout1View.setOnClickListener(null);
    optionLayout1View = null;
    optionLayout2View.setOnClickListener(null);
    optionLayout2View = null;
    optionLayout3View.setOnClickListener(null);
    optionLayout3View = null;
  }
}
