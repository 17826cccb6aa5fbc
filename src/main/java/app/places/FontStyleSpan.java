package app.places;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Span that draws text with a given typeface, faking bold and italic
 * where the current paint asks for a style the typeface lacks.
 */
public final class FontStyleSpan extends TypefaceSpan {
    public Typeface typeface;

    public FontStyleSpan(String familyFont, Typeface typeface) {
        super(familyFont);
        p3.y.c.j.g(familyFont, "familyFont");
        p3.y.c.j.g(typeface, "newType");
        this.typeface = typeface;
    }

    public final void applyTypeface(Paint paint, Typeface typeface) {
        int style;
        Typeface typefaceObj = paint.getTypeface();
        // A paint with no typeface counts as plain style 0, so nothing is faked.
        if (typefaceObj != null) {
            style = typefaceObj.getStyle();
        } else {
            style = 0;
        }
        // Styles requested by the paint but missing from the new typeface
        int fake = style & ~typeface.getStyle();
        // Example: a paint style of BOLD_ITALIC (3) on a typeface with only ITALIC (2) leaves fake
        // = 1, so only bold is faked.
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to imitate italic.
            paint.setTextSkewX(-0.25f);
        }
        // The fake flags are only ever turned on here and never cleared.
        paint.setTypeface(typeface);
    }

    @Override // android.text.style.TypefaceSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint ds) {
        p3.y.c.j.g(ds, "ds");
        applyTypeface(ds, typeface);
    }

    @Override // android.text.style.TypefaceSpan
    public void updateMeasureState(TextPaint paint) {
        p3.y.c.j.g(paint, "paint");
        applyTypeface(paint, typeface);
    }
}
