/*
 * Shows one row per contact with a name and a select box, and toggles the item's string flag
 * between "false" and "true" when either the box or the name area is tapped. Selecting a row opens
 * a name-input dialog that cannot be dismissed except by its buttons. Confirm saves the old name
 * under the row's position in nameList and writes the new one; deselecting restores the saved
 * name. Every toggle broadcasts "take_tenant_contact_select". The row listeners and the dialog
 * listeners share select_position and the dialog field, so they assume one dialog at a time. The
 * GetSelect methods scan items in order to build comma-joined strings or a count.
 */
package bralenor.homein.Tenant;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.Dialog.Gayo_DialogTenantContactInput;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Gayo_TenantContactListAdapter extends ArrayAdapter<Gayo_TenantContactItem> {
	
	/**
	 * Caches a row's child views in the row's tag so recycled rows skip the findViewById lookups.
	 */
	class Holder {
		LinearLayout name_layout = null;
		TextView name = null;
		Button select = null;
	}
	
	private Context context = null;
	private int resourceId = 0;
	/**
	 * Index of the last tapped row; Confirm uses it to know which item the open dialog is editing.
	 */
	private int select_position = 0;
	private ArrayList<Gayo_TenantContactItem> items = null;
	/**
	 * Maps a position in items to the name it had before its last confirmed edit; keys are
	 * positions, not item identities.
	 */
	private HashMap<Integer, String> nameList = null;
	
	private LayoutInflater mLiInflater = null;
	private Intent intent = null;
	private Handler mHandler = null;
	
	private Gayo_DialogTenantContactInput gayo_DialogTenantContactInput = null;
	
	/**
	 * Closes the dialog without renaming, but the item stays selected because its flag was set to
	 * "true" before the dialog opened.
	 */
	private View.OnClickListener Cancel = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gayo_DialogTenantContactInput.dismiss();
			gayo_DialogTenantContactInput = null;
		}
	};
	
	private View.OnClickListener Confirm = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Keep the original name so it can be restored when the entry is deselected
			nameList.put(select_position, items.get(select_position).getName());
			// The new name is written into the shared item object, so GetSelectName afterwards
			// returns the edited name.
			items.get(select_position).setName(gayo_DialogTenantContactInput.GetName());
			intent = new Intent("take_tenant_address_edit_name");
			context.sendBroadcast(intent);
			
			
			KeyboardHelper.hiddenKeyboard(context, gayo_DialogTenantContactInput.HiddenKeyboard());
			gayo_DialogTenantContactInput.dismiss();
			gayo_DialogTenantContactInput = null;
		}
	};
	
	public Gayo_TenantContactListAdapter(Context context, int textViewResourceId, ArrayList<Gayo_TenantContactItem> objects){
		super(context, textViewResourceId, objects);
		this.context = context;
		this.resourceId = textViewResourceId;
		items = objects;
		mLiInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The Handler is bound to the thread that builds the adapter, and the dialog below is
		// created on that thread through mHandler.post.
		mHandler = new Handler();
		nameList = new HashMap<Integer, String>();
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if(v == null) {
			v = mLiInflater.inflate(resourceId, parent, false);
			Holder holder = new Holder();
			holder.name_layout = (LinearLayout)v.findViewById(R.id.name_layout);
			holder.name = (TextView)v.findViewById(R.id.name);
			holder.select = (Button)v.findViewById(R.id.select);
			v.setTag(holder);
		}
		Holder holder = (Holder)v.getTag();
		// With a null list the row is returned as inflated or recycled, with no name or listeners
		// set.
		if(items != null) {
			// The flag is a string; any value other than "true" shows the empty box.
			if(items.get(position).getSelect_flag().equals("true")) {
				holder.select.setBackgroundResource(R.drawable.select_box_on);
			}else{
				holder.select.setBackgroundResource(R.drawable.select_box);
			}
			
			holder.name.setText(items.get(position).getName());
			// Listeners are set again on every call because a recycled row would otherwise keep
			// the position of the row it last showed.
			holder.select.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Set before the check so Confirm and Cancel act on this row.
					select_position = position;
					if(items.get(select_position).getSelect_flag().equals("false")) {
						items.get(select_position).setSelect_flag("true");
						
						// The new thread only posts back to mHandler, so the dialog itself is
						// built and shown on the Handler's thread.
						new Thread(new Runnable() {
							@Override
							public void run() {
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										gayo_DialogTenantContactInput = new Gayo_DialogTenantContactInput(context, items.get(position).getName(), context.getString(R.string.confirm), context.getString(R.string.cancel), Confirm, Cancel);
										// With outside touches and back disabled, only Confirm or
										// Cancel can close the dialog, and both clear the field.
										gayo_DialogTenantContactInput.setCanceledOnTouchOutside(false);
										gayo_DialogTenantContactInput.setCancelable(false);
										gayo_DialogTenantContactInput.show();
									}
								});
							}
						}).start();
					}else{
						items.get(select_position).setSelect_flag("false");
						// The nameList entry is kept after restoring, so the next deselect of this
						// position restores the same saved name.
						if(nameList.containsKey(select_position)) {
							items.get(select_position).setName(nameList.get(select_position));
						}
					}
					Intent intent = new Intent("take_tenant_contact_select");
					context.sendBroadcast(intent);
				}
			});
			
			// Same toggle as the select box, so tapping the name area behaves identically.
			holder.name_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					select_position = position;
					if(items.get(select_position).getSelect_flag().equals("false")) {
						items.get(select_position).setSelect_flag("true");
						
						new Thread(new Runnable() {
							@Override
							public void run() {
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										gayo_DialogTenantContactInput = new Gayo_DialogTenantContactInput(context, items.get(position).getName(), context.getString(R.string.confirm), context.getString(R.string.cancel), Confirm, Cancel);
										gayo_DialogTenantContactInput.setCanceledOnTouchOutside(false);
										gayo_DialogTenantContactInput.setCancelable(false);
										gayo_DialogTenantContactInput.show();
									}
								});
							}
						}).start();
					}else{
						items.get(select_position).setSelect_flag("false");
						if(nameList.containsKey(select_position)) {
							items.get(select_position).setName(nameList.get(select_position));
						}
					}
					Intent intent = new Intent("take_tenant_contact_select");
					context.sendBroadcast(intent);
				}
			});
		}
		return v;
	}
	
	/**
	 * Only the flags are reset; names changed through the dialog stay as edited.
	 */
	public void SetSelectClear() {
		for(int i=0; i<items.size(); i++) {
			items.get(i).setSelect_flag("false");
		}
	}
	
	/**
	 * Example: items 0 and 2 are selected with numbers "111" and "333", giving "111,333"; with
	 * nothing selected the result is "".
	 */
	public String GetSelectNumber() {
		String result = "";
		for(int i=0; i<items.size(); i++) {
			if(items.get(i).getSelect_flag().equals("true")) {
				if(result.equals("")) {
					result = items.get(i).getNumber();
				}else{
					result = result + "," + items.get(i).getNumber();
				}	
			}		
		}
		return result;
	}
	
	/**
	 * Names are joined in the same item order as GetSelectNumber, so the two strings pair up by
	 * index, as the split in Gayo_TenantContactRegister expects.
	 */
	public String GetSelectName() {
		String result = "";
		for(int i=0; i<items.size(); i++) {
			if(items.get(i).getSelect_flag().equals("true")) {
				if(result.equals("")) {
					result = items.get(i).getName();
				}else{
					result = result + "," + items.get(i).getName();
				}	
			}		
		}
		return result;
	}
	
	public int GetSelectCount() {
		int result = 0;
		for(int i=0; i<items.size(); i++) {
			if(items.get(i).getSelect_flag().equals("true")) {
				result++;
			}
		}
		return result;
	}
}
