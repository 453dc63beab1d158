/*
 * A single static list shared by every screen that reads or writes it.
 */
package com.quavarix.soutantivy.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选择的图片
 */
public class ImageSelection {
    public static List<String> imageList = new ArrayList<String>();
}
