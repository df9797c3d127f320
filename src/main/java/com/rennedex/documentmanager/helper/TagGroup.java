package com.rennedex.documentmanager.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennedex.documentmanager.R;

import java.util.List;

/**
 * Tags in rows that wrap. A tap reports the tag; in append mode a tap checks a tag and a tap on the
 * checked tag deletes it. The attributes (R.styleable.TagGroup, style TagGroup) are read through
 * the app's own R, which holds the names com.draletro.android.taggroup.R gives.
 */
public class TagGroup extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    /** onAppend is for a tag typed in; this group offers no input, so only onDelete is sent. */
    public interface OnTagChangeListener {
        void onAppend(TagGroup tagGroup, String tag);

        void onDelete(TagGroup tagGroup, String tag);
    }

    private final boolean isAppendMode;
    private final int textColor, backgroundColor, borderColor, checkedTextColor, checkedBackgroundColor;
    private final float textSize, borderStrokeWidth;
    private final int horizontalSpacing, verticalSpacing, horizontalPadding, verticalPadding;
    private OnTagClickListener mOnTagClickListener;
    private OnTagChangeListener mOnTagChangeListener;

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.tagGroupStyle);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagGroup, defStyleAttr, R.style.TagGroup);
        try {
            isAppendMode = a.getBoolean(R.styleable.TagGroup_atg_isAppendMode, false);
            textColor = a.getColor(R.styleable.TagGroup_atg_textColor, 0xff49c120);
            backgroundColor = a.getColor(R.styleable.TagGroup_atg_backgroundColor, 0xffffffff);
            borderColor = a.getColor(R.styleable.TagGroup_atg_borderColor, textColor);
            checkedTextColor = a.getColor(R.styleable.TagGroup_atg_checkedTextColor, 0xffffffff);
            checkedBackgroundColor = a.getColor(R.styleable.TagGroup_atg_checkedBackgroundColor, textColor);
            textSize = a.getDimension(R.styleable.TagGroup_atg_textSize, dp(13));
            borderStrokeWidth = a.getDimension(R.styleable.TagGroup_atg_borderStrokeWidth, dp(1));
            horizontalSpacing = a.getDimensionPixelSize(R.styleable.TagGroup_atg_horizontalSpacing, (int) dp(8));
            verticalSpacing = a.getDimensionPixelSize(R.styleable.TagGroup_atg_verticalSpacing, (int) dp(4));
            horizontalPadding = a.getDimensionPixelSize(R.styleable.TagGroup_atg_horizontalPadding, (int) dp(12));
            verticalPadding = a.getDimensionPixelSize(R.styleable.TagGroup_atg_verticalPadding, (int) dp(3));
        } finally {
            a.recycle();
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        mOnTagChangeListener = listener;
    }

    public void setTags(List<String> tags) {
        setTags(tags.toArray(new String[0]));
    }

    public void setTags(String... tags) {
        removeAllViews();
        for (String tag : tags) {
            addView(newTag(tag));
        }
    }

    private TextView newTag(final String tag) {
        final TextView view = new TextView(getContext());
        view.setText(tag);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setChecked(view, false);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAppendMode && v.isSelected()) {
                    removeView(v);
                    if (mOnTagChangeListener != null) {
                        mOnTagChangeListener.onDelete(TagGroup.this, tag);
                    }
                    return;
                }
                if (isAppendMode) {
                    for (int i = 0; i < getChildCount(); i++) {
                        setChecked((TextView) getChildAt(i), getChildAt(i) == v);
                    }
                }
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tag);
                }
            }
        });
        return view;
    }

    private void setChecked(TextView view, boolean checked) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dp(12));
        shape.setColor(checked ? checkedBackgroundColor : backgroundColor);
        shape.setStroke((int) borderStrokeWidth, borderColor);
        view.setBackground(shape);
        view.setTextColor(checked ? checkedTextColor : textColor);
        view.setSelected(checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (bounded && x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            width = Math.max(width, x);
            x += horizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(Math.max(y + rowHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > right) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + horizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
