/*
 * Feeds the activity's gallery strip with image cells from one DrawableIds table, chosen by the
 * mode passed in: 3 for the share icons, 4 for the frame thumbnails.
 */
package com.misatro.photo.frames.threed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class FrameImageAdapter extends BaseAdapter {
	private Context context;
	private int[] imageIds;
	
	
	public FrameImageAdapter(Context ctx ,int mode ) {
		context = ctx;
		switch (mode) {
		case 3:
			imageIds=DrawableIds.shareIds;
			break;
		case 4:
			imageIds=DrawableIds.frameThumbIds;
			break;
		}
	}

	@Override
	public final int getCount() {
		return imageIds.length;
	}

	@Override
	public final Object getItem(int position) {
		// No data object is exposed; the activity maps a tapped position to a drawable or share
		// target itself.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			// if it's not recycled, initialize some attributes
			imageView = new ImageView(context);
			// New cells are fixed at 90x90 pixels; recycled cells keep their params and only swap
			// the image.
			imageView.setLayoutParams(new Gallery.LayoutParams(90, 90));
		} else {
			imageView = (ImageView) convertView;
		}

		imageView.setImageResource(imageIds[position]);
		return imageView;
	}

}
