/*
 * Fills a shop list of characters from a shared Vector of ShopInfoList, giving each row an
 * alternating background, the title, a description, a price label and a picture chosen by the
 * entry's idx_. The two backgrounds are decoded once in the constructor, while each row's picture
 * is decoded from assets every time getView fills that row.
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

public class ShopCharacterAdapter extends BaseAdapter {

	private LayoutInflater _inflater = null;
	private Vector<ShopInfoList> _shoplist = null;
	private int _layout;
	
	private Context _context;
	
	public ShopCharacterAdapter(Context context, int layout, Vector<ShopInfoList> shoplist) {

		_inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_shoplist = shoplist;
		_layout = layout;
		_context = context;
		
		// A failure in either decode is logged, and whichever drawable was not yet assigned stays
		// null.
		try {
			AssetManager am = _context.getResources().getAssets();
			BufferedInputStream buf1;

			
			// background for even rows
			buf1 = new BufferedInputStream(am.open("itemshop/ItemShop_list_bg01.png"));
			Bitmap bitmap1 = BitmapFactory.decodeStream(buf1);
			buf1.close();
			d1 = new BitmapDrawable(bitmap1);
						
			// background for odd rows
			buf1 = new BufferedInputStream(am.open("itemshop/ItemShop_list_bg02.png"));
			Bitmap bitmap2 = BitmapFactory.decodeStream(buf1);
			buf1.close();
			d2 = new BitmapDrawable(bitmap2);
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
		return _shoplist.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	BitmapDrawable d1;
	BitmapDrawable d2;
	/**
	 * Static, so one value is shared by all instances; it is rewritten for each row just before
	 * use.
	 */
	public static String priceName;
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = _inflater.inflate(_layout, parent, false);
		}

		// alternate row backgrounds
		if(pos == 0 || pos % 2 == 0)
		{
			// Even positions (0, 2, 4) take d1 and odd ones take d2.
			convertView.setBackgroundDrawable(d1);
		}
		else
		{
			convertView.setBackgroundDrawable(d2);
		}
		
		ShopInfoList shoplist = _shoplist.get(pos);
		
		// title go in
		TextView name = (TextView) convertView.findViewById(R.id.charactertitle);
		name.setText(shoplist.strTitle_);

		// content go in
		TextView contnet = (TextView) convertView.findViewById(R.id.charactercontent);
		contnet.setText(shoplist.strContent_);
		
		// price go in
		TextView money = (TextView) convertView.findViewById(R.id.characterprice);
		// One specific title shows a fixed label in place of a price, and any other row shows
		// price_ with a unit suffix, e.g. price_ 300 gives "300" followed by that suffix.
		if(shoplist.strTitle_.equals("小浪形象"))priceName="无价";
		else priceName = shoplist.price_+"微币";
		money.setText(priceName);

		// character image go in
		ImageView image = (ImageView) convertView.findViewById(R.id.characterimage);
		try {
			AssetManager am = _context.getResources().getAssets();
			BufferedInputStream buf1;

			String strName = null;
			// Only idx_ values 7, 8, 9, 11, 12 and 13 are mapped to an image file, and strName
			// stays null for every other value.
			if(shoplist.idx_ == 7)
			{
				strName = "itemshop/ItemShop_gold.png";
			}
			else if(shoplist.idx_ == 8)
			{
				strName = "itemshop/ItemShop_android.png";
			}
			else if(shoplist.idx_ == 9)
			{
				strName = "itemshop/ItemShop_smart.png";
			}
			else if(shoplist.idx_ == 11)
			{
				strName = "itemshop/ItemShop_paris.png";
			}
			else if(shoplist.idx_ == 12)
			{
				strName = "itemshop/ItemShop_cacao.png";
			}
			else if(shoplist.idx_ == 13)
			{
				strName = "itemshop/ItemShop_andre.png";
			}
			// If opening or decoding fails, the catch only logs, and the ImageView keeps the
			// bitmap it already held, which for a recycled row is the earlier entry's picture.
			buf1 = new BufferedInputStream(am.open(strName));
			Bitmap bitmap1 = BitmapFactory.decodeStream(buf1);
			buf1.close();
			image.setImageBitmap(bitmap1);
        } catch (Exception e) {
			MyLog.d("SeldaFen", e.toString());
        }
		
		return convertView;
	}
}
