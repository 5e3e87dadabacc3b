/*
 * Replaces ImageAnalysis.setAnalyzer so that the executor and analyzer the app registers are kept
 * in static fields and also passed on to the real method. A test then calls sendFrame, which
 * pushes a freshly built grey frame through that same executor to that analyzer, and inspects the
 * returned Frame, for instance whether the analyzer closed it. The fields are static and shared by
 * every ImageAnalysis, so the last setAnalyzer call wins. Tests must call reset between runs.
 * sendFrame only works after setAnalyzer has run.
 */
package bralenor.homein;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * The camera's part of a frame-analysis use case, as a device does it: CameraX hands each camera frame to
 * the analyzer the app set on its ImageAnalysis, on the app's executor. Here the frames are made by the test.
 * A shadow of ImageAnalysis for every test (robolectric.properties), so that all tests share one sandbox.
 */
@Implements(ImageAnalysis.class)
public class CameraHost {
    /**
     * Static rather than per instance because sendFrame is static and has no ImageAnalysis to
     * reach; null until setAnalyzer runs and again after reset.
     */
    private static Executor executor;
    private static ImageAnalysis.Analyzer analyzer;

    /**
     * The ImageAnalysis this shadow stands in for, needed to forward setAnalyzer to its real
     * implementation.
     */
    @RealObject
    private ImageAnalysis real;

    @Implementation
    protected void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        CameraHost.executor = executor;
        CameraHost.analyzer = analyzer;
        // Goes through the @Direct reflector so the framework's own setAnalyzer still runs;
        // calling real.setAnalyzer here would re-enter this shadow.
        reflector(AnalysisReflector.class, real).setAnalyzer(executor, analyzer);
    }

    public static boolean analyzing() {
        // True while the analyzer from the last setAnalyzer call is non-null and reset has not
        // cleared it since.
        return analyzer != null;
    }

    public static void reset() {
        executor = null;
        analyzer = null;
    }

    /** Hands the app's analyzer one grey 640x480 YUV frame from the front camera, turned 270 degrees. */
    public static Frame sendFrame() {
        Frame frame = new Frame(640, 480, 270);
        // The frame is returned at once, and analyze runs whenever the executor runs the task, so
        // a test that reads frame.closed may first have to let the executor run; this throws
        // NullPointerException before setAnalyzer or after reset.
        executor.execute(() -> analyzer.analyze(frame));
        return frame;
    }

    @ForType(ImageAnalysis.class)
    interface AnalysisReflector {
        @Direct
        void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer);
    }

    /** One camera frame: a YUV_420_888 image and CameraX's view of it. */
    public static final class Frame implements ImageProxy, ImageInfo {
        final int width, height, rotation;
        final Image image;
        /**
         * Set only by close(), so a test can see whether the analyzer released the frame.
         */
        public boolean closed;
        private Rect crop;

        Frame(int width, int height, int rotation) {
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            // The crop starts as the whole frame, for example Rect(0, 0, 640, 480) for the frame
            // sendFrame makes.
            this.crop = new Rect(0, 0, width, height);
            this.image = new YuvImage();
        }

        @Override public void close() { closed = true; }
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect; }
        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        /**
         * Builds new PlaneProxy wrappers on every call, but each one reads through to the same
         * Image.Plane, so they all hand out the same three buffers.
         */
        @Override public PlaneProxy[] getPlanes() {
            PlaneProxy[] planes = new PlaneProxy[3];
            for (int i = 0; i < 3; i++) {
                Image.Plane plane = image.getPlanes()[i];
                planes[i] = new PlaneProxy() {
                    @Override public int getRowStride() { return plane.getRowStride(); }
                    @Override public int getPixelStride() { return plane.getPixelStride(); }
                    @Override public ByteBuffer getBuffer() { return plane.getBuffer(); }
                };
            }
            return planes;
        }
        /**
         * The frame serves as its own ImageInfo, so the rotation and timestamp come from the same
         * fields as the image.
         */
        @Override public ImageInfo getImageInfo() { return this; }
        @Override public Image getImage() { return image; }
        @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public long getTimestamp() { return 0; }
        @Override public int getRotationDegrees() { return rotation; }
        @Override public void populateExifData(ExifData.Builder exif) { exif.setOrientationDegrees(rotation); }

        private final class YuvImage extends Image {
            /**
             * A 4:2:0 layout: a full-size luma plane and two quarter-size chroma planes. For
             * 640x480 that is 307200 bytes with row stride 640, then two planes of 76800 bytes
             * with row stride 320, each with pixel stride 1. It relies on width and height being
             * assigned before the Frame constructor creates this image.
             */
            private final Plane[] planes = {plane(width * height, width, 1), plane(width * height / 4, width / 2, 1),
                    plane(width * height / 4, width / 2, 1)};

            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() { return planes; }
            @Override public void close() { }

            private Plane plane(int size, int rowStride, int pixelStride) {
                ByteBuffer buffer = ByteBuffer.allocateDirect(size);
                // The absolute put(index, value) leaves the buffer's position at 0, so a reader
                // sees the whole plane from its start.
                for (int i = 0; i < size; i++) buffer.put(i, (byte) 0x80);
                return new Plane() {
                    @Override public int getRowStride() { return rowStride; }
                    @Override public int getPixelStride() { return pixelStride; }
                    @Override public ByteBuffer getBuffer() { return buffer; }
                };
            }
        }
    }
}
