// Small replacement for the multispinnerfilter library's view, written for this app: a spinner-like
// text view that opens a searchable multi-choice list of its items and hands the whole list to the listener.
package com.androidbuts.multispinnerfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub is a clickable text view that builds its own dialog on each click, unlike the
 * library's MultiSpinnerSearch, which is a spinner view (AppCompatSpinner).
 */
public class MultiSpinnerSearch extends AppCompatTextView {
    private List<KeyPairBoolData> items = new ArrayList<>();
    private SpinnerListener listener;

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        if (getHint() == null) {
            setHint("Select");
        }
    }

    public void setItems(List<KeyPairBoolData> items, int position, SpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        showSelection();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        final List<KeyPairBoolData> shown = new ArrayList<>(items);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice);
        final ListView list = new ListView(getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, index, id) -> shown.get(index).setSelected(list.isItemChecked(index)));
        final EditText filter = new EditText(getContext());
        filter.setHint("Search");
        filter.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                fill(shown, adapter, list, s.toString());
            }
        });
        fill(shown, adapter, list, "");
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(filter);
        content.addView(list);
        new AlertDialog.Builder(getContext())
                .setView(content)
                .setPositiveButton("OK", null)
                // Closing the list any way (OK, back, outside) keeps the checks made, so the
                // listener always hears the selection the list shows.
                .setOnDismissListener(d -> {
                    showSelection();
                    if (listener != null) {
                        listener.onItemsSelected(items);
                    }
                })
                .show();
        return true;
    }

    /** Shows the items whose name holds the filter text, keeping each one's check mark. */
    private void fill(List<KeyPairBoolData> shown, ArrayAdapter<String> adapter, ListView list, String text) {
        shown.clear();
        adapter.clear();
        for (KeyPairBoolData item : items) {
            if (item.getName() != null && item.getName().toLowerCase().contains(text.toLowerCase())) {
                shown.add(item);
                adapter.add(item.getName());
            }
        }
        for (int i = 0; i < shown.size(); i++) {
            list.setItemChecked(i, shown.get(i).isSelected());
        }
    }

    private void showSelection() {
        StringBuilder names = new StringBuilder();
        for (KeyPairBoolData item : items) {
            if (item.isSelected()) {
                names.append(names.length() > 0 ? ", " : "").append(item.getName());
            }
        }
        setText(names);
    }
}
