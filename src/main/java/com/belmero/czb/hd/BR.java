package com.belmero.czb.hd;

/**
 * Binding-variable ids, as the data-binding compiler generates them. The app's layouts declare no
 * variables, so only the catch-all id 0 exists (DataBinderMapperImpl names it "_all").
 */
public class BR {
  public static final int _all = 0;
}
