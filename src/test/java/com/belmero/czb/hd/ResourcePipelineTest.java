package com.belmero.czb.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources that aapt compiled are the ones Robolectric loads, under the app's package and theme. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

  @Test
  public void numberedLayoutInflatesWithTheAppTheme() {
    Context app = RuntimeEnvironment.getApplication();
    assertEquals("com.belmero.czb.hd", app.getPackageName());
    // the notification screen's layout and two of its views, by the numbers its binding uses
    assertEquals("com.belmero.czb.hd:layout/activity_notification", app.getResources().getResourceName(2131492936));
    Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
    View root = LayoutInflater.from(themed).inflate(2131492936, null);
    assertEquals("layout/activity_notification_0", root.getTag());
    assertTrue(root.findViewById(2131297454) instanceof TextView);
    assertTrue(root.findViewById(2131297234) instanceof RecyclerView);
    TypedArray a = themed.obtainStyledAttributes(new int[] {androidx.appcompat.R.attr.colorPrimary});
    assertEquals(app.getResources().getColor(R.color.colorPrimary), a.getColor(0, 0));
    a.recycle();
  }
}
