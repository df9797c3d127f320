// Small replacement for the multispinnerfilter library's listener, written for this app.
package com.androidbuts.multispinnerfilter;

import java.util.List;

public interface SpinnerListener {
    /** Called with the whole list of items, each carrying its selection. */
    void onItemsSelected(List<KeyPairBoolData> items);
}
