package com.evnonex.gifhoardingframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the photo through a matrix that the user moves with one finger and scales with two.
 */
public class SandboxView extends View {

    final Bitmap bitmap;
    final Matrix matrix = new Matrix();
    /**
     * Filtering smooths the bitmap once the matrix scales it.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    // finger count and positions seen at the last event; 0 fingers means pick up afresh
    private int fingers;
    private float lastX, lastY, lastDistance;

    /**
     * The bitmap starts at 0,0, unscaled.
     */
    public SandboxView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * One finger translates by its move; two fingers scale by the ratio of their new to their
     * previous distance, around their midpoint. A change in the number of fingers only
     * re-records the positions, so the picture does not jump.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A move with a different finger count than recorded is not applied; the positions
                // are only re-recorded below.
                if (event.getPointerCount() == fingers) {
                    if (fingers == 1) {
                        // Screen-space move: a drag from (10, 10) to (40, 30) adds a translation
                        // of (30, 20).
                        matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    } else if (lastDistance > 0) {
                        float scale = distance(event) / lastDistance;
                        // Scaling around the midpoint keeps the point between the fingers fixed on
                        // screen.
                        matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2,
                                (event.getY(0) + event.getY(1)) / 2);
                    }
                    invalidate();
                }
                remember(event);
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                remember(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the lifted finger is still in this event, so the rest are recorded on the next move
                fingers = 0;
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    private void remember(MotionEvent event) {
        fingers = event.getPointerCount();
        lastX = event.getX();
        lastY = event.getY();
        // With one finger lastDistance keeps its old value, which is read only when two fingers
        // are recorded again.
        if (fingers > 1) {
            lastDistance = distance(event);
        }
    }

    private static float distance(MotionEvent event) {
        // Only pointers 0 and 1 count; a third finger changes the count but not the distance.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
