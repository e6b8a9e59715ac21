/*
 * Turns emoji handling on or off for one TextView by changing two things on it. Its
 * TransformationMethod is wrapped in, or unwrapped from, EmojiTransformationMethod. Its
 * InputFilter array gains or loses emoji filters. The enabled flag drives both: setEnabled stores
 * the flag and reapplies both, while refreshTransformation reapplies only the transformation. Each
 * method hands back its input unchanged when it is already in the wanted state, so repeated calls
 * do not stack wrappers or add this helper's filter twice.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends EmojiHelperBase {
    /**
     * Made once per helper; the enabled branch of processFilters looks for this exact instance by
     * reference, not by type.
     */
    public final EmojiInputFilter emojiInputFilter;
    public boolean enabled;
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiInputFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (this.enabled) {
            // Password transformations are never wrapped, and an existing
            // EmojiTransformationMethod is kept as is instead of being wrapped again.
            return !(transformationMethod instanceof EmojiTransformationMethod) && !(transformationMethod instanceof PasswordTransformationMethod) ? new EmojiTransformationMethod(transformationMethod) : transformationMethod;
        } else if (transformationMethod instanceof EmojiTransformationMethod) {
            // Disabling hands back the method stored as original inside the wrapper; any other
            // method is returned as it came.
            return ((EmojiTransformationMethod) transformationMethod).original;
        } else {
            return transformationMethod;
        }
    }

    @Override
    public final InputFilter[] processFilters(InputFilter[] filters) {
        boolean enabledNow = this.enabled;
        int index = 0;
        if (!enabledNow) {
            // Drop every emoji filter, remembering their positions
            SparseArray emojiFilters = new SparseArray(1);
            // Removal matches by type, so every EmojiInputFilter goes, including ones this helper
            // did not add. Adding below matches only this helper's own instance.
            for (int filterIndex = 0; filterIndex < filters.length; filterIndex++) {
                InputFilter inputFilter = filters[filterIndex];
                if (inputFilter instanceof EmojiInputFilter) {
                    emojiFilters.put(filterIndex, inputFilter);
                }
            }
            // With nothing to remove, the same array object is returned instead of a copy.
            if (emojiFilters.size() == 0) {
                return filters;
            }
            int length = filters.length;
            // Example: [A, E, B] with E at index 1 gives a two-slot array [A, B], keeping the
            // order of the others.
            InputFilter[] remaining = new InputFilter[(filters.length - emojiFilters.size())];
            int outIndex = 0;
            while (index < length) {
                if (emojiFilters.indexOfKey(index) < 0) {
                    remaining[outIndex] = filters[index];
                    outIndex++;
                }
                index++;
            }
            return remaining;
        }
        int length = filters.length;
        while (index < length) {
            // Reference check: if this helper's filter is already present at any position, the
            // array is returned untouched.
            if (filters[index] == this.emojiInputFilter) {
                return filters;
            }
            index++;
        }
        // Appended last; for example, 2 filters become 3 with emojiInputFilter at index 2.
        InputFilter[] extended = new InputFilter[(filters.length + 1)];
        System.arraycopy(filters, 0, extended, 0, length);
        extended[length] = this.emojiInputFilter;
        return extended;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void refreshTransformation(boolean transformationReferenceChanged) {
        // A false argument does nothing; only a reported reference change makes the transformation
        // get rewrapped.
        if (transformationReferenceChanged) {
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        TextView textView = this.textView;
        // Both settings are read back from the view and set again, so the view's current state is
        // the input, not anything cached here.
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(processFilters(textView.getFilters()));
    }
}
