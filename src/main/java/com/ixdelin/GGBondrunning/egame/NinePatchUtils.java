/*
 * Turns a PNG from the app's assets into a Drawable. It picks a stretchable nine-patch drawable
 * when the decoded bitmap carries a valid nine-patch chunk, and a plain bitmap drawable otherwise.
 * The asset stream is closed whether decoding returns or throws.
 */
package com.ixdelin.GGBondrunning.egame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.IOException;
import java.io.InputStream;

public class NinePatchUtils {
	/** Decodes a PNG from the assets: a NinePatchDrawable where it carries a nine-patch chunk, else a BitmapDrawable. */
	public static Drawable decodeDrawableFromAsset(Context context, String path) throws IOException {
		InputStream in = context.getAssets().open(path);
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			byte[] chunk = bitmap.getNinePatchChunk();
			// A bitmap without a chunk yields null, so the null test must come before the chunk is
			// checked for its form.
			if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
				return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
			}
			return new BitmapDrawable(context.getResources(), bitmap);
		} finally {
			in.close();
		}
	}
}
