package options;

import android.content.Context;

/** The host of a list of options (SubMenuAdapter in its option mode), whose context inflates the rows. */
public interface OptionsHost {
    Context getContext();
}
