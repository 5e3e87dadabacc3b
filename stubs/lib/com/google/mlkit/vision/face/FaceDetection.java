// Stand-in for ML Kit face detection (not served by a Maven registry). No detection model is
// shipped here, so the detector it hands out finds no face in any image: its task succeeds with
// an empty list.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FaceDetection {

    public static FaceDetector getClient(FaceDetectorOptions options) {
        // The options are ignored; ML Kit configures its detector from them.
        return image -> Tasks.<List<Face>>forResult(new ArrayList<>());
    }
}
