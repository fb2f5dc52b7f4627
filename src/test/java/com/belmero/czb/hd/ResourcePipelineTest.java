package com.belmero.czb.hd;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.TypedArray;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resources that aapt compiled are the ones Robolectric loads, under the app's package and theme. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

  @Test
  public void appResourcesAndThemeLoad() {
    Context context = RuntimeEnvironment.getApplication();
    assertEquals("com.belmero.czb.hd", context.getPackageName());
    assertEquals("com.belmero.czb.hd:string/app_name", context.getResources().getResourceName(R.string.app_name));
    context.setTheme(R.style.AppTheme);
    TypedArray a = context.obtainStyledAttributes(new int[] {androidx.appcompat.R.attr.colorPrimary});
    assertEquals(context.getResources().getColor(R.color.colorPrimary), a.getColor(0, 0));
    a.recycle();
  }
}
