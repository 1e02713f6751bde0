package utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Sets the asset font named typefaceName (see Typefaces) on the text it covers. A name that gives
 * no typeface leaves the text's own.
 */
public class TypefaceSpan extends MetricAffectingSpan {

    private Typeface mTypeface;

    public TypefaceSpan(Context context, String typefaceName) {
        mTypeface = Typefaces.get(context, typefaceName);
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        if (mTypeface != null) {
            p.setTypeface(mTypeface);
        }
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        updateMeasureState(tp);
    }
}
