// Stand-in for AigeStudio's WheelPicker: the library is not served by any registry reachable here,
// so this small view replaces it. It shows its data as a vertical list of rows: the selected item
// in the middle, highlighted, with its neighbours above and below. A tap on a row above or below
// moves the selection and reports it to the OnItemSelectedListener; setting the selection from code
// reports nothing.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /** Rows the view asks room for on each side of the selected one; a taller view shows more. */
    private static final int SIDE_ROWS = 2;

    private static final int SELECTED_TEXT_COLOR = Color.rgb(0x21, 0x21, 0x21);
    private static final int OTHER_TEXT_COLOR = Color.rgb(0x9E, 0x9E, 0x9E);
    private static final int HIGHLIGHT_COLOR = Color.rgb(0xE8, 0xEA, 0xF6);

    private final List<Object> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint();
    private final GestureDetector gestureDetector;
    private OnItemSelectedListener listener;
    private int selectedPosition;
    private int rowHeight;

    public WheelPicker(Context context, AttributeSet attrs) {
        // Custom wheel attributes in the layout are not read by this stub, which uses fixed text
        // sizes and colours; the library takes them from attrs.
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(OTHER_TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setTextSize(textSize * 1.15f);
        selectedTextPaint.setColor(SELECTED_TEXT_COLOR);
        selectedTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setColor(HIGHLIGHT_COLOR);
        rowHeight = (int) Math.ceil(textSize * 2.2f);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int row = (int) Math.floor((e.getY() - centreRowTop()) / rowHeight);
                int tapped = selectedPosition + row;
                // A tap on an empty row or on the selected row changes nothing.
                if (row != 0 && tapped >= 0 && tapped < data.size()) {
                    selectedPosition = tapped;
                    invalidate();
                    listener.onItemSelected(WheelPicker.this, data.get(tapped), tapped);
                }
                return true;
            }
        });
        setClickable(true);
    }

    public void setData(List<?> data) {
        this.data.clear();
        this.data.addAll(data);
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selectedPosition = position;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float centreRowTop() {
        return getHeight() / 2f - rowHeight / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0f;
        for (Object item : data) {
            widest = Math.max(widest, selectedTextPaint.measureText(String.valueOf(item)));
        }
        int wantedWidth = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight() + rowHeight;
        int wantedHeight = rowHeight * (SIDE_ROWS * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = centreRowTop();
        canvas.drawRect(0, top, getWidth(), top + rowHeight, highlightPaint);
        float centreX = getWidth() / 2f;
        int sideRows = (int) Math.ceil(top / rowHeight);
        for (int offset = -sideRows; offset <= sideRows; offset++) {
            int position = selectedPosition + offset;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            Paint paint = offset == 0 ? selectedTextPaint : textPaint;
            float rowTop = top + offset * rowHeight;
            float baseline = rowTop + rowHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(data.get(position)), centreX, baseline, paint);
        }
    }
}
