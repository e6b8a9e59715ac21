/*
 * Declares what an emoji text-view helper does to its view: wrap the transformation method, extend
 * the input filters, and switch and refresh emoji processing. Each subclass supplies all five
 * operations.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

/** emoji2's EmojiTextViewHelper.HelperInternal: what the emoji text-view helpers do to a view. */
public abstract class EmojiHelperBase {
    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod);

    public abstract InputFilter[] processFilters(InputFilter[] filters);

    public abstract boolean isEnabled();

    public abstract void refreshTransformation(boolean transformationReferenceChanged);

    public abstract void setEnabled(boolean enabled);
}
