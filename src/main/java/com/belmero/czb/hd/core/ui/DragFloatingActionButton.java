/*
 * A floating action button that can be dragged within its parent. It snaps to the nearer side edge
 * on release and draws a red count badge in its top-right corner. onTouchEvent records the parent
 * size and start point on the down press and moves the view by raw-coordinate deltas clamped to
 * the parent. On release it calls animateToEdge, and setNum sets the count that onDraw paints.
 */
package com.belmero.czb.hd.core.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.core.application.App;

public class DragFloatingActionButton extends FloatingActionButton {

    /**
     * Badge count; zero or below draws no badge.
     */
    private int num = 0;

    /**
     * Parent size, taken on each down press and used for clamping and snapping.
     */
    private int parentHeight;
    private int parentWidth;

    /**
     * Raw screen position of the last applied move, used as the base for the next delta.
     */
    private int lastRawX;
    private int lastRawY;

    private int downRawX;
    private int downRawY;

    private boolean dragging;

    public DragFloatingActionButton(Context context) {
        super(context);
    }

    public DragFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void animateToEdge(int rawX) {
        float gap = ScreenUtils.dp2px(App.getInstance(), 10);
        // rawX is a screen coordinate compared with half the parent width. The right branch moves
        // by the remaining distance so the view ends 10dp from the right edge, and the left branch
        // animates x to that same gap.
        if (rawX >= parentWidth / 2) {
            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500)
                    .xBy((parentWidth - getWidth()) - getX() - gap).start();
        } else {
            ObjectAnimator animator;
            animator = ObjectAnimator.ofFloat(this, "x", getX(), gap);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (num > 0) {
            // Counts up to 98 are shown as they are; 99 and above show "99+".
            String str = num < 99 ? String.valueOf(num) : "99+";
            float size = ScreenUtils.dp2px(App.getInstance(), 12);
            Paint paint = new Paint();
            Rect rect = new Rect();

            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setTextSize(size);
            paint.getTextBounds(str, 0, str.length(), rect);

            float textWidth = rect.width();
            float textHeight = rect.height();

            Paint backPaint = new Paint();
            backPaint.setAntiAlias(true);
            backPaint.setColor(Color.RED);
            backPaint.setStyle(Paint.Style.FILL);

            // The badge spans the text width plus 15dp, sits against the top-right corner and is
            // 1.8 times the text height tall; the text size doubles as the corner radius.
            RectF rectF = new RectF(getWidth() - textWidth - ScreenUtils.dp2px(App.getInstance(), 15), 0,
                    getWidth(), textHeight * 1.8f);
            canvas.drawRoundRect(rectF, size, size, backPaint);

            float x = rectF.left + (rectF.right - rectF.left - textWidth) / 2;
            // Baseline that leaves equal space above and below the text bounds: a badge 36 tall
            // with text height 20 gives y = 36 - 8 = 28.
            float y = rectF.bottom - (rectF.bottom - rectF.top - textHeight) / 2;
            canvas.drawText(str, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                dragging = false;
                // Keeps ancestors such as scrolling containers from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastRawX = rawX;
                lastRawY = rawY;
                downRawX = rawX;
                downRawY = rawY;

                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                dragging = true;
                int dx = rawX - lastRawX;
                int dy = rawY - lastRawY;
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                // Small-move filter: a step of 5px or less is ignored while the last applied point
                // is within 10px of the down point. lastRaw is not updated, so these steps add up:
                // a down press at 100 then a move to 103 is skipped, but a move to 107 then shifts
                // the view by 7.
                if (distance <= 5 && Math.abs(downRawX - lastRawX) < 10 &&
                        Math.abs(downRawY - lastRawY) < 10) {
                    dragging = false;
                } else {
                    float x = getX() + dx;
                    // Clamps so the view stays fully inside the parent on both axes.
                    x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                    float y = getY() + dy;
                    y = y < 0 ? 0 : y + getHeight() > parentHeight ? parentHeight - getHeight() : y;
                    setX(x);
                    setY(y);
                    lastRawX = rawX;
                    lastRawY = rawY;
                }
                break;

            case MotionEvent.ACTION_UP:
                // The pressed state stays only for a tap, not after a drag.
                setPressed(!dragging);
                animateToEdge(rawX);
                break;

            default:
                break;
        }
        // After a drag the event is consumed here, so super never sees the release and no click
        // fires; taps go to super as usual.
        return dragging || super.onTouchEvent(event);
    }

    public void setNum(int num) {
        this.num = num;
        invalidate();
    }
}
