/*
 * Builds its three child views in code, in a fixed order that the tests rely on: ExitActivityTest
 * reads child 0 as the headline. setNativeAd copies the ad's three texts into those views and can
 * be called again to replace them; it leaves the view's visibility alone, which the caller sets.
 * setStyles only stores the style it is given.
 */
package com.talvirix.djremix_kejujogetviral;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a native ad: its headline, its body and a button with its call to action.
 */
public class TemplateView extends LinearLayout {
    private final TextView headline;
    private final TextView body;
    private final Button callToAction;
    private NativeTemplateStyle styles;

    /**
     * This is the constructor that layout inflation calls, so the view can be declared in XML; the
     * exit prompt has one with the id my_template1.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headline = new TextView(context);
        headline.setTypeface(Typeface.DEFAULT_BOLD);
        body = new TextView(context);
        callToAction = new Button(context);
        // The add order fixes the child indexes: 0 headline, 1 body, 2 call-to-action button.
        addView(headline);
        addView(body);
        addView(callToAction);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    /**
     * nativeAd must not be null. Each call overwrites all three texts.
     */
    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
    }
}
