/*
 * Runs the photo editing screen: it shows a picked image cropped to a screen-wide square, restyles
 * it with filters or frames, saves the square as a JPEG and shares the saved file. One Gallery
 * strip is reused for three lists, and the mode field records which list is showing, so
 * onItemClick knows whether a tap means a filter, a share target or a frame. Filters run on a
 * FilterTask off the UI thread. Camera and gallery picks return through onActivityResult and land
 * in tempFile before loadImage decodes them. Share is only offered once a save has set saved.
 */
package com.misatro.photo.frames.threed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.misatro.photo.frames.threed.filters.BitmapHolder;
import com.misatro.photo.frames.threed.filters.BlueGradientFilter;
import com.misatro.photo.frames.threed.filters.ChannelMixFilter;
import com.misatro.photo.frames.threed.filters.ContrastCurveFilter;
import com.misatro.photo.frames.threed.filters.CurveFilter;
import com.misatro.photo.frames.threed.filters.Filter;
import com.misatro.photo.frames.threed.filters.GradientColors;
import com.misatro.photo.frames.threed.filters.GradientFilter;
import com.misatro.photo.frames.threed.filters.GreenTintFilter;
import com.misatro.photo.frames.threed.filters.MagentaFilter;
import com.misatro.photo.frames.threed.filters.OverlayFilter;
import com.misatro.photo.frames.threed.filters.PinkGradientFilter;
import com.misatro.photo.frames.threed.filters.RedBlackGradientFilter;
import com.misatro.photo.frames.threed.filters.RedBlueGradientFilter;
import com.misatro.photo.frames.threed.filters.RedBoostFilter;
import com.misatro.photo.frames.threed.filters.RedGradientFilter;
import com.misatro.photo.frames.threed.filters.SepiaFilter;
import com.misatro.photo.frames.threed.filters.ShadowCurveFilter;
import com.misatro.photo.frames.threed.filters.ToneCurveFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MasterActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ImageView imageView;
	private ImageButton addImageButton, filterButton, saveButton, shareButton;
	private Gallery gallery;
	/**
	 * screenWidth is the side of both the square edit layout and the cropped bitmap.
	 */
	private int screenWidth, screenHeight;
	private RelativeLayout mainLayout;
	private Display display;
	private Point screenSize;
	/**
	 * Set on each save and used to name the saved file; being public and static, it outlives this
	 * activity instance.
	 */
	public static String fileNamePrefix;
	/**
	 * tempFile is the working JPEG shared by camera capture, gallery import and save; savedFile is
	 * the copy under DCIM that every share intent points at.
	 */
	private File savedFile, tempFile;
	/**
	 * The screen-wide square shown in imageView. FilterTask and the filter thumbnails start from
	 * it, and filtered results are only displayed, never stored back here, so filters do not
	 * stack.
	 */
	private Bitmap currentBitmap;
	private EffectAdapter adapter;
	private BannerAdHelper bannerHelper;
	/**
	 * Which list the gallery strip shows: 2 filters, 3 share targets, 4 frames. It is 0 until one
	 * of those buttons is pressed, and onItemClick then does nothing.
	 */
	private int mode;
	private Intent shareIntent;
	/**
	 * Set by the save button and cleared when a save fails. Share is refused until it is true,
	 * because every share intent points at savedFile.
	 */
	private boolean saved;
	private InterstitialAdHelper interstitialHelper;
	/**
	 * Where the camera app is asked to write its photo; reset on each camera request.
	 */
	private Uri cameraUri;
	/**
	 * The camera-or-gallery chooser, kept in a field so the cameraBtn and galleryBtn cases can
	 * cancel it after their click.
	 */
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_master);
		// Both ad helpers are created right after setContentView because BannerAdHelper looks up
		// the bannerAd view in this layout.
		bannerHelper = new BannerAdHelper(this);
		interstitialHelper = new InterstitialAdHelper(this);
		mainLayout = (RelativeLayout) findViewById(R.id.mlayout);
		gallery = (Gallery) findViewById(R.id.effectGallery);
		imageView = (ImageView) findViewById(R.id.image1);
		addImageButton = (ImageButton) findViewById(R.id.btn_addImage);
		filterButton = (ImageButton) findViewById(R.id.btn_filter);
		saveButton = (ImageButton) findViewById(R.id.btn_save);
		shareButton = (ImageButton) findViewById(R.id.btn_share);
		addImageButton.setOnClickListener(this);
		filterButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		findViewById(R.id.btn_frame).setOnClickListener(this);
		gallery.setOnItemClickListener(this);
		display = ((WindowManager) getBaseContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenSize = new Point();
		try {
			display.getSize(screenSize);
			screenWidth = screenSize.x;
			screenHeight = screenSize.y;
		} catch (Exception e) {
			// Fall back to the deprecated getters if getSize fails
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
		}
		// The edit area is made a centered square screenWidth on a side; a 1080x1920 screen gives
		// a 1080x1080 layout.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				screenWidth, screenWidth);
		param.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mainLayout.setLayoutParams(param);
		String dirPath = Environment.getExternalStorageDirectory().toString();
		File tempDir = new File(dirPath + "/" + getString(R.string.app_name)
				+ "/temp");
		// The temp directory is created first; if external storage is not mounted, tempFile falls
		// back to app-private storage instead.
		tempDir.mkdirs();
		if (android.os.Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			tempFile = new File(dirPath + "/" + getString(R.string.app_name)
					+ "/temp/", "img_mirror_temp" + ".jpg");
		} else {
			tempFile = new File(getFilesDir(), "img_mirror_temp" + ".jpg");
		}
		// The starting image comes from the launching intent's ImageUri extra and is decoded as a
		// file path, not as a content URI.
		String imagePath = getIntent().getStringExtra("ImageUri");

		Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
		// extractThumbnail scales and center-crops to a screenWidth square, so a 3000x4000 photo
		// on a 1080-wide screen becomes 1080x1080 with its top and bottom cut off.
		currentBitmap = ThumbnailUtils.extractThumbnail(bitmap, screenWidth,
				screenWidth);
		imageView.setImageBitmap(currentBitmap);
		
		// Chartboost is started with the app id and signature from resources before the Chartboost
		// lifecycle calls made in onStart and the later callbacks.
		Chartboost.startWithAppId(this,getResources().getString(R.string.CHARTBOOST_APP_ID),
				getResources().getString(R.string.CHARTBOOST_APP_SIGNATURE));
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		Chartboost.onCreate(this);
	}

	/**
	 * Ends a save whose file could not be written: the square is laid out again and share is
	 * refused until a save succeeds.
	 */
	private void saveFailed() {
		saved = false;
		// Turning the drawing cache off drops the captured bitmap; requestLayout lays the square
		// out again after the manual layout() call made for the capture.
		mainLayout.setDrawingCacheEnabled(false);
		mainLayout.requestLayout();
		Toast.makeText(this, "Save failed", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Streams sourceFile into destFile in 1 KB chunks, overwriting destFile. try-with-resources
	 * closes both streams even when a read or write throws, and the IOException reaches the
	 * caller.
	 */
	private static void copyFile(File sourceFile, File destFile)
			throws IOException {
		try (InputStream in = new FileInputStream(sourceFile);
				OutputStream out = new FileOutputStream(destFile)) {
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		}
	}

	/**
	 * Builds the filter strip: each entry pairs the same small input bitmap with one filter, and
	 * getView renders that filter on it whenever a cell is requested. The order of items is the
	 * position a tap reports, so getItem(position) in onItemClick picks the matching filter.
	 */
	public final class EffectAdapter extends BaseAdapter {
		private Context context;
		private List<EffectItem> items;

		public EffectAdapter(Context ctx, Bitmap input) {
			items = new ArrayList<EffectItem>();
			context = ctx;
			// The list ends up with 21 entries in this fixed order; ToneCurveFilter appears twice,
			// at positions 2 and 4.
			Filter filter = new SepiaFilter();
			items.add(new EffectItem(input, filter));
			filter = new MagentaFilter();
			items.add(new EffectItem(input, filter));
			filter = new ToneCurveFilter();
			items.add(new EffectItem(input, filter));
			filter = new ChannelMixFilter();
			items.add(new EffectItem(input, filter));
			filter = new ToneCurveFilter();
			items.add(new EffectItem(input, filter));
			filter = new ContrastCurveFilter();
			items.add(new EffectItem(input, filter));
			filter = new ShadowCurveFilter();
			items.add(new EffectItem(input, filter));
			filter = new PinkGradientFilter();
			items.add(new EffectItem(input, filter));
			filter = new RedBlueGradientFilter();
			items.add(new EffectItem(input, filter));
			filter = new GreenTintFilter();
			items.add(new EffectItem(input, filter));

			filter = new OverlayFilter();
			items.add(new EffectItem(input, filter));
			filter = new BlueGradientFilter();
			items.add(new EffectItem(input, filter));
			filter = new RedBoostFilter();
			items.add(new EffectItem(input, filter));
			filter = new RedGradientFilter();
			items.add(new EffectItem(input, filter));

			// Each GradientFilter gets a three-stop list with the same color at both ends and
			// white in the middle.
			List<Integer> colors = new ArrayList<Integer>();
			colors.add(Color.rgb(0, 215, 255));
			colors.add(Color.WHITE);
			colors.add(Color.rgb(0, 215, 255));
			GradientColors gc = new GradientColors(colors);

			GradientFilter f = new GradientFilter(gc);
			items.add(new EffectItem(input, f));

			List<Integer> colors1 = new ArrayList<Integer>();
			colors1.add(Color.rgb(237, 149, 100));
			colors1.add(Color.WHITE);
			colors1.add(Color.rgb(237, 149, 100));
			GradientColors gc1 = new GradientColors(colors1);

			GradientFilter f1 = new GradientFilter(gc1);
			items.add(new EffectItem(input, f1));

			List<Integer> colors2 = new ArrayList<Integer>();
			colors2.add(Color.rgb(255, 191, 0));
			colors2.add(Color.WHITE);
			colors2.add(Color.rgb(255, 191, 0));
			GradientColors gc2 = new GradientColors(colors2);

			GradientFilter f2 = new GradientFilter(gc2);
			items.add(new EffectItem(input, f2));

			List<Integer> colors3 = new ArrayList<Integer>();
			colors3.add(Color.rgb(0, 165, 255));
			colors3.add(Color.WHITE);
			colors3.add(Color.rgb(0, 165, 255));
			GradientColors gc3 = new GradientColors(colors3);

			GradientFilter f3 = new GradientFilter(gc3);
			items.add(new EffectItem(input, f3));

			filter = new RedBlackGradientFilter();
			items.add(new EffectItem(input, filter));

			// CurveFilter takes one or more control points: one point here, two for the last
			// entry.
			CurveFilter.CurvePoint point1 = new CurveFilter.CurvePoint(-0.300f, 0.300f);
			CurveFilter cf = new CurveFilter(point1);
			items.add(new EffectItem(input, cf));

			point1 = new CurveFilter.CurvePoint(-0.276f, 0.163f);
			CurveFilter.CurvePoint point2 = new CurveFilter.CurvePoint(-0.202f, 0.500f);
			cf = new CurveFilter(point1, point2);
			items.add(new EffectItem(input, cf));

		}

		@Override
		public final int getCount() {
			return items.size();
		}

		@Override
		public final Object getItem(int position) {
			// Returns the filter, not the item, so callers cast the result to Filter; positions
			// past the end give null.
			return position < items.size() ? items.get(position).filter : null;
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		/**
		 * Holds only the latest rendered cell; each getView call replaces it.
		 */
		BitmapHolder renderedBitmap = null;

		/**
		 * Renders afresh on every call and does not reuse convertView, so the filter runs again on
		 * the 80x80 thumbnail each time a cell appears.
		 */
		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			Filter filter = (Filter) getItem(position);
			Bitmap bmp = items.get(position).bitmap;
			renderedBitmap = new BitmapHolder(bmp);
			if (filter != null) {
				renderedBitmap = filter.apply(renderedBitmap);
				renderedBitmap.complete();

			}
			ImageView image = new ImageView(context);
			image.setImageBitmap(renderedBitmap.result);
			image.setLayoutParams(new Gallery.LayoutParams(80, 80));
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);

			return image;
		}

		private final class EffectItem {
			public Bitmap bitmap;
			public Filter filter;

			public EffectItem(Bitmap src, Filter f) {
				bitmap = src;
				filter = f;
			}
		}
	}

	/**
	 * Applies one filter to the given bitmap on a background thread and shows the result in
	 * imageView on the UI thread. A null result, from a failed filter, leaves the displayed image
	 * unchanged.
	 */
	public final class FilterTask extends AsyncTask<Object, Object, Object> {
		private Filter filter;

		@Override
		public final Object doInBackground(Object... params) {
			return applyFilter();
		}

		@Override
		protected final void onPostExecute(Object result) {
			Bitmap bmp = (Bitmap) result;
			if (bmp != null) {
				super.onPostExecute(bmp);
				imageView.setImageBitmap(bmp);

			}
		}

		public FilterTask(Filter f, Bitmap src) {
			filter = f;
			sourceBitmap = src;
		}

		@Override
		protected final void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Although declared after the constructor, this initializer runs before the constructor
		 * body, so the value set there is kept.
		 */
		private Bitmap sourceBitmap = null;

		/**
		 * Wraps sourceBitmap in a BitmapHolder, lets the filter return a possibly different
		 * holder, and returns that holder's result; any exception yields null.
		 */
		private Bitmap applyFilter() {
			BitmapHolder holder = null;
			try {

				holder = new BitmapHolder(sourceBitmap);

				if (filter != null) {
					holder = filter.apply(holder);
					holder.complete();
				}

				return holder.result;

			} catch (Exception e) {
				if (holder != null && holder.result.isRecycled()) {
					holder.result.recycle();
					holder.result = null;
					System.gc();
				}
				return null;
			} finally {
				if (holder != null) {
					if (holder.source.isRecycled()) {
						holder.source.recycle();
						holder.source = null;

						System.gc();
					}
				}
			}
		}
	}

	/**
	 * Copies to end of stream in 1 KB chunks; it closes neither stream, so the caller must.
	 */
	private static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	
	/**
	 * A tap's meaning depends on mode, which names the list last put into the gallery.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// These positions match the order of DrawableIds.shareIds, which FrameImageAdapter shows
		// in mode 3.
		final int SHARE_FACEBOOK=0;
		final int SHARE_WHATSAPP=1;
		final int SHARE_INSTAGRAM=2;
		final int SHARE_OTHER=3;
		switch (mode) {
		case 2:
			Filter filter = (Filter) adapter.getItem(position);
			// Filters the full-size currentBitmap, not the 80x80 thumbnail the tapped cell showed.
			FilterTask task = new FilterTask(filter, currentBitmap);
			task.execute();
			break;
		case 3:
			switch (position) {
			case SHARE_FACEBOOK:
				// Each targeted share wraps the chooser start in a try, so a missing app shows a
				// toast instead of crashing.
				try {
				shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/*");
				// Uri.fromFile gives a file URI for savedFile; this branch is only reachable after
				// a save has set saved.
				shareIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(savedFile));
				shareIntent.setPackage("com.facebook.katana");
				startActivity(Intent.createChooser(shareIntent,
						"Your Awesome Text and Pic..."));
				} catch (Exception e) {
				Toast.makeText(this, "facebook is not installed in your device !",
						Toast.LENGTH_SHORT).show();
				}
				break;
			case SHARE_WHATSAPP:
				try {
				shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/*");
				shareIntent.putExtra(Intent.EXTRA_TEXT, "Your text here"); 
				shareIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(savedFile));
				shareIntent.setPackage("com.whatsapp");
				startActivity(Intent.createChooser(shareIntent,
						"Your Awesome Text and Pic..."));
			} catch (Exception e) {
				Toast.makeText(this, "whatsapp is not installed in your device !",
						Toast.LENGTH_SHORT).show();
			}
				break;
			case SHARE_INSTAGRAM:
				try {
				shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/*");
				shareIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(savedFile));
				shareIntent.setPackage("com.instagram.android");
				startActivity(Intent.createChooser(shareIntent,
						"Your Awesome Text and Pic..."));
				} catch (Exception e) {
				Toast.makeText(this, "instagram is not installed in your device !",
						Toast.LENGTH_SHORT).show();
				}
				break;
			case SHARE_OTHER:
				// No package is set here, so any app that accepts images may be picked.
				shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/*");
				shareIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(savedFile));
				startActivity(Intent.createChooser(shareIntent,
						"Share image using"));
				break;

			default:
				break;
			}
			break;
		case 4:
			// The frame drawable becomes the background of the frame view, so position i must mean
			// the same frame in frameIds and frameThumbIds.
			findViewById(R.id.frame).setBackgroundResource(
					DrawableIds.frameIds[position]);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_addImage:
			// The dialog's two buttons are routed back into this same onClick and handled by the
			// cameraBtn and galleryBtn cases.
			dialog = new Dialog(this, R.style.TemplateDialog);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.camera_gallery_dialog);
			dialog.findViewById(R.id.cameraBtn).setOnClickListener(this);
			dialog.findViewById(R.id.galleryBtn).setOnClickListener(this);
			dialog.show();
			break;
		case R.id.cameraBtn:
			Intent cameraIntent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			try {
				cameraUri = null;
				// The camera writes to tempFile when external storage is mounted, else to the
				// content URI; request code 2 makes onActivityResult load tempFile directly.
				if (android.os.Environment.MEDIA_MOUNTED.equals(Environment
						.getExternalStorageState())) {
					cameraUri = Uri.fromFile(tempFile);
				} else {
					cameraUri = InternalStorageContentProvider.CONTENT_URI;
				}
				cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, cameraUri);
				startActivityForResult(cameraIntent, 2);
			} catch (ActivityNotFoundException e) {
			}
			// Reached on success or after no camera activity was found; either way the chooser
			// closes.
			dialog.cancel();
			break;
		case R.id.galleryBtn:
			Intent galleryIntent = new Intent();
			galleryIntent.setType("image/*");
			galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
			// Request code 1 tells onActivityResult to copy the picked content into tempFile
			// first.
			startActivityForResult(galleryIntent, 1);
			dialog.cancel();
			break;
		case R.id.btn_filter:
			mode = 2;
			// The filter strip uses an 80x80 center crop of the current image, so every thumbnail
			// shares the same small input.
			Bitmap tempBitmap = ThumbnailUtils.extractThumbnail(currentBitmap,
					80, 80);
			adapter = new EffectAdapter(this, tempBitmap);
			gallery.setAdapter(adapter);
			// Starts with the third filter selected, and the strip's animations run for 3000 ms.
			gallery.setSelection(2);
			gallery.setAnimationDuration(3000);
			break;
		case R.id.btn_save: {
			// saved is set before writing; saveFailed clears it again if either file step throws.
			saved = true;
			// An interstitial is shown at the start of every save and the next one is requested
			// right away.
			interstitialHelper.showAndReload();
			fileNamePrefix = "img_mirror_";
			// Render the edited layout into a bitmap and write it to the temp file
			mainLayout.setDrawingCacheEnabled(true);
			int layoutWidth = mainLayout.getMeasuredWidth();
			int layoutHeight = mainLayout.getMeasuredHeight();
			mainLayout.layout(0, 0, layoutWidth, layoutHeight);
			Bitmap layoutBitmap = mainLayout.getDrawingCache(true);
			try {
				FileOutputStream out = new FileOutputStream(tempFile);
				// JPEG quality 90 of 100.
				layoutBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
				saveFailed();
				break;
			}
			// A running count in default shared preferences numbers the files: the first save is
			// img_mirror_1.JPEG, the next img_mirror_2.JPEG, and the numbers continue across app
			// runs.
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			int count = prefs.getInt("count", 0);
			SharedPreferences.Editor editor = prefs.edit();
			int newCount = count + 1;
			editor.putInt("count", newCount);
			editor.commit();
			String dirPath = Environment.getExternalStorageDirectory().toString();
			new File(dirPath + "/" + getString(R.string.app_name) + "/DCIM")
					.mkdirs();
			if (android.os.Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				savedFile = new File(dirPath + "/" + getString(R.string.app_name)
						+ "/DCIM/" + fileNamePrefix + newCount + ".JPEG");
				try {
					// Opening and closing a stream creates savedFile empty before the copy fills
					// it.
					new FileOutputStream(savedFile).close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				// Without mounted external storage the file is named with the prefix alone, so
				// each save there replaces the last.
				savedFile = new File(getFilesDir(), fileNamePrefix);
			}
			try {
				copyFile(tempFile, savedFile);
			} catch (IOException e) {
				e.printStackTrace();
				saveFailed();
				break;
			}
			// New centered layout params sized to the captured bitmap request a fresh layout after
			// the manual layout() call.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					layoutBitmap.getWidth(), layoutBitmap.getHeight());
			params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			mainLayout.setLayoutParams(params);
			mainLayout.setDrawingCacheEnabled(false);
			Toast.makeText(this, "Save to : " + dirPath, Toast.LENGTH_SHORT)
					.show();
			try {
				// The scan and the broadcast make the new file visible to gallery apps; a failure
				// in either is ignored.
				MediaScannerConnection.scanFile(getApplicationContext(),
						new String[] { savedFile.getAbsolutePath() }, null,
						new MediaScannerConnection.OnScanCompletedListener() {
							@Override
							public void onScanCompleted(String path, Uri uri) {
							}
						});
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
						Uri.parse("file://"
								+ Environment.getExternalStorageDirectory())));
			} catch (Exception e) {
			}
			break;
		}
		case R.id.btn_share:
			if (saved) {
				mode = 3;
				// Share targets reuse FrameImageAdapter in mode 3, which supplies the four share
				// icons.
				gallery.setAdapter(new FrameImageAdapter(this, mode));
			} else {
				Toast.makeText(this, "Please Save Your Work First!",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_frame:
			mode = 4;
			// Mode 4 shows the frame thumbnails; a tap then applies the full frame from frameIds.
			gallery.setAdapter(new FrameImageAdapter(this, mode));

			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A canceled pick leaves the current image as it was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				try {
					// Copies the picked content into tempFile so that both pick paths end in
					// loadImage on the same file; any failure is ignored and the image stays
					// unchanged.
					InputStream inputStream = getContentResolver()
							.openInputStream(data.getData());
					FileOutputStream fileOutputStream = new FileOutputStream(
							tempFile);
					copyStream(inputStream, fileOutputStream);
					fileOutputStream.close();
					inputStream.close();
					loadImage(tempFile.getPath());
				} catch (Exception ignored) {
				}
				break;
			
			case 2:
				// The camera has already written to the EXTRA_OUTPUT location, which is tempFile
				// when storage is mounted.
				loadImage(tempFile.getPath());
				break;
			}
		}
	}

	/**
	 * Decodes the file and crops it to the same screenWidth square as onCreate, replacing
	 * currentBitmap so later filters start from the new picture.
	 */
	private void loadImage(String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		currentBitmap = ThumbnailUtils.extractThumbnail(bitmap, screenWidth,
				screenWidth);
		imageView.setImageBitmap(currentBitmap);
	}

	@Override
	protected void onResume() {
		// Resumes the banner and requests a fresh interstitial each time the screen returns to the
		// foreground, before calling through to super.
		if (bannerHelper.adView != null) {
			bannerHelper.adView.resume();
		}
		if (interstitialHelper != null) {
			interstitialHelper.reload();
		}
		Chartboost.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (bannerHelper.adView != null) {
			bannerHelper.adView.pause();
		}
		Chartboost.onPause(this);
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {

		// A true result from Chartboost.onBackPressed means it consumed the press; only otherwise
		// does the activity handle it.
		if (Chartboost.onBackPressed())
			return;
		else
			super.onBackPressed();
	}
	
	@Override
	protected void onStart() {
	super.onStart();

	//Notify the beginning of a user session
	Chartboost.onStart(this);
	// An interstitial for the Default location is requested on every start, including returns from
	// the camera or gallery picker.
	Chartboost.showInterstitial("Default");

	}
	
	@Override
	public void onStop() {
	super.onStop();

	//Notify the end of a user session
	Chartboost.onStop(this);
	}
	
	@Override
	public void onDestroy() {
		// Destroys the banner before the activity is torn down.
		if (bannerHelper.adView != null) {
			bannerHelper.adView.destroy();
		}
		super.onDestroy();
	}

}
