/*
 * Connects ElevatorCallActivity's views to its fields and handler methods in ButterKnife's form.
 * The constructor looks up each required view in the source view and casts it into the target's
 * field. It then attaches a listener that calls the matching handler. unbind undoes all of this,
 * using the target and the listened-to views kept in fields. Without an explicit source, views are
 * searched under the activity's decor view.
 */
package bralenor.homein.Elevator;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ElevatorCallActivity_ViewBinding implements Unbinder
{
	/**
	 * Set to null by unbind; a null value marks the bindings as cleared.
	 */
	private ElevatorCallActivity target;

	/**
	 * Kept only so unbind can detach their listeners.
	 */
	private View        switchView;
	private View        plusView;
	private View        minusView;
	private View        callButtonView;

	public ElevatorCallActivity_ViewBinding(ElevatorCallActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ElevatorCallActivity_ViewBinding(final ElevatorCallActivity target, View source) {
		this.target = target;

		View view;
		// Fails with this description if the layout has no view with that id.
		view = Utils.findRequiredView(source, R.id.switchElevatorCallOnOff, "field 'mSwitchElevatorCallOnOff' and method 'onCheckedChangedElevatorCallOnOff'");
		target.mSwitchElevatorCallOnOff = Utils.castView(view, R.id.switchElevatorCallOnOff, "field 'mSwitchElevatorCallOnOff'", Switch.class);
		switchView = view;
		((CompoundButton) view).setOnCheckedChangeListener(
		 	new CompoundButton.OnCheckedChangeListener() {
				 // Both arguments are ignored, since the handler reads isChecked itself. The
				 // listener also fires on programmatic setChecked, which is why the activity
				 // guards with isFirst.
				 @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
					 target.onCheckedChangedElevatorCallOnOff();
				}
			}
		);

		target.mTextViewGuide = Utils.findRequiredViewAsType(source, R.id.textViewGuide, "field 'mTextViewGuide'", TextView.class);

		view = Utils.findRequiredView(source, R.id.img_elv_floor_minus, "field 'mOnClickMinus' and method 'onClickFloorMinus'");
		target.mOnClickMinus = Utils.castView(view, R.id.img_elv_floor_minus, "field 'mOnClickMinus'", ImageView.class);
		minusView = view;
		// The debouncing listener drops a repeat click arriving in the same frame, so a fast
		// double tap changes the floor once.
		view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onClickFloorMinus(); } });

		view = Utils.findRequiredView(source, R.id.img_elv_floor_plus, "field 'mOnClickPlus' and method 'onClickFloorPlus'");
		target.mOnClickPlus = Utils.castView(view, R.id.img_elv_floor_plus, "field 'mOnClickPlus'", ImageView.class);
		plusView = view;
		view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onClickFloorPlus(); } });

		target.mAddFloor = Utils.findRequiredViewAsType(source, R.id.tv_elv_add_floor, "field 'mAddFloor'", TextView.class);

		// Bound for its click handler only; the activity has no field for this view.
		view = Utils.findRequiredView(source, R.id.linearLayoutElevatorCallButton, "method 'onClickElevatorCall'");
		this.callButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onClickElevatorCall(); } });
	}

	@Override
	public void unbind() {
		ElevatorCallActivity target = this.target;
		// A second unbind call throws rather than clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears the activity's view references after unbind.
		target.mSwitchElevatorCallOnOff = null;
		target.mTextViewGuide = null;
		target.mOnClickMinus = null;
		target.mOnClickPlus = null;
		target.mAddFloor = null;

		((CompoundButton) switchView).setOnCheckedChangeListener(null);
		switchView = null;
		// Detached so the view no longer holds the activity through the listener.
		minusView.setOnClickListener(null);
		minusView = null;
		plusView.setOnClickListener(null);
		plusView = null;
		callButtonView.setOnClickListener(null);
		callButtonView = null;
	}
}
