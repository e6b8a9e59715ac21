/*
 * Guards each call into EmojiTextViewHelper with EmojiCompat.isConfigured(). Without
 * configuration, transformations and filters pass through untouched and refreshes do nothing.
 * setEnabled still records the flag in that case without touching the view, so isEnabled reports
 * it.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextViewHelperWrapper extends EmojiHelperBase {
    public final EmojiTextViewHelper textViewHelper;

    public EmojiTextViewHelperWrapper(TextView textView) {
        this.textViewHelper = new EmojiTextViewHelper(textView);
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (!EmojiCompat.isConfigured()) {
            return transformationMethod;
        }
        return this.textViewHelper.wrapTransformationMethod(transformationMethod);
    }

    @Override
    public final InputFilter[] processFilters(InputFilter[] filters) {
        if (!EmojiCompat.isConfigured()) {
            return filters;
        }
        return this.textViewHelper.processFilters(filters);
    }

    @Override
    public final boolean isEnabled() {
        return this.textViewHelper.enabled;
    }

    @Override
    public final void refreshTransformation(boolean transformationReferenceChanged) {
        if (!EmojiCompat.isConfigured()) {
            return;
        }
        this.textViewHelper.refreshTransformation(transformationReferenceChanged);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (!EmojiCompat.isConfigured()) {
            // Only the flag is written, straight into the inner helper, so later wrap and filter
            // calls made after configuration follow it.
            this.textViewHelper.enabled = enabled;
        } else {
            this.textViewHelper.setEnabled(enabled);
        }
    }
}
