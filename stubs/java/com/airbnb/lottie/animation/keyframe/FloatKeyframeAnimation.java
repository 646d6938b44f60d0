// Stand-in for Lottie's float keyframe animation: the value between start and end at the current progress.
package com.airbnb.lottie.animation.keyframe;

public class FloatKeyframeAnimation {
    public float startValue;
    public float endValue;
    public float progress;

    public FloatKeyframeAnimation(float startValue, float endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    /**
     * A plain linear blend of two values, where Lottie eases across its keyframes.
     */
    public float getFloatValue() {
        return startValue + (endValue - startValue) * progress;
    }
}
