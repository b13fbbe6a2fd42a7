/*
 * Backs a ranking list from a shared Vector of RankingAllDown entries, showing rank with a "Top"
 * prefix, name, wins and fails on each row. Entries whose name matches SeldaFen.login_name are
 * colored orange and all others white.
 */
package com.SeldaFen;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Vector;

public class RankAllListAdapterDown extends BaseAdapter {

    private int count;
    private int selectedPos = -1;
    
	private LayoutInflater _inflater = null;
	private Vector<RankingAllDown> _roomlist = null;
	private int _layout;
	
	private Context _context;
	
	public RankAllListAdapterDown(Context context, int layout, Vector<RankingAllDown> roomlist) {

		_inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_roomlist = roomlist;
		_layout = layout;
		_context = context;
	}
	
	/**
	 * Saves the position and triggers a redraw of the attached list.
	 */
	public void setSelectedPosition(int pos){
	    selectedPos = pos;
	    
	    // inform the view of this change
	    notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return _roomlist.size();
	}

	@Override
	public Object getItem(int pos) {
		return _roomlist.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	TextView rank_all;

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		
		// New rows are inflated only when no recycled view is passed in; reused rows are fully
		// refilled, so each field is set on every call.
		if (convertView == null) {
			convertView = _inflater.inflate(_layout, parent, false);
		}

		RankingAllDown roomlist = _roomlist.get(pos); 

		//rank_all element ranking go in
		rank_all = (TextView) convertView.findViewById(R.id.rank_all);
		rank_all.setText("Top"+roomlist.ranking);
		
		//name element name go in
		TextView name = (TextView) convertView.findViewById(R.id.rank_all_name);
		name.setText(roomlist.name);
		
		//win element win count go in
		TextView win = (TextView) convertView.findViewById(R.id.rank_all_win);
		// Appending "" turns the count into its decimal text, e.g. 12 becomes "12".
		win.setText(roomlist.win +"");
		
		//fail element fail count go in
		TextView fail = (TextView) convertView.findViewById(R.id.rank_all_fail);
		fail.setText(roomlist.fail +"");
		
		// highlight the logged-in player's row
		rank_all.setTextColor(roomlist.name.equals(SeldaFen.login_name) ? Color.argb(255,255, 150, 0) : Color.WHITE);
		// Setting white in the else branch clears an orange highlight left on a recycled row; the
		// entry's name must be non-null for equals to be called.
		name.setTextColor(roomlist.name.equals(SeldaFen.login_name) ? Color.argb(255,255, 150, 0) : Color.WHITE);
		win.setTextColor(roomlist.name.equals(SeldaFen.login_name) ? Color.argb(255,255, 150, 0) : Color.WHITE);
		fail.setTextColor(roomlist.name.equals(SeldaFen.login_name) ? Color.argb(255,255, 150, 0) : Color.WHITE);
		

		return convertView;
	}
}
