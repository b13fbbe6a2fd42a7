/*
 * Feeds a ListView with gift rows from a shared Vector of ShopInfoList entries, with the same
 * striped backgrounds and row reuse as the other shop adapters. Each row shows the entry's title
 * and content, plus an icon decoded from assets and chosen by the entry's idx_.
 */
package com.SeldaFen;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.util.Vector;

public class ShopGiftAdapter extends BaseAdapter {

	private LayoutInflater _inflater;

	private Vector<ShopInfoList> _shoplist;

	private int _layout;

	private Context _context = null;

	/**
	 * Decoded once in the constructor. Any drawable that failed to load stays null.
	 */
	BitmapDrawable bgDrawable1, bgDrawable2;

	public ShopGiftAdapter(SeldaFen context, int layout,
			Vector<ShopInfoList> shoplist) {

		_inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		_shoplist = shoplist;
		_layout = layout;
		_context = context;

		try {
			AssetManager am = _context.getResources().getAssets();
			BufferedInputStream buf1 = new BufferedInputStream(
					am.open("itemshop/ItemShop_list_bg01.png"));
			Bitmap bitmap1 = BitmapFactory.decodeStream(buf1);
			buf1.close();
			bgDrawable1 = new BitmapDrawable(bitmap1);
			BufferedInputStream buf2 = new BufferedInputStream(
					am.open("itemshop/ItemShop_list_bg02.png"));
			Bitmap bitmap2 = BitmapFactory.decodeStream(buf2);
			buf2.close();
			bgDrawable2 = new BitmapDrawable(bitmap2);
		} catch (Exception e) {
			MyLog.d("SeldaFen", e.toString());
		}

	}

	@Override
	public int getCount() {
		return _shoplist.size();
	}

	@Override
	public Object getItem(int pos) {
		// Returns the whole entry, so a caller gets the ShopInfoList and not just its title.
		return _shoplist.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		TextView title;
		TextView content;
		ImageView image;

		View view = convertView;
		if (view == null) {
			view = _inflater.inflate(_layout, parent, false);
		}

		// Even positions take the first stripe and odd ones the second. For example, row 3 gives 3
		// % 2 == 1, so it uses bgDrawable2.
		if (pos == 0 || pos % 2 == 0) {
			view.setBackgroundDrawable(bgDrawable1);
		} else {
			view.setBackgroundDrawable(bgDrawable2);
		}

		ShopInfoList shoplist = _shoplist.get(pos);

		title = (TextView) view.findViewById(R.id.gifttitle);
		title.setText(shoplist.strTitle_);

		content = (TextView) view.findViewById(R.id.giftcontent);
		content.setText(shoplist.strContent_);

		image = (ImageView) view.findViewById(R.id.giftimage);
		// The icon is decoded from assets on every getView call. Any failure is only logged, which
		// leaves a recycled row's previous icon in place.
		try {
			String strName = null;
			AssetManager am = _context.getResources().getAssets();

			// Only idx_ values 1 to 7 are mapped to an icon. Values 1 to 4 map to the item_ images
			// and 5 to 7 map to the package images in reverse order, so idx_ 5 shows package03.
			if (shoplist.idx_ == 1) {
				strName = "itemshop/item_sight_big.png";
			} else if (shoplist.idx_ == 2) {
				strName = "itemshop/item_time_big.png";
			} else if (shoplist.idx_ == 3) {
				strName = "itemshop/item_spray_big.png";
			} else if (shoplist.idx_ == 4) {
				strName = "itemshop/item_leg_big.png";
			} else if (shoplist.idx_ == 5) {
				strName = "itemshop/ItemShop_package03.png";
			} else if (shoplist.idx_ == 6) {
				strName = "itemshop/ItemShop_package02.png";
			} else if (shoplist.idx_ == 7) {
				strName = "itemshop/ItemShop_package01.png";
			}

			BufferedInputStream buf1 = new BufferedInputStream(
					am.open(strName));
			Bitmap bitmap1 = BitmapFactory.decodeStream(buf1);
			buf1.close();
			image.setImageBitmap(bitmap1);
		} catch (Exception e) {
			MyLog.d("SeldaFen", e.toString());
		}

		return view;
	}
}
