/*
 * Builds the About tab: it inflates the layout, confirms that every required child view exists,
 * fills in the version line and wires two views to open web pages. The lookups run in a fixed
 * order, and missingId is set before each one, so a null lookup leads to an exception naming the
 * first view that was absent. On success the ConstraintLayout root is returned.
 */
package screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fendenix.R;
import fragments.BaseTabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends BaseTabFragment {
    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Reuse the cached inflater, creating it on first use
        LayoutInflater inflater = this.cachedLayoutInflater;
        // The inflater passed in is only null-checked; inflation uses the fragment's own cached
        // inflater, which is created on the first call and reused afterwards.
        if (inflater == null) {
            inflater = this.onGetLayoutInflater(null);
            this.cachedLayoutInflater = inflater;
        }
        // attachToRoot is false, so the view is not added to viewGroup here; the caller attaches
        // the returned root.
        View view = inflater.inflate(R.layout.fragment_about, viewGroup, false);
        int missingId = R.id.aboutTitle;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.aboutTitle);
        if (title != null) {

            missingId = R.id.logo;
            AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.logo);
            if (logo != null) {

                missingId = R.id.aboutDescription;
                TextView desc = (TextView) ViewBindings.findChildViewById(view, R.id.aboutDescription);
                if (desc != null) {

                    missingId = R.id.version;
                    AppCompatTextView versionTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.version);
                    if (versionTextView != null) {

                        missingId = R.id.providerLink;
                        AppCompatTextView providerLink = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.providerLink);
                        if (providerLink != null) {

                            missingId = R.id.appLink;
                            AppCompatTextView appLink = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appLink);
                            if (appLink != null) {
                                // The layout's root element must be a ConstraintLayout, otherwise
                                // this cast throws ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;
                                // The version shown is this fixed string, not a value read from
                                // the package.
                                String version = "2.3";
                                String versionLabel = this.getString(R.string.version_label);
                                Object[] versionArgs = new Object[]{versionLabel, version};

                                // version_format receives two format arguments in order, the
                                // localized label and then the version, for example the label
                                // followed by 2.3.
                                versionTextView.setText(this.requireContext().getResources().getString(R.string.version_format, versionArgs));
                                // The mode decides the target: 0 opens the provider page and 1
                                // opens the app page.
                                providerLink.setOnClickListener(new LinkClickListener(this, 0));
                                appLink.setOnClickListener(new LinkClickListener(this, 1));

                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }

        // The numeric ID is resolved to its resource name, so the message names the layout entry
        // that has to be restored.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
