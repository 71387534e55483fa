/*
 * Manages one EditText overlaid on the game view and reports its edits to the game side. Every
 * instance shares the static field, which configure creates once and then hides or shows until
 * releaseAll drops it. View work is posted to the UI thread as small Runnable tasks, and game-side
 * tasks go to uGLThread and to mGLView's event queue, each only if non-null. Callers block on this
 * object, showLock or hideLock until a task sets setupDone or ready and notifies. initialize must
 * precede keyboard calls, and the constructor must precede show.
 */
package com.minelor.engine.utils.input;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.minelor.engine.GameActivity;
import com.minelor.engine.utils.system.DeviceInfo;
import com.minelor.engine.utils.system.LogUtils;
import com.minelor.engine.utils.view.ImeBackKeyListener;
import com.minelor.reignofwar.uc.R;

import java.util.Timer;
import java.util.TimerTask;

public class TextInput implements TextWatcher, OnFocusChangeListener, OnKeyListener,
        OnTouchListener, OnEditorActionListener, ImeBackKeyListener {
	
    /**
     * Static, so the field, the keyboard manager and the timer are shared by all instances;
     * releaseAll nulls them.
     */
    public static InputMethodManager inputMethodManager = null;
    public static Timer inputTimer = null;
    public static TimerTask inputTimerTask = null;
    public static EditText editText = null;
    /**
     * While false, the watcher, editor-action and key callbacks return early. showInput and
     * prepareShow set it; hideInput and TextInputSetupTask clear it.
     */
    public static boolean showing = false;
    /**
     * The first touch attaches listeners; HideKeyboardTask clears this flag so the next touch
     * attaches them again.
     */
    public static boolean hasTouched = false;
    /**
     * Volatile because TextInputSetupTask sets it on another thread while prepareShow polls it in
     * a wait loop.
     */
    volatile boolean setupDone = false;
    private String inputName = null;
    private boolean isTextView = false;
    private int cursorPos = 0;
    volatile boolean pendingChange = false;
    /**
     * Handshake flag with the UI tasks: it is cleared before a task is posted, set by that task,
     * and waited on under showLock or hideLock.
     */
    volatile boolean ready = false;
    /**
     * Set by hideKeyboard and release; prepareShow and showInput clear it.
     */
    private volatile boolean keyboardPending = false;
    private boolean pendingFocus = false;
    boolean sizeChanged = false;
    boolean editable = true;
    /**
     * Limit in bytes as counted by utf8Length; 0 or less turns the check in dispatchEditable off.
     */
    private int maxLength = 0;
    /**
     * Text captured in beforeTextChanged; restoreEditable writes it back to undo a rejected edit.
     */
    private String previousText = "";
    /**
     * True only while restoreEditable rewrites the text, so the watcher callbacks that rewrite
     * triggers are ignored rather than dispatched again.
     */
    private boolean applyingSelfEdit = false;
    private int beforeCount = 0;
    String changedText = "";
    int changeCount = 0;
    int changeStart = 0;
    private String spareText = "";
    /**
     * When false, dispatchEditable reverts every edit; onNativeTextChanged sets it back to true.
     */
    volatile boolean canTextChange = true;
    /**
     * showLock and hideLock serve as monitors. UI tasks notify them to wake the threads blocked in
     * prepareShow, hideKeyboard and release.
     */
    String showLock = "";
    String hideLock = "";
    private String defaultText = "";
    /**
     * Cached by SetTextTask and AppendTextTask and reset by configure when the field is first
     * created.
     */
    int textLines = 1;
    int textLineHeight = 32;

    public TextInput(final String inputName, final String inputType,
            final String keyboardType, final String initialText, final int x,
            final int y, final int w, final int h,
            final boolean enabledStatus, final int maxLength, final int lines,
            final int interval) {

        setupDone = false;

        // The constructor only schedules setup and returns at once, which is why prepareShow waits
        // for setupDone. With no field, or a hidden one, ShowTextInputTask runs on the UI thread;
        // with a visible field, TextInputSetupTask runs after 1000 ms.
        if (TextInput.editText == null
                || TextInput.editText.getVisibility() == View.INVISIBLE) {
            GameActivity.gameActivity.runOnUiThread(new ShowTextInputTask(this,
                    inputName, inputType, keyboardType, initialText, x, y, w, h, enabledStatus, maxLength, lines, interval));
        } else {
            GameActivity.gameHandler.postDelayed(new TextInputSetupTask(this, inputName, inputType,
                    keyboardType, initialText, x, y, w, h, enabledStatus,
                    maxLength, lines, interval), 1000);
        }

    }

    private static native void initJNI();

    /**
     * Must run before keyboard calls, because hideKeyboard, onEditorAction, onBackKey and
     * ShowKeyboardTask dereference inputMethodManager.
     */
    public static void initialize() {

        TextInput.inputMethodManager = ((InputMethodManager) GameActivity.gameActivity.getSystemService(Context.INPUT_METHOD_SERVICE));

        TextInput.initJNI();
    }

    public String getInputName() {
        return this.inputName;
    }

    /**
     * A color of 0 leaves the current color unchanged; note that Color.TRANSPARENT is also 0.
     */
    private void applyTextColor(int color) {
        if (color != 0) {
            editText.setTextColor(color);
        }
    }

    /**
     * The chat keyboard gets a Send action, which onEditorAction routes to onBackPressed; every
     * other type gets Done. NO_EXTRACT_UI stops landscape keyboards from covering the game with a
     * full-screen editor.
     */
    private void applyImeOptions(String type) {
        if (type != null && type.equals("UIKeyboardTypeChat")) {
            editText.setImeOptions(EditorInfo.IME_ACTION_SEND|EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        } else {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE| EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
    }

    /**
     * Called from afterTextChanged. The edit is reverted to previousText if native code has locked
     * changes or if the byte length exceeds maxLength. For example, with maxLength 4 and a UTF-8
     * default charset, "héllo" is 6 bytes and is reverted. Otherwise pendingChange is cleared and
     * a DidChangeTask is posted.
     */
    private void dispatchEditable(Editable editable) {

        if (this.canTextChange == false) {
            restoreEditable(editable);

        } else {

            if (maxLength > 0) {
                int currentLength = utf8Length(editable.toString());

                if (currentLength > maxLength) {
                    restoreEditable(editable);
                    return;
                }
            }

            pendingChange = false;

            DidChangeTask task = new DidChangeTask(this);

            if (GameActivity.gameActivity != null) {
                if (GameActivity.gameActivity.uGLThread != null) {
                    GameActivity.gameActivity.uGLThread.post(task);
                }
                if (GameActivity.gameActivity.mGLView != null) {
                    GameActivity.gameActivity.mGLView.queueEvent(task);
                }
            }
        }

    }

    private void onDonePressed() {

        DonePressedTask task = new DonePressedTask(this);

        if (GameActivity.gameActivity != null) {
            if (GameActivity.gameActivity.uGLThread != null) {
                GameActivity.gameActivity.uGLThread.post(task);
            }
            if (GameActivity.gameActivity.mGLView != null) {
                GameActivity.gameActivity.mGLView.queueEvent(task);
            }
        }

    }

    /**
     * Reached from the Send IME action; it posts a SendMessageTask to the same two queues as the
     * other game-side tasks.
     */
    private void onBackPressed() {
        SendMessageTask task = new SendMessageTask(this);

        if (GameActivity.gameActivity != null) {
            if (GameActivity.gameActivity.uGLThread != null) {
                GameActivity.gameActivity.uGLThread.post(task);
            }
            if (GameActivity.gameActivity.mGLView != null) {
                GameActivity.gameActivity.mGLView.queueEvent(task);
            }
        }
    }

    /**
     * Entry point for text coming from the native side. It re-enables canTextChange so later edits
     * are accepted, then queues a ChangeCharacterTask carrying text, position and range.
     */
    final void onNativeTextChanged(String text, int position,
            int range) throws InterruptedException {

        LogUtils.logVerbose(
                "TextInput",
                String.format(
                        "nativeOnTextChanged start, str: %s, length: %d, position: %d, range: %d",
                        text, text.length(), position,
                        range));

        this.canTextChange = true;

        pendingChange = false;

        ChangeCharacterTask task = new ChangeCharacterTask(this,
                text, position, range);
        if (GameActivity.gameActivity != null) {
            if (GameActivity.gameActivity.uGLThread != null) {
                GameActivity.gameActivity.uGLThread.post(task);
            }
            if (GameActivity.gameActivity.mGLView != null) {
                GameActivity.gameActivity.mGLView.queueEvent(task);
            }
        }

        LogUtils.logVerbose("TextInput",
                "finish nativeOnTextChanged, canTextChange? " + canTextChange);

    }

    /**
     * The flag makes the watcher callbacks fired by clear and append return early. Without it,
     * beforeTextChanged would overwrite previousText and the restore would be dispatched as a new
     * edit.
     */
    private void restoreEditable(Editable editable) {

        applyingSelfEdit = true;
        editable.clear();
        editable.append(previousText);
        applyingSelfEdit = false;

    }

    /**
     * Applies the constructor arguments to the shared field and then shows it through showInput.
     */
    final void configure(String inputName, String inputType,
            String keyboardType, String initialText, int x, int y, int w,
            int h, boolean enabledStatus, int maxLength, int lines, int interval) {

        this.inputName = inputName;
        this.editable = enabledStatus;

        if (inputType.equals("TextView")) {
            isTextView = true;
        }

        // Field height is a fraction of the screen height: about 4/21 for a TextView input and
        // 1/21 otherwise. On a 1050 px tall screen that gives 200 px or 50 px.
        float scaleRatio = 0.1904762F;

        if (isTextView == false) {
            scaleRatio = 0.04761905F;
        }

        int newHeight = (int) (DeviceInfo.getScreenHeight() * scaleRatio);

        // The first call creates the field invisible, at full screen width, at the top-left of the
        // game layout; later calls only change its height.
        if (TextInput.editText == null) {
            TextInput.editText = new EditText(GameActivity.gameActivity);
            textLines = 1;
            textLineHeight = 32;
            TextInput.editText.setVisibility(View.INVISIBLE);
            TextInput.editText.setPadding(2, 0, 2, 0);
            TextInput.editText.setGravity(Gravity.LEFT | Gravity.TOP);

            RelativeLayout.LayoutParams textInputLayoutParam = new RelativeLayout.LayoutParams(
                    DeviceInfo.getScreenWidth(), newHeight);

            textInputLayoutParam.leftMargin = 0;
            textInputLayoutParam.topMargin = 0;
            GameActivity.gameActivity.getGameLayout().addView(TextInput.editText,
                    textInputLayoutParam);

            TextInput.editText.setImeOptions(EditorInfo.IME_ACTION_DONE| EditorInfo.IME_FLAG_NO_EXTRACT_UI);

            TextInput.editText.setBackgroundResource(R.drawable.text_input_background);
            TextInput.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) TextInput.editText
                    .getLayoutParams();
            layoutParams.height = newHeight;
            TextInput.editText.setLayoutParams(layoutParams);
        }

        // The field stays disabled while its text and types are set; showInput then enables it
        // according to editable.
        TextInput.editText.setEnabled(false);
        TextInput.editText.setText(initialText);
        applyImeOptions(keyboardType);
        applyInputType(keyboardType);
        applyTextColor(Color.BLACK);

        // showInput failures are swallowed so configure returns normally and TextInputSetupTask
        // can still set setupDone.
        try {
            showInput();
        } catch (Exception e) {
        }

    }

    /**
     * Maps a keyboard type name to an Android input class. Null, empty, ASCIICapable,
     * NamePhonePad, UIKeyboardTypeChat and unknown names stay plain text. TextView inputs add the
     * multi-line flag, so Password on a TextView becomes TEXT | PASSWORD | MULTI_LINE.
     */
    private void applyInputType(String keyboardType) {

        int type = InputType.TYPE_CLASS_TEXT;
        if (keyboardType == null || keyboardType.length() < 1) {
        } else if (keyboardType.equals("ASCIICapable")) {
        } else if (keyboardType.equals("NumbersAndPunctuation")) {
            type = InputType.TYPE_CLASS_NUMBER;
        } else if (keyboardType.equals("URL")) {
            type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
        } else if (keyboardType.equals("NumberPad")) {
            type = InputType.TYPE_CLASS_NUMBER;
        } else if (keyboardType.equals("PhonePad")) {
            type = InputType.TYPE_CLASS_PHONE;
        } else if (keyboardType.equals("NamePhonePad")) {
        } else if (keyboardType.equals("EmailAddress")) {
            type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        } else if (keyboardType.equals("Password")) {
            type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        } else if (keyboardType.equals("UIKeyboardTypeChat")) {
        }

        int inputTypeMergedType = type;
        if (isTextView) {
            inputTypeMergedType = inputTypeMergedType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }

        TextInput.editText.setInputType(inputTypeMergedType);
    }

    /**
     * Reads the live selection start from the view, unlike getMCursorPosition, which returns the
     * value last stored by onTextChanged or setMCursorPosition.
     */
    public int getCursorPosition() {
        return (TextInput.editText.getSelectionStart());
    }

    public int getTextLines() {

        return this.textLines;
    }

    public int getTextLineHeight() {

        return this.textLineHeight;
    }

    public int getMCursorPosition() {

        LogUtils.logVerbose("TextInput", "getMCursorPosition: " + this.cursorPos);

        return this.cursorPos;
    }

    /**
     * Blocks until HideKeyboardTask has run on gameHandler's thread, then queues EndEditingTask so
     * native code learns that editing ended and the system UI gets hidden again. It must not be
     * called on gameHandler's own thread, because the posted task could then never run and the
     * wait would not end.
     */
    void hideKeyboard(final boolean useDelay)
            throws InterruptedException {

            if (!inputMethodManager.hideSoftInputFromWindow(
                TextInput.editText.getWindowToken(), 0) && !useDelay) {
        }
        this.clearImeBackListener();

        inputMethodManager.showSoftInput(TextInput.editText,
                InputMethodManager.SHOW_IMPLICIT);

        this.keyboardPending = true;
        ready = false;
        GameActivity.gameHandler.post(new HideKeyboardTask(this));

        synchronized (this.hideLock) {
            while (ready == false) {
                this.hideLock.wait();
            }
            EndEditingTask task = new EndEditingTask(this);
            if (GameActivity.gameActivity != null) {
                if (GameActivity.gameActivity.uGLThread != null) {
                    GameActivity.gameActivity.uGLThread.post(task);
                }
                if (GameActivity.gameActivity.mGLView != null) {
                    GameActivity.gameActivity.mGLView.queueEvent(task);
                }
            }
        }

    }

    public native void jniEndEditing();

    public native void jniBeginEditing();

    public native boolean jniChangeCharacter(String value, int position,
            int range);

    public native void jniDidChange();

    /**
     * Run from EndEditingTask; the system UI is restored on the UI thread after native code is
     * told.
     */
    public void onKeyboardHidden() {

        jniNotifyKeyboardHidden();

        GameActivity.gameActivity.runOnUiThread(new HideSystemUiTask(this));
    }

    static native void releaseJNI();

    public native void jniNotifyKeyboardHidden();

    public native void jniSendMessage();

    /**
     * Detaches this instance from the shared field so a later TextInput can take it over without
     * this one still receiving callbacks. showing is cleared first so anything arriving during
     * teardown is ignored.
     */
    final void hideInput() {

        showing = false;

        TextInput.editText.clearFocus();

        TextInput.editText.setEnabled(false);
        TextInput.editText.setOnFocusChangeListener(null);
        TextInput.editText.setOnKeyListener(null);
        TextInput.editText.setOnEditorActionListener(null);
        TextInput.editText.removeTextChangedListener(this);

        TextInput.editText.setVisibility(View.INVISIBLE);

    }

    /**
     * Static teardown: it queues ReleaseJniTask, cancels any timer, removes the field from the
     * layout and drops the keyboard manager, so initialize must run again before any keyboard
     * call.
     */
    public static void releaseAll() {

        ReleaseJniTask task = new ReleaseJniTask();

        if (GameActivity.gameActivity != null) {
            if (GameActivity.gameActivity.uGLThread != null) {
                GameActivity.gameActivity.uGLThread.post(task);
            }
            if (GameActivity.gameActivity.mGLView != null) {
                GameActivity.gameActivity.mGLView.queueEvent(task);
            }
        }

        if (TextInput.inputTimerTask != null) {
            TextInput.inputTimerTask.cancel();
            TextInput.inputTimerTask = null;

        }
        if (TextInput.inputTimer != null) {
            TextInput.inputTimer.cancel();
            TextInput.inputTimer.purge();
            TextInput.inputTimer = null;

        }
        if (TextInput.editText != null) {
            GameActivity.gameActivity.getGameLayout().removeView(editText);
            TextInput.editText = null;
        }
        TextInput.inputMethodManager = null;

    }

    @Override
    public void afterTextChanged(Editable s) {

        LogUtils.logWarning(TextInput.class.getSimpleName(), String.format(
                "%s afterTextChanged, content: %s, isShowing? %s, isFromSelfReverse? %s",
                getInputName(), s, showing, applyingSelfEdit));

        if (showing == false || applyingSelfEdit == true) {
            return;
        }

        // The edit is dispatched or reverted first; a LineCountTask then refreshes the cached line
        // metrics on the UI thread.
        dispatchEditable(s);

        GameActivity.gameActivity.runOnUiThread(new LineCountTask(this));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

        LogUtils.logWarning(TextInput.class.getSimpleName(), String.format(
                "%s beforeTextChanged, content: %s, isShowing? %s, isFromSelfReverse? %s",
                this.getInputName(), s, showing, applyingSelfEdit));

        if (showing == false || applyingSelfEdit == true) {
            return;
        }

        // Captures the text before the edit so restoreEditable can undo it.
        this.previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Recorded before the showing check, so even ignored edits update beforeCount.
        this.beforeCount = before;

        LogUtils.logWarning(
                TextInput.class.getSimpleName(),
                String.format(
                        "%s onTextChanged, content: %s, start: %d, before: %d, count: %d, isShowing? %s, isFromSelfReverse? %s",
                        getInputName(), s, start, before, count, showing,
                        applyingSelfEdit));

        if (showing == false || applyingSelfEdit == true) {
            return;
        }

        // A deletion (count 0) is sent as a single backspace with changeCount 0. Any other change
        // sends everything from start to the end: typing 'c' at index 2 of "abd" gives "cd", count
        // 1, start 2.
        this.cursorPos = start;
        this.changedText = count == 0 ? "\b" : s.toString().substring(start);
        this.changeCount = count == 0 ? 0 : count;
        this.changeStart = start;

            RetryTask task = new RetryTask(this);
        if (GameActivity.gameActivity != null) {
            if (GameActivity.gameActivity.uGLThread != null) {
                GameActivity.gameActivity.uGLThread.post(task);
            }
            if (GameActivity.gameActivity.mGLView != null) {
                GameActivity.gameActivity.mGLView.queueEvent(task);
            }
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (showing == false) {
            return false;
        }

        boolean didBackButton = false;

        // Done hides the keyboard and returns false, so the view's default handling also runs.
        // Send returns true, which consumes the action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            TextInput.inputMethodManager.hideSoftInputFromWindow(
                    TextInput.editText.getWindowToken(), 0);
            onDonePressed();
        } else if (actionId == EditorInfo.IME_ACTION_SEND) {
            onBackPressed();
            didBackButton = true;
        }

        return didBackButton;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
               
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (showing == false) {
            return false;
        }

        
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Listeners are attached only on the first touch after hasTouched was cleared; returning
        // false below lets the EditText handle the touch normally.
        if (hasTouched == false) {
            hasTouched = true;
            LogUtils.logDebug("TextInput", "ontouched");

            this.attachListeners();
        }

        return false;
    }

    /**
     * Removing before adding means repeated calls never register this watcher twice, which would
     * dispatch each edit more than once.
     */
    private void attachListeners() {
        
        TextInput.editText.setOnFocusChangeListener(null);

        TextInput.editText.setOnKeyListener(null);

        TextInput.editText.setOnEditorActionListener(null);

        TextInput.editText.removeTextChangedListener(this);

        TextInput.editText.setOnFocusChangeListener(this);

        TextInput.editText.setOnKeyListener(this);

        TextInput.editText.setOnEditorActionListener(this);
        TextInput.editText.addTextChangedListener(this);
        
    }

    /**
     * Counts bytes in the platform default charset (UTF-8 on Android), so a multi-byte character
     * uses up more than one unit of maxLength.
     */
    private int utf8Length(String str) {

        return str.getBytes().length;
    }

    private void clearImeBackListener() {
        GameActivity.gameActivity.getGameLayout().setImeBackKeyListener(null);

    }

    /**
     * Called through the game layout's IME back-key hook registered by showInput and prepareShow;
     * handled the same way as Done.
     */
    @Override
    public void onBackKey() {
        TextInput.inputMethodManager.hideSoftInputFromWindow(
                TextInput.editText.getWindowToken(), 0);
        onDonePressed();

    }

    public void addText(String text) {

        LogUtils.logDebug("TextInput", String.format("addText: %s", text));

        GameActivity.gameActivity.runOnUiThread(new AppendTextTask(this, text));
    }

    public void hide() throws InterruptedException {
        hideKeyboard(false);

    }

    public void setPos(int x, int y) {

    }

    public void setSize(int w, int h) {

        if (TextInput.editText != null) {

            // Converts game units to pixels with the device scale factors: w 200 at scale 1.5
            // gives 300 px. Nothing happens before the field exists.
            int newWidth = (int) (w * DeviceInfo.getScaleX());
            int newHeight = (int) (h * DeviceInfo.getScaleY());

            LogUtils.logDebug(TextInput.class.getSimpleName(),
                    String.format(
                            "setSize, w %d, h %d, newW %d, newH %d", w, h, 
                            newWidth, newHeight));

            GameActivity.gameActivity.runOnUiThread(new ResizeInputTask(this,
                    newWidth, newHeight));

        }

    }

    public void setText(String text) {
        LogUtils.logDebug(TextInput.class.getSimpleName(),
                String.format("setText: %s", text));

        // Posted to the UI thread, so getText may still return the old text until the task runs.
        GameActivity.gameActivity.runOnUiThread(new SetTextTask(this, text));

    }

    public void setCursorPosition(int index) {

        LogUtils.logDebug(TextInput.class.getSimpleName(),
                String.format("setCursorPosition: %d", index));

        if (TextInput.editText != null) {
            GameActivity.gameActivity.runOnUiThread(new SetCursorTask(this,
                    index));
        }

    }

    public void setMCursorPosition(int index) {
        this.cursorPos = index;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Blocks in prepareShow until setup and EnableInputTask have finished; any exception there,
     * including interruption, is swallowed and the rest still runs. It then requests the keyboard
     * 100 ms later, tells native code that editing began, and attaches listeners at once instead
     * of waiting for a touch.
     */
    public void show() {
        try {
            this.prepareShow();
        } catch (Exception e) {
        }

        editText.postDelayed(new ShowKeyboardTask(this), 100);
        
        hasTouched = true;
        
        jniBeginEditing();
        
        this.attachListeners();
    }

    /**
     * Does the same work as EnableInputTask, but synchronously on the thread running configure; it
     * sets ready itself because nothing waits here. It also registers this instance as the
     * layout's IME back-key listener.
     */
    public void showInput() {

        this.keyboardPending = false;
        ready = false;

        TextInput.editText.setEnabled(editable);
        TextInput.editText.requestFocus();
        TextInput.editText.setVisibility(View.VISIBLE);
        TextInput.editText.setSelection(TextInput.editText.getText().toString()
                .length());
        GameActivity.gameActivity.getGameLayout().invalidate();
        GameActivity.gameActivity.getGameLayout().requestLayout();

        ready = true;

        TextInput.editText.setOnTouchListener(this);

        showing = true;

        GameActivity.gameActivity.getGameLayout().setImeBackKeyListener(this);

    }
    
    /**
     * Two waits in order: on this object until TextInputSetupTask reports setupDone, then on
     * showLock until EnableInputTask sets ready. ready is cleared before posting so a stale true
     * from an earlier show cannot skip the second wait.
     */
    public void prepareShow() throws InterruptedException {

        synchronized (this) {
            while (this.setupDone == false) {
                this.wait();

            }

        }

        this.keyboardPending = false;

        ready = false;

        GameActivity.gameHandler.post(new EnableInputTask(this));

        synchronized (this.showLock) {
            while (ready == false) {
                this.showLock.wait();
            }
        }

        showing = true;

        GameActivity.gameActivity.getGameLayout().setImeBackKeyListener(this);
    }

    /**
     * Returns the live field text whenever the field exists; only when the field is null does it
     * fall back to previousText.
     */
    public String getText() {
        String result;
        if ((this.beforeCount > 0 || this.keyboardPending) && TextInput.editText != null)
            result = TextInput.editText.getText().toString();
        else
            result = this.previousText;
        if (TextInput.editText != null) {
            result = TextInput.editText.getText().toString();
        }

        LogUtils.logDebug(TextInput.class.getSimpleName(),
                String.format("getText: %s", result));

        return result;
    }

    /**
     * Posts HideInputTask and waits on hideLock until ready is set; any exception, including
     * interruption, ends the method silently.
     */
    public void release() {

        try {
            this.clearImeBackListener();

            this.keyboardPending = true;

            ready = false;

            GameActivity.gameHandler.post(new HideInputTask(this));

            synchronized (this.hideLock) {
                while (ready == false) {
                    this.hideLock.wait();
                }

            }

        } catch (Exception e) {

        }

    }

}
