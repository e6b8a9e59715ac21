package app.glide;

import android.graphics.Bitmap;

/** Glide's BitmapPool without its size methods: where decoders get bitmaps and give them back. */
public interface DecoderBitmapPool {
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    void putBitmap(Bitmap bitmap);

    void clearMemory();

    void trimMemory(int level);
}
