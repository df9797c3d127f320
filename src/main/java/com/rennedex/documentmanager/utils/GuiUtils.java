package com.rennedex.documentmanager.utils;

import android.content.Context;
import android.support.annotation.DimenRes;

public class GuiUtils {

    /** Height in pixels of a list of childCount rows, each of the dimension childHeightRes. */
    public static int calculateScrollableHeightDependOnChildren(Context context, int childCount, @DimenRes int childHeightRes) {
        return childCount * context.getResources().getDimensionPixelSize(childHeightRes);
    }
}
