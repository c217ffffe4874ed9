// Stand-in for the PremiumHelper SDK's PhShimmerBannerAdView (com.zipoapps.ads, a private artifact no
// registry here serves): an empty placeholder where the banner ad would be. No ad is loaded.
package com.zipoapps.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PhShimmerBannerAdView extends FrameLayout {

    public PhShimmerBannerAdView(Context context) {
        super(context);
    }

    public PhShimmerBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
