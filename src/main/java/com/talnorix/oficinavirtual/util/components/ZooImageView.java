/*
 * Draws the drawable through a matrix made of two parts: base fits the image into the view and
 * centres it, and zoom holds the changes from pinch, double tap and drag on top of that. scale
 * tracks the factor built up in zoom, so pinch and double tap can keep it between 1 and MAX_ZOOM.
 * Every change ends in apply, which combines base and zoom and moves the image back over the view.
 * It stores that shift in zoom as well. reset runs when the drawable or the view size changes; it
 * clears zoom and works out base again.
 */
package com.talnorix.oficinavirtual.util.components;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms: pinch to zoom (1x to 4x), double tap to switch between 1x and 2x,
 * drag to move a zoomed image. At 1x the image is fitted and centred.
 */
public class ZooImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZooImageView(@NonNull Context context) {
        this(context, null);
    }

    public ZooImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Limits the step so that the new scale stays within 1 to 4. For example, at scale
                // 3 a pinch factor of 2 becomes min(2, 4/3) = 1.333, which makes scale exactly 4.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_ZOOM / scale));
                scale *= factor;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed in, the factor 1/scale brings the image back to 1x; at 1x it
                // doubles. Either way the zoom is centred on the tap point. For example, scale 2.5
                // gives a factor of 0.4, which returns scale to 1.
                float factor = scale > 1f ? 1f / scale : 2f;
                scale *= factor;
                zoom.postScale(factor, factor, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At 1x the image is already fitted, so drags do nothing, but the event is still
                // consumed.
                if (scale > 1f) {
                    // The framework's scroll distance is the previous position minus the current
                    // one, so it is negated to make the image follow the finger.
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. Returning true keeps the rest of each gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void reset() {
        // Called by the superclass constructor too, before this class's fields exist.
        if (zoom == null) return;
        Drawable d = getDrawable();
        scale = 1f;
        zoom.reset();
        base.reset();
        // base stays the identity matrix when there is no drawable, no laid-out size yet, or no
        // intrinsic size. A colour drawable, for example, reports -1 and so skips fitting.
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Keeps the zoomed image over the view (no empty margin past its edges), then shows it. */
    private void apply() {
        // base is applied first and zoom after it, so zoom's focus points and translations are in
        // view coordinates.
        Matrix m = new Matrix(base);
        m.postConcat(zoom);
        Drawable d = getDrawable();
        if (d != null) {
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            m.mapRect(r);
            // If the image is narrower than the view it is centred. For example, with view width
            // 1000, image width 600 and left edge 50, dx = 200 - 50 = 150. If it is wider, any gap
            // at an edge is closed: left 100 and right 1800 give dx = -100, moving the left edge
            // to 0.
            float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left
                    : Math.min(0, -r.left) + Math.max(0, getWidth() - r.right);
            float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top
                    : Math.min(0, -r.top) + Math.max(0, getHeight() - r.bottom);
            // The correction is also written into zoom, so the next gesture starts from the
            // corrected position.
            zoom.postTranslate(dx, dy);
            m.postTranslate(dx, dy);
        }
        setImageMatrix(m);
    }
}
