/*
 * An image view that pinch-zooms, double-tap zooms and pans while zoomed by driving its image
 * matrix. Both gesture detectors funnel into zoom, which tracks the cumulative scale relative to
 * the original fit and switches between that fit scale type and MATRIX mode.
 */
package com.dorrivex.mgccar.util;

import android.content.Context;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、双击放大/还原、放大后拖动的 ImageView
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ScaleType fitType;
    private float scale = 1f;

    public ZoomImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed, 1/scale undoes the whole zoom; otherwise the image doubles around
                // the tap point.
                zoom(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    // Scroll distances are old minus new positions, so negating them moves the
                    // image with the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    private void zoom(float factor, float x, float y) {
        if (getScaleType() != ScaleType.MATRIX) {
            fitType = getScaleType();
            // The first zoom starts from the fit placement on screen, copying its matrix and
            // remembering its scale type.
            matrix.set(getImageMatrix());
            scale = 1f;
            setScaleType(ScaleType.MATRIX);
        }
        // Clamping keeps the cumulative scale between 1 and MAX_SCALE: at scale 3 a pinch factor
        // of 2 becomes 4/3, ending at exactly 4.
        factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
        scale *= factor;
        // Near 1 the remembered scale type is restored, which redraws the plain fit; the matrix is
        // copied afresh on the next zoom.
        if (scale <= 1.01f) {
            scale = 1f;
            setScaleType(fitType);
            return;
        }
        matrix.postScale(factor, factor, x, y);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Every event feeds both detectors and is consumed; ImageView's own touch handling is
        // never called.
        return true;
    }
}
