package c2;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

/** Glide's FitCenter transformation under its short name. */
public class u_2 extends FitCenter {
}
