/*
 * Supplies the rows of a list widget from a Vector of Friendlist entries, each row showing the
 * entry's name in white and one of two images loaded from the app assets. getView reuses a row
 * view the list passes back and inflates the layout given to the constructor only when there is
 * none. The image is chosen by comparing the entry's _dx string with the asset file name held in
 * strName2. The static fields are overwritten on every getView call, so between calls they hold
 * whatever the row bound most recently set, whichever instance bound it.
 */
package com.SeldaFen;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.util.Vector;

public class FriendListAdapter extends BaseAdapter {

	private Context _context;
	private Vector<Friendlist> _roomlist;
	private int _layout;

	private LayoutInflater _inflater;
	/**
	 * Static and reassigned in each getView, so it points at the image view of the last row bound
	 * by any instance of this adapter.
	 */
	public static ImageView im;
	public static String strName = null;
	public static String strName2 = null;
	public static int picture = 0;
	/**
	 * Static, so setSelectedPosition on any instance changes the value seen by all instances.
	 */
	public static int selectedPos = -1;
	private int count;

	public void setSelectedPosition(int pos) {
		selectedPos = pos;
		// inform the view of this change
		notifyDataSetChanged();
	}

	/**
	 * layout is the resource id inflated for new rows. The Vector is kept by reference, so
	 * getCount and getView read its current contents whenever the list asks.
	 */
	public FriendListAdapter(Context context, int layout,
			Vector<Friendlist> roomlist) {
		_inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_roomlist = roomlist;
		_layout = layout;
		_context = context;
	}

	public int getCount() {
		return _roomlist.size();
	}

	public Object getItem(int pos) {
		return _roomlist.get(pos);
	}

	/**
	 * The position doubles as the id, so ids run from 0 to getCount() - 1 and shift when entries
	 * are inserted or removed.
	 */
	public long getItemId(int pos) {
		return pos;
	}

	TextView tv_friend_name;

	public View getView(int pos, View inView, ViewGroup parent) {

		if (inView == null) {
			inView = _inflater.inflate(_layout, parent, false);
		}
		// pos must lie within 0 to size() - 1, or Vector.get throws
		// ArrayIndexOutOfBoundsException.
		final Friendlist roomlist = _roomlist.get(pos);

		tv_friend_name = (TextView) inView.findViewById(R.id.tv_friend_name);
		tv_friend_name.setText(roomlist.name);
		im = (ImageView) inView.findViewById(R.id.im_yes_no);
		// If an asset cannot be opened or decoded, or _dx is null, the exception ends this block
		// and the image view keeps whatever bitmap it already had.
		try {
			AssetManager am = _context.getResources().getAssets();
			strName2 = "ui_no.png";
			strName = "ui_yes.png";

			BufferedInputStream yesStream = new BufferedInputStream(am
					.open(strName));
			Bitmap yesBitmap = BitmapFactory.decodeStream(yesStream);
			yesStream.close();

			BufferedInputStream noStream = new BufferedInputStream(am
					.open(strName2));
			Bitmap noBitmap = BitmapFactory.decodeStream(noStream);
			noStream.close();
			// An entry whose _dx equals the strName2 file name gets the bitmap from that asset;
			// any other non-null value gets the strName bitmap.
			im.setImageBitmap(roomlist._dx.equals(strName2) ? noBitmap
					: yesBitmap);
		} catch (Exception e) {

		}

		tv_friend_name.setTextColor(Color.WHITE);

		return inView;
	}

}
