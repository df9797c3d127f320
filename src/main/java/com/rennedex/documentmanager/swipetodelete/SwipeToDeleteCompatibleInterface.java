/*
 * Callback contract with three notifications: one swiped item, several swiped items keyed by
 * integer, and a selected item passed with its view.
 */
package com.rennedex.documentmanager.swipetodelete;

import android.support.annotation.NonNull;
import android.view.View;

import java.util.Map;

public interface SwipeToDeleteCompatibleInterface {
	void onSingleElementSwiped(@NonNull final Object data);
	void onMultipleElementsSwiped(@NonNull final Map<Integer, Object> data);
	void onElementSelected(@NonNull final View view, @NonNull final Object data);
}
