/*
 * A damped-spring interpolator that returns 1 − e^(−t/amplitude)·cos(frequency·t). At t = 0 it
 * gives 0, then it oscillates toward 1, and a larger amplitude makes the swings die out more
 * slowly.
 */
package com.pelrorex.cricfever.utility;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude;
    private double mFrequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return   (float) ((-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time)) + 1);
    }
}
