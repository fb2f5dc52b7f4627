/*
 * Draws a red count badge or a red dot near the top-right of an image; setNum and setShowPoint
 * store the state and invalidate so onDraw repaints.
 */
package com.belmero.czb.hd.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NumImageView extends AppCompatImageView {

  private int num = 0;
  private boolean showPoint = false;


  public NumImageView(Context context) {
    super(context);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int padding_right = getPaddingRight();
    // With no top padding, the right padding is reused for the vertical offset.
    int padding_top = getPaddingTop() == 0 ? getPaddingRight() : getPaddingTop();
    if (num > 0) {
      // A positive count clears the dot flag, so only the numbered badge is drawn.
      showPoint = false;
      // The radius is a sixth of the width, so 60 px gives r 10. One-digit counts get text 5
      // larger, and counts above 99 show as 99.
      float r = getWidth() / 6f;
      float textSize = num < 10 ? r + 5f : r;
      Paint circlePaint = new Paint();
      circlePaint.setAntiAlias(true);
      circlePaint.setColor(0xFFFF4444);
      circlePaint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(getWidth() - r - padding_right / 2f, r + padding_top / 2f, r, circlePaint);
      circlePaint.setColor(Color.WHITE);
      circlePaint.setTextSize(textSize);
      String text = num > 99 ? "" + 99 : num + "";
      canvas.drawText(text, num < 10 ? (getWidth() - r) - textSize / 4f - padding_right / 2f : (getWidth() - r) - textSize / 2f - padding_right / 2f, r + textSize / 3f + padding_top / 2f, circlePaint);
    }
    if (showPoint) {
      Paint rightR = new Paint();
      rightR.setAntiAlias(true);
      rightR.setColor(0xFFFF4444);
      rightR.setStyle(Paint.Style.FILL);
      // The dot is placed relative to the drawable's intrinsic size centred in the view, so a
      // drawable must be set when showing it.
      canvas.drawCircle(getWidth() - ((getWidth() - getDrawable().getIntrinsicWidth()) >> 1) - 10f, ((getHeight() - getDrawable().getIntrinsicHeight()) >> 1) + 10f, 10f, rightR);
    }
  }

  public void setNum(int num) {
    this.num = num;
    invalidate();
  }

  public void setShowPoint(boolean showPoint) {
    this.showPoint = showPoint;
    invalidate();
  }


  public NumImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NumImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

}
