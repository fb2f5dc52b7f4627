/*
 * Builds every grid cell in code and binds one ImageItem to each position. A tap on the cell goes
 * to the listener's onItemClick, and a tap on the corner label goes to resolvePosition. The
 * adapter only reads the selected list, so the caller must update that list and rebind for the
 * numbers to change.
 */
package com.by.lcyg.lib_img_sel.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.by.lcyg.lib_img_sel.ImageSelector;
import com.by.lcyg.lib_img_sel.bean.ImageItem;
import com.by.lcyg.lib_img_sel.listener.ImgSelItemListener;
import com.by.lcyg.lib_img_sel.widget.SquareRelativeLayout;

import java.util.List;

/**
 * The grid of images: square cells, a camera tile first when the list holds a null item, and in
 * multi-select a check mark in each cell's corner.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.CellHolder> {

    private final List<ImageItem> images;
    /**
     * This list is read only through indexOf, so items match by equals, and their order here gives
     * the numbers shown on the labels.
     */
    private final List<ImageItem> selected;
    private final boolean multiSelect;
    private ImgSelItemListener listener;

    public ImageGridAdapter(List<ImageItem> images, List<ImageItem> selected, boolean multiSelect) {
        this.images = images;
        this.selected = selected;
        this.multiSelect = multiSelect;
    }

    public void setListener(ImgSelItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquareRelativeLayout cell = new SquareRelativeLayout(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // This is one density-independent pixel cut down to whole pixels: 1 on a 1.5x screen and 3
        // on a 3x screen. It leaves a thin gap around each image.
        int pad = (int) parent.getResources().getDisplayMetrics().density;
        cell.setPadding(pad, pad, pad, pad);

        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.LTGRAY);
        cell.addView(image, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView label = new TextView(parent.getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        // The label background is a translucent black (alpha 0x66), so the white text stays
        // readable over any image.
        label.setBackgroundColor(0x66000000);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cell.addView(label, labelParams);
        return new CellHolder(cell, image, label);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        ImageItem item = images.get(position);
        // A null item is the camera tile. Its label listener is cleared because a recycled holder
        // may still carry the listener of an image cell.
        if (item == null) {
            holder.image.setImageDrawable(null);
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText("拍照");
            holder.label.setOnClickListener(null);
        } else {
            ImageSelector.getInstance().displayImage(holder.itemView.getContext(), item.path, holder.image);
            // In single-select the label is hidden, but the cell's own click still reaches
            // onItemClick.
            holder.label.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
            int index = selected.indexOf(item);
            // An item that is third in selected shows " 3 ", and an item that is not selected
            // shows the hollow circle.
            holder.label.setText(index >= 0 ? " " + (index + 1) + " " : " ○ ");
            holder.label.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is read when the click happens, so it stays right after items
                    // shift. It is -1 (NO_POSITION) if the item has been removed.
                    listener.resolvePosition(holder.getAdapterPosition(), item);
                }
            });
        }
        // This is set for both kinds of cell, so for the camera tile the listener receives a null
        // item.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView label;

        CellHolder(View itemView, ImageView image, TextView label) {
            super(itemView);
            this.image = image;
            this.label = label;
        }
    }
}
