// Stand-in for Lottie's trim path content: start, end and offset animations, and whether it is hidden.
package com.airbnb.lottie.animation.content;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

public class TrimPathContent {
    public boolean hidden;
    public FloatKeyframeAnimation startAnimation;
    public FloatKeyframeAnimation endAnimation;
    public FloatKeyframeAnimation offsetAnimation;
}
