package screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fragments.TrackMenuCallbacks;

import kotlin.jvm.internal.Intrinsics;

/**
 * About screen that shows the version line and makes two text views open external pages.
 */
public final class AboutFragment extends TrackMenuCallbacks {
    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Reuse the cached inflater, creating it on first use
        LayoutInflater inflater = this.cachedLayoutInflater;
        if (inflater == null) {
            inflater = this.onGetLayoutInflater(null);
            this.cachedLayoutInflater = inflater;
        }
        View inflate = inflater.inflate(2131624158, viewGroup, false);
        // Each lookup updates missingId first, so a null result is reported by the resource name
        // of that view.
        int missingId = 2131427508;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131427508);
        if (title != null) {

            missingId = 2131427969;
            AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131427969);
            if (logo != null) {

                missingId = 2131428107;
                TextView desc = (TextView) ViewBindings.findChildViewById(inflate, 2131428107);
                if (desc != null) {

                    missingId = 2131428151;
                    AppCompatTextView foundVersion = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131428151);
                    if (foundVersion != null) {
                        AppCompatTextView versionTextView = (AppCompatTextView) foundVersion;

                        missingId = 2131428165;
                        AppCompatTextView foundProviderLink = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131428165);
                        if (foundProviderLink != null) {
                            AppCompatTextView providerLink = (AppCompatTextView) foundProviderLink;

                            missingId = 2131428166;
                            AppCompatTextView foundAppLink = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131428166);
                            if (foundAppLink != null) {
                                AppCompatTextView appLink = (AppCompatTextView) foundAppLink;
                                ConstraintLayout aboutContainer = (ConstraintLayout) inflate;
                                // The version shown is a fixed literal, so it changes only when
                                // this line is edited.
                                String version = "2.3";
                                String versionText = this.getString(2131951646);
                                // Order matters here. The format resource receives the label first
                                // and the version second, for example the label string and "2.3".
                                Object[] versionArgs = new Object[]{versionText, version};

                                String formatText = this.requireContext().getResources().getString(2131952005, versionArgs);

                                versionTextView.setText(formatText);
                                // Mode 0 opens the provider page and mode 1 the app page, matching
                                // the two branches of LinkClickListener.
                                providerLink.setOnClickListener(new LinkClickListener(this, 0));
                                appLink.setOnClickListener(new LinkClickListener(this, 1));

                                ConstraintLayout root = aboutContainer;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the nested lookups returned null.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
