/*
 * Phone-number or short-code input field that shows a clear icon while it holds text and tells an
 * InputCompleteListener when a valid mobile number has been typed. Typed text passes through
 * afterTextChanged into updateClearIcon. That method toggles the icon and, in mode 0, validates
 * the normalized text and calls dispatchInputComplete. lastInput keeps the last reported number so
 * the same value is not reported twice in a row. Attributes must be read before init runs, because
 * init picks the length filter and hint from mode.
 */
package com.android.photo.xjxx.app.order.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.bramerel.xjxx.R;

import app.support.NativeInputValidator;
import app.support.NativeLog;
import app.support.StringHelper;
import app.support.ScreenMetrics;

public class MobileEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
    public static final String TAG = MobileEditText.class.getSimpleName();
    private Drawable clearIcon;
    private Context context;
    private InputCompleteListener inputCompleteListener;
    /**
     * Last number passed to the listener; it is reset to "" on invalid input or a clear-tap, so
     * re-entering the same number reports it again.
     */
    private String lastInput;
    /**
     * 0 gives the mobile hint, a limit of 13 characters and validation; 1 gives a limit of 6
     * characters and the verify-code hint; any other value sets neither.
     */
    private int mode;
    private boolean indentHint;
    /**
     * Pixel size used while mode 0 holds text; 0 turns shrinking off, and only the two-argument
     * constructor sets it.
     */
    private float minTextSize;
    private float originalTextSize;
    private boolean optionalFlag;
    /**
     * True only while setEditText writes text in mode 0, so the synchronous afterTextChanged skips
     * validation and the listener.
     */
    private boolean isSettingText;
    /**
     * 8dp in pixels, set only by the two-argument constructor; the other constructors leave it 0.
     */
    private int drawablePadding;

    public MobileEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The icon shows only when the field is focused and its normalized text is non-empty.
        setCompoundDrawablesWithIntrinsicBounds(null, null, !TextUtils.isEmpty(getEditText()) && hasFocus ? clearIcon : null, null);
        setCompoundDrawablePadding(drawablePadding);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIcon != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    Rect rect = new Rect();
                    this.getLocalVisibleRect(rect);
                    // a touch released near the right edge clears the input
                    if (y >= rect.top - 100 && y <= rect.bottom + 100 && x >= rect.right - 100) {
                        this.setText("");
                        lastInput = "";
                    }
                    break;
            }
        }

        // The event is still passed to super, so caret placement and focus handling run even after
        // a clear.
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        if (context != null && clearIcon != null) {
            // Empty text removes the icon and does no validation.
            if (length() < 1) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                setCompoundDrawablePadding(drawablePadding);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
                setCompoundDrawablePadding(drawablePadding);
                // Text shrinks to minTextSize as soon as any character is present;
                // afterTextChanged restores the original size once the field is empty.
                if (mode == 0) {
                    if (minTextSize > 0) {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
                    }

                    String mobile = StringHelper.normalize(getText().toString());
                    if (NativeInputValidator.isMobile(mobile)) {
                        dispatchInputComplete(mobile);
                    } else {
                        lastInput = "";
                    }
                }
            }
        }
    }

    private void dispatchInputComplete(String input) {
        // A repeat of the last reported number is dropped, so edits that end on the same valid
        // number fire once.
        if (StringHelper.isNotEmpty(lastInput) && StringHelper.isNotEmpty(input) && lastInput.equals(input)) {
            return;
        }
        if (inputCompleteListener != null) {
            inputCompleteListener.inputComplete(this);
            // lastInput changes only when a listener exists, so numbers typed before a listener is
            // set are never treated as repeats.
            lastInput = input;
        }
    }

    private void init() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setCompoundDrawablePadding(drawablePadding);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        if (mode == 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            // indentHint prefixes the hint with two spaces.
            setHint((indentHint ? "  " : "") + context.getResources().getString(R.string.txt_input_mobile));
        } else if (mode == 1) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            setHint(context.getResources().getString(R.string.enter_verify_code));
        }
        addTextChangedListener(this);
        updateClearIcon();
        this.setOnFocusChangeListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        NativeLog.debug(TAG, "afterTextChanged -> text: " + (s != null ? s.toString() : ""));
        if (minTextSize > 0 && length() < 1) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
        // In mode 0 a programmatic setEditText skips updateClearIcon; setEditText sets the icon
        // itself.
        if (mode == 0 && isSettingText) {
            return;
        }
        updateClearIcon();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public String getEditText() {
        return StringHelper.normalize(this.getText().toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    public void setEditText(String text) {
        if(this.mode == 0){
            this.isSettingText = true;
            // The text is shown after StringHelper.formatMobile; getEditText normalizes it again
            // when read.
            this.setText(StringHelper.formatMobile(text));
            if (StringHelper.isNotEmpty(text)) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, this.clearIcon, null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            setCompoundDrawablePadding(this.drawablePadding);
            this.isSettingText = false;
        } else {
            this.setText(text);
        }

        // Puts the caret after the last character.
        setSelection(getText().length());
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    public MobileEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MobileEditText,
                0, 0);
        try {
            // Indices are positions in the R.styleable.MobileEditText array: 2 mode, 0 clear icon,
            // 3 indentHint, 4 optionalFlag, 1 minTextSize.
            mode = a.getInteger(2, 0);
            clearIcon = a.getDrawable(0);
            indentHint = a.getBoolean(3, false);
            optionalFlag = a.getBoolean(4, false);
            drawablePadding = ScreenMetrics.dpToPx(8.0F);
            minTextSize = a.getDimension(1, 0);
            // Captured before any shrinking, so afterTextChanged can restore it.
            originalTextSize = this.getTextSize();
        } finally {
            a.recycle();
        }
        init();
    }

    /**
     * No styled attributes are read here, so mode stays 0 and clearIcon stays null, which keeps
     * the clear-tap and the listener off.
     */
    public MobileEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    /**
     * Receives this view once a valid, new mobile number is present in mode 0.
     */
    public interface InputCompleteListener {
        void inputComplete(View view);
    }

}
