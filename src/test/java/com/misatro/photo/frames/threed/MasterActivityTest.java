/*
 * Drives MasterActivity under Robolectric the way a user would: each test first calls launch,
 * which starts the screen with a generated red-centred JPEG path as its ImageUri extra and stores
 * the controller and activity that the helpers then read. The tests click buttons, dialog choices
 * and strip items, deliver results for the activities the screen started, and check the bitmap
 * shown in image1, the drawn square, saved files, toasts and sent intents. Colours pass through
 * lossy JPEG, so they are compared within a tolerance rather than exactly.
 */
package com.misatro.photo.frames.threed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MasterActivityTest {
	/**
	 * Both lie far from green and from each other in at least one channel, so assertColor's
	 * tolerance of 24 tells them apart.
	 */
	private static final int RED = Color.rgb(220, 30, 30), BLUE = Color.rgb(30, 30, 220);

	private ActivityController<MasterActivity> controller;
	private MasterActivity activity;

	/** A JPEG with the colour in its middle third and green beside it, left and right. */
	private static File jpeg(String name, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.GREEN);
		Canvas canvas = new Canvas(bitmap);
		// The clip keeps only the middle 100 by 100 of the 300 by 100 image, so a centred square
		// crop shows only the colour, and a crop off centre shows green at an edge.
		canvas.clipRect(100, 0, 200, 100);
		canvas.drawColor(color);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (OutputStream out = new FileOutputStream(file)) {
			// JPEG at quality 95 is lossy, so decoded colours come back close to, but not always
			// equal to, the drawn ones.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return file;
	}

	private void launch() throws Exception {
		// The extra carries a plain file path, not a content or file URI.
		Intent intent = new Intent().putExtra("ImageUri", jpeg("start.jpg", RED).getPath());
		controller = Robolectric.buildActivity(MasterActivity.class, intent).setup();
		activity = controller.get();
	}

	private Bitmap shown() {
		ImageView image = activity.findViewById(R.id.image1);
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}

	/**
	 * Only blue, green and red are checked (shifts 0, 8, 16), and alpha is ignored; for example,
	 * red 220 against 200 differs by 20 and passes, while 220 against 190 fails.
	 */
	private static void assertColor(int expected, int actual) {
		for (int shift = 0; shift <= 16; shift += 8) {
			int difference = ((expected >> shift) & 0xff) - ((actual >> shift) & 0xff);
			assertTrue(Integer.toHexString(actual), Math.abs(difference) < 24);
		}
	}

	private Gallery gallery() {
		return activity.findViewById(R.id.effectGallery);
	}

	private void tapStrip(int position) {
		gallery().performItemClick(null, position, position);
	}

	/**
	 * Opens the add-image dialog, clicks the given choice in it, and returns the next activity
	 * started for a result, or null if none was started.
	 */
	private IntentForResult pick(int button) {
		activity.findViewById(R.id.btn_addImage).performClick();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void startShowsTheCentreOfThePhotoAsAScreenWideSquare() throws Exception {
		launch();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		assertEquals(width, shown().getWidth());
		assertEquals(width, shown().getHeight());
		// Pixels 5 in from the left and right edges at mid height; red at both means the square
		// shows the red middle third with no green.
		assertColor(RED, shown().getPixel(5, width / 2));
		assertColor(RED, shown().getPixel(width - 5, width / 2));
		View square = activity.findViewById(R.id.mlayout);
		assertEquals(width, square.getWidth());
		assertEquals(width, square.getHeight());
	}

	@Test
	public void galleryPickIsCopiedAndShown() throws Exception {
		launch();
		IntentForResult pick = pick(R.id.galleryBtn);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// Lets the activity's content resolver open the picked URI as the blue JPEG's bytes.
		shadowOf(activity.getContentResolver()).registerInputStream(picked,
				new FileInputStream(jpeg("picked.jpg", BLUE)));
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(picked));
		assertColor(BLUE, shown().getPixel(10, 10));
	}

	@Test
	public void cameraWithoutStorageWritesThroughTheProvider() throws Exception {
		launch();
		IntentForResult capture = pick(R.id.cameraBtn);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		// Unlike the save test, this test does not set the external storage state.
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(InternalStorageContentProvider.CONTENT_URI, output);
		// Writes the blue photo to the output URI, as a camera app would, before reporting
		// success.
		try (OutputStream out = activity.getContentResolver().openOutputStream(output);
				FileInputStream photo = new FileInputStream(jpeg("camera.jpg", BLUE))) {
			photo.transferTo(out);
		}
		// The result carries no data intent, so the photo can only be read from the output
		// location.
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
		assertColor(BLUE, shown().getPixel(10, 10));
	}

	@Test
	public void cancelledPickKeepsThePhoto() throws Exception {
		launch();
		Bitmap before = shown();
		IntentForResult pick = pick(R.id.galleryBtn);
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		// Cancelling must leave the very same Bitmap object in place, not a reloaded copy.
		assertSame(before, shown());
	}

	@Test
	public void filterTapShowsTheFilteredPhoto() throws Exception {
		launch();
		Bitmap before = shown();
		activity.findViewById(R.id.btn_filter).performClick();
		// Opening the filter strip fills the gallery with 21 previews, each 80 pixels wide.
		assertEquals(21, gallery().getAdapter().getCount());
		for (int i = 0; i < 21; i++) {
			ImageView preview = (ImageView) gallery().getAdapter().getView(i, null, gallery());
			assertEquals(80, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
		}
		tapStrip(0);
		// Polls up to 500 times at 10 ms, about five seconds, and idles the main looper each time
		// so that a posted result can reach the image, stopping once the shown bitmap is a
		// different object.
		for (int i = 0; i < 500 && shown() == before; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		int sepia = shown().getPixel(10, 10);
		// With SepiaFilter's weights, red (220, 30, 30) gives about (115, 102, 80): green rises
		// from 30 past 40, and red stays above blue.
		assertTrue(Color.green(sepia) > 40 && Color.red(sepia) > Color.blue(sepia));
		// The earlier bitmap still holds red, so filtering wrote into a new bitmap.
		assertColor(RED, before.getPixel(10, 10));
	}

	@Test
	public void frameTapLaysThatFrameOverThePhoto() throws Exception {
		launch();
		activity.findViewById(R.id.btn_frame).performClick();
		assertEquals(13, gallery().getAdapter().getCount());
		tapStrip(4);
		View square = activity.findViewById(R.id.mlayout);
		// Draws the square layout into an off-screen bitmap so that the frame and the photo can be
		// read together.
		Bitmap drawn = Bitmap.createBitmap(square.getWidth(), square.getHeight(),
				Bitmap.Config.ARGB_8888);
		square.draw(new Canvas(drawn));
		Bitmap frame = BitmapFactory.decodeResource(activity.getResources(),
				DrawableIds.frameIds[4]);
		// One pixel in from the corner must match the frame image's corner colour, while the
		// centre still shows the red photo.
		assertColor(frame.getPixel(0, 0), drawn.getPixel(1, 1));
		assertColor(RED, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
	}

	@Test
	public void eachSaveWritesTheNextNumberedJpeg() throws Exception {
		// With storage mounted, saves go under the external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		launch();
		View save = activity.findViewById(R.id.btn_save);
		// Two clicks must produce two files, numbered 1 and 2.
		save.performClick();
		save.performClick();
		String dir = Environment.getExternalStorageDirectory().getPath();
		assertEquals("Save to : " + dir, ShadowToast.getTextOfLatestToast());
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		for (int n = 1; n <= 2; n++) {
			Bitmap saved = BitmapFactory.decodeFile(
					dir + "/PhotoFrames/DCIM/img_mirror_" + n + ".JPEG");
			assertEquals(width, saved.getWidth());
			assertEquals(width, saved.getHeight());
			assertColor(RED, saved.getPixel(width / 2, width / 2));
		}
	}

	@Test
	public void shareNeedsASaveThenOffersFourTargets() throws Exception {
		launch();
		activity.findViewById(R.id.btn_share).performClick();
		// Sharing before any save only shows this toast and leaves the strip without an adapter.
		assertEquals("Please Save Your Work First!", ShadowToast.getTextOfLatestToast());
		assertNull(gallery().getAdapter());
		activity.findViewById(R.id.btn_save).performClick();
		activity.findViewById(R.id.btn_share).performClick();
		assertEquals(4, gallery().getAdapter().getCount());
		// Every share sends this file URI, a name without an extension in the app's files
		// directory.
		Uri saved = Uri.fromFile(new File(activity.getFilesDir(), "img_mirror_"));
		// The first three positions target one app each; the last sets no package, so the chooser
		// offers every app.
		String[] packages = { "com.facebook.katana", "com.whatsapp", "com.instagram.android",
				null };
		for (int position = 0; position < 4; position++) {
			tapStrip(position);
			Intent chooser = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals(packages[position], send.getPackage());
			assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
		}
		// The shared file must hold bytes once the shares are done.
		assertTrue(new File(saved.getPath()).length() > 0);
	}

	@Test
	public void backClosesTheScreen() throws Exception {
		launch();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// After back marks the screen as finishing, the remaining lifecycle must run through to
		// destroy without throwing.
		controller.pause().stop().destroy();
	}
}
