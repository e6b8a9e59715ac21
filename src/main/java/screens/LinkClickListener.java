/*
 * Opens a web page for one of the About tab's links. Mode 0 sends an ACTION_VIEW intent for the
 * provider address, and any other mode sends one for the app address. Both intents are started
 * from the fragment the listener holds.
 */
package screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LinkClickListener implements View.OnClickListener {
    public final AboutFragment fragment;
    public final int mode;

    public LinkClickListener(AboutFragment aboutFragment, int mode) {
        this.mode = mode;
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                AboutFragment aboutFragment = this.fragment;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor-site.example/"));
                // If no installed app can handle the intent, startActivity throws
                // ActivityNotFoundException.
                aboutFragment.startActivity(intent);
                break;
            default:
                AboutFragment aboutFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(aboutFragment2, "this$0");

                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor-app.example/"));
                aboutFragment2.startActivity(appIntent);
                break;
        }
    }
}
