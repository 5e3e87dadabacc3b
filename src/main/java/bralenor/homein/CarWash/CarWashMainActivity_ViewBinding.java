/*
 * Connects the five clickable areas of CarWashMainActivity's layout to its click methods. No view
 * fields are set on the activity, only listeners. Each view is kept here so unbind can remove its
 * listener, and unbind throws if called twice.
 */
package bralenor.homein.CarWash;

import android.view.View;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarWashMainActivity_ViewBinding implements Unbinder {
  private CarWashMainActivity target;

  private View backView;
  private View menuView;
  private View monthCarWashView;
  private View dayCarWashView;
  private View carWashHistoryView;

  public CarWashMainActivity_ViewBinding(CarWashMainActivity target) {
    // Searches the activity's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CarWashMainActivity_ViewBinding(final CarWashMainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here at bind time, and the error names the method from the description
    // string, rather than failing later when the area is clicked.
    view = Utils.findRequiredView(source, R.id.linearLayoutBack, "method 'onClickBack'");
    backView = view;
    // Debouncing drops a tap that arrives before the previous one is handled, so a double tap on
    // back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutMenu, "method 'onClickMenu'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayoutMonthCarWash, "method 'onClickMonthCarWash'");
    monthCarWashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMonthCarWash();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayoutDayCarWash, "method 'onClickDayCarWash'");
    dayCarWashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDayCarWash();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayoutCarWashHistory, "method 'onClickCarWashHistory'");
    carWashHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarWashHistory();
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, target is not copied to a local, because no activity field needs
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener releases the reference its anonymous class holds to the activity.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    monthCarWashView.setOnClickListener(null);
    monthCarWashView = null;
    dayCarWashView.setOnClickListener(null);
    dayCarWashView = null;
    carWashHistoryView.setOnClickListener(null);
    carWashHistoryView = null;
  }
}
