// Stand-in for ML Kit face detection (not served by a Maven registry): a detector, as handed out by
// FaceDetection.getClient.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface FaceDetector {

    Task<List<Face>> process(InputImage image);

    // Releases the detector's resources; this one holds none.
    default void close() {
    }
}
