/*
 * ViewPager adapter that creates an ImageView per page and lets Glide fill it from the Image of
 * the banner at that position. Each page's key object is its view.
 */
package com.melvevia.livepay.Fragments;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvevia.livepay.Api.Response.Banner;

import java.util.ArrayList;

/**
 * One page a banner, its image loaded from the banner's address.
 */
public class CustomPagerAdapter extends PagerAdapter {

    private ArrayList<Banner> imageList;
    private Context mContext;

    public CustomPagerAdapter(ArrayList<Banner> imageList, Context context) {
        this.imageList = imageList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the key, so an identity check matches
        // key and view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(imageList.get(position).getImage()).into(imageView);
        // The pager does not add the view itself, so it is added to the container here.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view instantiateItem added, so pages the pager drops do not pile up in
        // the container.
        container.removeView((View) object);
    }
}
