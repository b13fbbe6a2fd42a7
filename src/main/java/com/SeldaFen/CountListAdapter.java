/*
 * List adapter that turns a Vector of CountRoomlist ranking rows into row views and shows in
 * orange the row whose name matches SeldaFen.login_name. It holds the caller's Vector itself, so
 * changes to that Vector appear only after notifyDataSetChanged.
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

public class CountListAdapter extends BaseAdapter{
  
  private Context _context;
  private int _layout;
  private Vector<CountRoomlist> _roomlist;
  private LayoutInflater _inflater;
  private int selectedPos = -1;
  /**
   * Stores the position and calls notifyDataSetChanged so the list redraws.
   */
  public void setSelectedPosition(int pos){ selectedPos = pos; notifyDataSetChanged();}
  
  public CountListAdapter(Context context, int layout, Vector<CountRoomlist> roomlist){
    _inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    _roomlist = roomlist;
    _layout = layout;
    _context = context;
  }
 
  @Override
  public int getCount(){ 
      return _roomlist.size();
  }    // getCount()
 
  @Override
  public String getItem(int pos) {
      // Returns the row's name rather than the CountRoomlist object.
      return _roomlist.get(pos).countName_;
  }    // getItem(position)
 
  @Override
  public long getItemId(int pos) { return pos; }    // getItemId(position)
  
  @Override
  public View getView(int pos, View convertView, ViewGroup parent) {
    View v = convertView;
    // Reuses a recycled row view when the list passes one in, and inflates the layout only
    // otherwise.
    if (convertView == null) {
        v = _inflater.inflate(_layout, parent, false);
    }
    CountRoomlist roomlist = _roomlist.get(pos);
    TextView rank_count_top;
    rank_count_top = (TextView)v.findViewById(R.id.rank_count_top);
    // A countTop_ of 3 shows as Top3.
    rank_count_top.setText("Top"+roomlist.countTop_);
    TextView rank_count_name;
    rank_count_name = (TextView)v.findViewById(R.id.rank_count_name);
    rank_count_name.setText(roomlist.countName_);
    TextView rank_count_countMax;
    rank_count_countMax = (TextView)v.findViewById(R.id.rank_count_count);
    rank_count_countMax.setText(roomlist.countMax_+"");
    // The color is set in both cases, because a recycled view would otherwise keep the orange of
    // an earlier highlighted row.
    rank_count_top.setTextColor(roomlist.countName_.equals(SeldaFen.login_name)? Color.argb( 255,255,150,0) : Color.WHITE);
    rank_count_name.setTextColor(roomlist.countName_.equals(SeldaFen.login_name)? Color.argb( 255,255,150,0) : Color.WHITE);
    rank_count_countMax.setTextColor(roomlist.countName_.equals(SeldaFen.login_name)? Color.argb( 255,255,150,0) : Color.WHITE);
    return v;
  }
}    // class CountListAdapter extends BaseAdapter
