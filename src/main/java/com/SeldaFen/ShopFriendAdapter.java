/*
 * Feeds a ListView with friend rows from a Vector of ShopInfoList entries shared with the owner,
 * using even and odd striped backgrounds decoded once from assets. getView inflates or reuses a
 * row, then either fills title, content, a colored status line and a photo, or, for entries
 * flagged bMoreList_, shows only the title and blanks the rest. Because the vector is shared, the
 * owner must call notifyDataSetChanged() after changing it.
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
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.util.Vector;

public class ShopFriendAdapter extends BaseAdapter {

    private LayoutInflater _inflater;

    private Vector<ShopInfoList> _shoplist;

    private int _layout;

    private Context _context = null;

    /**
     * Backgrounds for even and odd rows. If asset loading fails partway, the drawables not yet
     * built stay null and those rows get no background.
     */
    BitmapDrawable bgDrawable1, bgDrawable2;

    /**
     * The list is kept by reference, so changes to shoplist show only after the owner calls
     * notifyDataSetChanged().
     */
    public ShopFriendAdapter(SeldaFen context, int layout,
            Vector<ShopInfoList> shoplist) {

        _inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        _shoplist = shoplist;
        _layout = layout;
        _context = context;

        // Both stripes are decoded here once, so scrolling does not reread the assets for each
        // row.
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
    public String getItem(int pos) {
        // Returns the row's title string rather than the ShopInfoList entry itself.
        return _shoplist.get(pos).strTitle_;
    }

    @Override
    public long getItemId(int pos) {
        // The id is just the position, so it does not follow an entry if the vector is reordered.
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        TextView title;
        TextView content;
        ImageView image;

        View view = convertView;
        // A recycled row is reused as is, which is why every branch below sets or clears each
        // child view.
        if (view == null) {
            view = _inflater.inflate(_layout, parent, false);
        }

        // Even positions get the first stripe and odd ones the second, e.g. rows 0, 2, 4 use
        // bgDrawable1 and rows 1, 3 use bgDrawable2.
        if (pos == 0 || pos % 2 == 0) {
            view.setBackgroundDrawable(bgDrawable1);
        } else {
            view.setBackgroundDrawable(bgDrawable2);
        }
        ShopInfoList shoplist = _shoplist.get(pos);

        title = (TextView) view.findViewById(R.id.friendtitle);
        title.setText(shoplist.strTitle_);

        if (shoplist.bMoreList_ == false) {
            content = (TextView) view.findViewById(R.id.friendcontent);
            content.setText(shoplist.strContent_);

            TextView status = (TextView) view.findViewById(R.id.friendstatus);

            // Entries with bExist false get yellow invite text, and entries with bExist true get
            // grey joined text.
            if (shoplist.bExist == false) {
                status.setTextColor(Color.argb(255, 255, 255, 0));
                status.setText("可以推荐朋友");
            } else {
                status.setTextColor(Color.argb(255, 127, 127, 127));
                status.setText("已加入");
            }

            image = (ImageView) view.findViewById(R.id.friendimage);
            try {
                String strName = null;
                AssetManager am = _context.getResources().getAssets();

                // An entry without its own bitmap decodes the default photo from assets on every
                // call. A failed load is only logged, so the image view keeps whatever it showed
                // before.
                if (shoplist.bitmap_ == null) {
                    strName = "itemshop/ItemShop_photo.png";
                    BufferedInputStream buf1 = new BufferedInputStream(
                            am.open(strName));
                    Bitmap bitmap1 = BitmapFactory.decodeStream(buf1);
                    buf1.close();
                    image.setImageBitmap(bitmap1);
                } else {
                    image.setImageBitmap(shoplist.bitmap_);
                }
            } catch (Exception e) {
                MyLog.d("SeldaFen", e.toString());
            }
        } else {
            // The load-more row keeps only its title. Clearing the other views stops a recycled
            // row from showing a previous friend's text and photo.
            content = (TextView) view.findViewById(R.id.friendcontent);
            content.setText("");

            TextView status = (TextView) view.findViewById(R.id.friendstatus);
            status.setText("");

            image = (ImageView) view.findViewById(R.id.friendimage);
            image.setImageBitmap(null);
        }

        return view;
    }
}
