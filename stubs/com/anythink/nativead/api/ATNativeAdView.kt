/*
 * Stand-in for the ad SDK's native ad container, which is not served here: a plain frame that
 * the layout can hold. No ad is ever loaded into it.
 */
package com.anythink.nativead.api

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ATNativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
