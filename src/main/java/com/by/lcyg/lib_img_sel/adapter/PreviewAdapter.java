package com.by.lcyg.lib_img_sel.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.by.lcyg.lib_img_sel.ImageSelector;
import com.by.lcyg.lib_img_sel.bean.ImageItem;
import com.by.lcyg.lib_img_sel.config.ListConfig;
import com.by.lcyg.lib_img_sel.listener.ImgSelItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-size pages of the images (the camera tile left out). Tapping a page tells the
 * listener's onItemClick; its check mark, resolvePosition.
 */
public class PreviewAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<ImageItem> images = new ArrayList<>();
    private final List<ImageItem> selected;
    private final ListConfig options;
    private ImgSelItemListener listener;

    public PreviewAdapter(Activity activity, List<ImageItem> imageList, List<ImageItem> selected, ListConfig options) {
        this.activity = activity;
        this.selected = selected;
        this.options = options;
        for (ImageItem item : imageList) {
            if (item != null) {
                images.add(item);
            }
        }
    }

    public void setListener(ImgSelItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageItem item = images.get(position);
        FrameLayout page = new FrameLayout(activity);
        page.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageSelector.getInstance().displayImage(activity, item.path, image);
        page.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, item);
            }
        });

        if (options.multiSelect) {
            TextView check = new TextView(activity);
            check.setTextColor(Color.WHITE);
            check.setTextSize(18);
            check.setPadding(24, 24, 24, 24);
            int selectedIndex = selected.indexOf(item);
            check.setText(selectedIndex >= 0 ? "已选 " + (selectedIndex + 1) : "选择");
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            page.addView(check, params);
            check.setOnClickListener(v -> {
                if (listener != null) {
                    int index = listener.resolvePosition(position, item);
                    check.setText(index >= 0 ? "已选 " + (index + 1) : "选择");
                }
            });
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
