package q2;

import android.graphics.Bitmap;

/** Glide's BitmapPool: where decoders get bitmaps and give them back. */
public interface DecoderHooks {
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    void putBitmap(Bitmap bitmap);

    void clearMemory();

    void trimMemory(int level);
}
