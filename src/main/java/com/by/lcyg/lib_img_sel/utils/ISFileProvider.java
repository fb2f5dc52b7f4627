/*
 * Adds nothing to FileProvider; it only gives the library its own provider class name.
 */
package com.by.lcyg.lib_img_sel.utils;

import androidx.core.content.FileProvider;

public class ISFileProvider extends FileProvider {}
