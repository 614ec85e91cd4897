/*
 * Moves a button with a finger's drag, limited per side and per axis, and springs it back on
 * release. onTouchEvent records where the press began and hands each later offset to moveTo.
 * moveTo clamps the offset, applies it as a translation and turns its length and angle into a
 * ButtonPosition. Only a change of that position vibrates and reaches the listener, with a percent
 * of the allowed travel.
 */
package com.thefinestartist.movingbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.thefinestartist.movingbutton.enums.ButtonPosition;
import com.thefinestartist.movingbutton.enums.MoveDirection;
import com.thefinestartist.movingbutton.utils.VibrateUtil;

/**
 * A button that follows a drag in its allowed directions, reports each change of its position and
 * springs back to its origin on release.
 */
public class MovingButton extends Button {

    public interface OnPositionChangedListener {
        void onPositionChanged(int progress, ButtonPosition buttonPosition);
    }

    private final MoveDirection moveDirection;
    private final int movementLeft, movementRight, movementTop, movementBottom;
    private final int offsetInner, offsetOuter, vibrationDuration;
    private float downX, downY;
    /**
     * Last reported position; moveTo compares against it, so repeated moves in one area report
     * only once.
     */
    private ButtonPosition buttonPosition = ButtonPosition.ORIGIN;
    private OnPositionChangedListener onPositionChangedListener;

    public MovingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MovingButton);
        moveDirection = MoveDirection.values()[a.getInt(R.styleable.MovingButton_mb_move_direction, 0)];
        int movement = a.getDimensionPixelSize(R.styleable.MovingButton_mb_movement, 0);
        // Each side falls back to mb_movement, which itself defaults to 0 and leaves that side
        // unable to move.
        movementLeft = a.getDimensionPixelSize(R.styleable.MovingButton_mb_movement_left, movement);
        movementRight = a.getDimensionPixelSize(R.styleable.MovingButton_mb_movement_right, movement);
        movementTop = a.getDimensionPixelSize(R.styleable.MovingButton_mb_movement_top, movement);
        movementBottom = a.getDimensionPixelSize(R.styleable.MovingButton_mb_movement_bottom, movement);
        offsetInner = a.getDimensionPixelSize(R.styleable.MovingButton_mb_offset_inner,
                getResources().getDimensionPixelSize(R.dimen.default_offset_inner));
        offsetOuter = a.getDimensionPixelSize(R.styleable.MovingButton_mb_offset_outer,
                getResources().getDimensionPixelSize(R.dimen.default_offset_outer));
        vibrationDuration = a.getInt(R.styleable.MovingButton_mb_vibration_duration, 0);
        a.recycle();
    }

    public void setOnPositionChangedListener(OnPositionChangedListener onPositionChangedListener) {
        this.onPositionChangedListener = onPositionChangedListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because view-local ones shift as the view itself
                // is translated.
                downX = event.getRawX();
                downY = event.getRawY();
                // Keeps the parent, such as a pager, from taking the drag over as its own scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getRawX() - downX, event.getRawY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel returns the button to the origin; when offsetInner is above 0,
                // this also reports ORIGIN.
                moveTo(0, 0);
                break;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float dx, float dy) {
        boolean horizontal = moveDirection != MoveDirection.VERTICAL && moveDirection != MoveDirection.STILL;
        boolean vertical = moveDirection != MoveDirection.HORIZONTAL && moveDirection != MoveDirection.STILL;
        // With both axes allowed, the drag locks to the dominant one, and a tie goes horizontal:
        // (30, 30) moves only along x.
        if (moveDirection == MoveDirection.HORIZONTAL_VERTICAL) {
            horizontal = Math.abs(dx) >= Math.abs(dy);
            vertical = !horizontal;
        }
        // Clamps to the side's limit: with movementRight 100, a dx of 200 becomes 100. A positive
        // result therefore needs a positive limit, so the progress divisions below never divide by
        // 0.
        dx = horizontal ? Math.max(-movementLeft, Math.min(movementRight, dx)) : 0;
        dy = vertical ? Math.max(-movementTop, Math.min(movementBottom, dy)) : 0;
        setTranslationX(dx);
        setTranslationY(dy);

        double distance = Math.hypot(dx, dy);
        ButtonPosition position = buttonPosition;
        // Between offsetInner and offsetOuter neither branch runs and the last position stays,
        // which keeps it from flickering at a boundary.
        if (distance > offsetOuter) {
            // RIGHT, RIGHT_DOWN, DOWN, ... follow each other by 45 degrees, clockwise on screen
            long octant = Math.round(Math.atan2(dy, dx) / (Math.PI / 4));
            // The rounded octant runs from -4 to 4, and adding 8 modulo 8 folds it to 0..7. Adding
            // 1 skips the first constant: (100, 0) gives values()[1], (-100, 0) gives values()[5],
            // and (0, -100) gives values()[7].
            position = ButtonPosition.values()[1 + (int) ((octant + 8) % 8)];
        } else if (distance < offsetInner) {
            position = ButtonPosition.ORIGIN;
        }
        if (position == buttonPosition) return;
        buttonPosition = position;
        // The larger fraction of allowed travel on either axis; with movementLeft 80 and dx -40 it
        // is 0.5, reported as 50.
        float progress = Math.max(dx > 0 ? dx / movementRight : dx < 0 ? -dx / movementLeft : 0,
                dy > 0 ? dy / movementBottom : dy < 0 ? -dy / movementTop : 0);
        VibrateUtil.vibrate(getContext(), vibrationDuration);
        if (onPositionChangedListener != null) {
            onPositionChangedListener.onPositionChanged(Math.round(progress * 100), position);
        }
    }
}
