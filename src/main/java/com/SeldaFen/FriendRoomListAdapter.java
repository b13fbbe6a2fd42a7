/*
 * Supplies ranking rows from a Vector of FriendRoomList entries, filling three text views per row
 * with the rank after the prefix "Top", the name and the win count. The row whose name equals
 * SeldaFen.login_name is drawn in orange and every other row in white. A row view the list passes
 * back is reused; otherwise the constructor's layout is inflated.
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

public class FriendRoomListAdapter extends BaseAdapter
{
	private Context _context;
	private Vector<FriendRoomList> _roomlist;
	private int _layout;

	private LayoutInflater _inflater;

	private int selectedPos = -1;

	private int count;
	
	public void setSelectedPosition(int pos)
	{
		selectedPos = pos;

		// 잡에 의해 데이터입력이 변경된것을 주지시킨다.
		notifyDataSetChanged();
	}

	public FriendRoomListAdapter(Context context, int layout, Vector<FriendRoomList> roomlist)
	{
		_inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_roomlist = roomlist;
		_layout = layout;
		_context = context;
	}
	
	public int getCount()
	{
		return _roomlist.size();
	}

	/**
	 * Returns only the entry's name, not the FriendRoomList object, unlike a plain Object getItem.
	 */
	public String getItem(int pos)
	{
		return _roomlist.get(pos).name;
	}

	public long getItemId(int pos)
	{
		return pos;
	}

    TextView rank_all;
	public View getView(int pos, View inView, ViewGroup parent)
	{
        
		if (inView == null)
		{
			inView = _inflater.inflate(_layout, parent, false);
		}
		
		FriendRoomList roomlist = _roomlist.get(pos);

        rank_all = (TextView) inView.findViewById(R.id.rank_count_top);
		// Rank 3, for example, is shown as "Top3", with no space.
		rank_all.setText("Top" + roomlist.ranking);
        
		TextView name = (TextView) inView.findViewById(R.id.rank_count_name);
		name.setText(roomlist.name);
        
		TextView win = (TextView) inView.findViewById(R.id.rank_count_count);
		// Concatenating with "" turns the int into its decimal text; an int passed directly to
		// setText would be read as a string resource id.
		win.setText("" + roomlist.win);

		// name must be non-null here or equals throws. All three colours are set on every bind, so
		// a reused row that was orange goes back to white.
		rank_all.setTextColor(roomlist.name.equals(SeldaFen.login_name) ? 
        Color.argb(255, 255, 150, 0): Color.WHITE);
		name.setTextColor(roomlist.name.equals(SeldaFen.login_name) ? 
        Color.argb(255, 255, 150, 0): Color.WHITE);
		win.setTextColor(roomlist.name.equals(SeldaFen.login_name) ? 
        Color.argb(255, 255, 150, 0): Color.WHITE);
		
		return inView;
	}

}
