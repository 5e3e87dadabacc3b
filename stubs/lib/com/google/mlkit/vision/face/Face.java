// Stand-in for ML Kit face detection (not served by a Maven registry): one detected face. The
// stand-in detector never finds one.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {

    private final Rect boundingBox;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;

    Face(Rect boundingBox, Float leftEyeOpenProbability, Float rightEyeOpenProbability) {
        this.boundingBox = boundingBox;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }
}
