/*
 * Plain data holder for one row in the shop, gift and friend lists. Each constructor fills only
 * the fields its list needs and leaves the rest at 0, null or false.
 */
package com.SeldaFen;

import android.graphics.Bitmap;

public class ShopInfoList {
	
	public int idx_ = 0;
	public int price_ = 0;
	public int count_ = 0;
	public int giftidx_ = 0;
	public String strTitle_ = null;
	public String strContent_ = null;
	public String strBillCode_ = null;
	
	public boolean bExist = false;
	public Bitmap bitmap_ = null;
	public boolean bMoreList_ = false;
	
	public int item_screen, item_time, item_spray, item_leg;
	
	public ShopInfoList( int idx, int count, int pricegift, String strTitle, String strContent ) {
		idx_ = idx;
		// The same argument fills both price_ and giftidx_, so the caller decides by context which
		// one it means.
		price_ = pricegift;
		giftidx_ = pricegift;
		count_ = count;
		strTitle_ = strTitle;
		strContent_ = strContent;
	}
	
	public ShopInfoList( int idx, int price, String strTitle, String strContent ) {
		idx_ = idx;
		price_ = price;
		strTitle_ = strTitle;
		strContent_ = strContent;
	}
	
	/**
	 * This is the only constructor that sets bExist, bitmap_ and bMoreList_, the fields the friend
	 * adapter reads.
	 */
	public ShopInfoList( boolean exist, String strTitle, String strContent, Bitmap bitmap, boolean bMoreList ) {
		bExist = exist;
		strTitle_ = strTitle;
		strContent_ = strContent;
		bitmap_ = bitmap;
		bMoreList_ = bMoreList;
	}
	
	public ShopInfoList( int idx, int giftidx, int item_screen, int item_time, int item_spray, int item_leg, String strTitle, String strContent ) {
		idx_ = idx;
		giftidx_ = giftidx;
		this.item_screen = item_screen;
		this.item_time = item_time;
		this.item_spray = item_spray;
		this.item_leg = item_leg;
		strTitle_ = strTitle;
		strContent_ = strContent;
	}
}
