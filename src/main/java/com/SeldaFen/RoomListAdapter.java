/*
 * Fills a room list from a shared Vector of RoomList, each row showing its 1-based position, the
 * leader's name, current over maximum members, and a colored state label. Two background images
 * are decoded once in the constructor and alternated by row parity, and the row chosen through
 * setSelectedPosition is painted red instead.
 */
package com.SeldaFen;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.util.Vector;

public class RoomListAdapter extends BaseAdapter {

    private int selectedPos = -1;
    
	private LayoutInflater _inflater = null;
	private Vector<RoomList> _roomlist = null;
	private int _layout;
	
	private Context _context;
	
	public RoomListAdapter(Context context, int layout, Vector<RoomList> roomlist) {

		_inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_roomlist = roomlist;
		_layout = layout;
		_context = context;
		
		// Each asset is decoded and its stream closed before the next one opens; if a step fails,
		// the catch logs it and any drawable not yet assigned stays null, e.g. a failure on the
		// second file leaves d1 set and d2 null.
		try {
			AssetManager am = _context.getResources().getAssets();
			BufferedInputStream buf1;
			
			// background for even rows
			buf1 = new BufferedInputStream(am.open("main_menu/main_menu_bg02.png"));
			Bitmap bitmap1 = BitmapFactory.decodeStream(buf1);
			buf1.close();
			d1 = new BitmapDrawable(bitmap1);
						
			// background for odd rows
			buf1 = new BufferedInputStream(am.open("main_menu/main_menu_bg03.png"));
			Bitmap bitmap2 = BitmapFactory.decodeStream(buf1);
			buf1.close();
			d2 = new BitmapDrawable(bitmap2);
		} catch (Exception e) {
			MyLog.d("SeldaFen", e.toString());
		}
		
	}
	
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

	BitmapDrawable d1;
	BitmapDrawable d2;
	private int count;
	TextView serial;
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = _inflater.inflate(_layout, parent, false);
		}

		// alternate row backgrounds
		if(pos == 0 || pos % 2 == 0)
		{
			// Positions 0, 2 and 4 get d1 while 1 and 3 get d2; because the background is reset on
			// every call, a recycled row loses an earlier red highlight.
			convertView.setBackgroundDrawable(d1);
		}
		else
		{
			convertView.setBackgroundDrawable(d2);
		}
		// Runs after the background step so red replaces it; with the initial -1 no row matches.
		if(selectedPos == pos){
		    convertView.setBackgroundColor(Color.RED);
		}
		
		RoomList roomlist = _roomlist.get(pos); 

		//serial element count go in
		serial = (TextView) convertView.findViewById(R.id.serial);
		// Shown numbers are 1-based: pos 0 displays "1".
		count = pos+1;
		serial.setText(count+"");
		
		//leader element leader go in
		TextView name = (TextView) convertView.findViewById(R.id.leader);
		name.setText(roomlist.strLeader_);

		//number element members go in
		TextView numb = (TextView) convertView.findViewById(R.id.number);
		numb.setText(roomlist.num_ + "/" + roomlist.max_);
		
		//state element go in
		TextView state = (TextView) convertView.findViewById(R.id.state);
		state.setTextColor(roomlist.state_ == 0 ? Color.argb(255,0, 210, 253) : Color.argb(255,11, 212, 136));
		state.setText(roomlist.state_ == 0 ? "等待中" : "进行中");

		return convertView;
	}
	
}
