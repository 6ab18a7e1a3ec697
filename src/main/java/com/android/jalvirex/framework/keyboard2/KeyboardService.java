/*
 * Builds one shared custom keyboard view tree and fills it with keys parsed from XML resources.
 * The tree is a relative-layout root holding a vertical container with a header frame above a key
 * content view. A caller passes the target EditText, an optional header and a keyboard XML id. The
 * XML is turned into absolutely positioned Key views that the content view adds, and the container
 * height is set to the content height plus the header height. Parsing the Keyboard element sets
 * the shared colour, height and random-order state, so those values only hold after a load. A dark
 * skin can override the colours, and a case toggle rewrites the letter keys of the current list in
 * place.
 */
package com.android.jalvirex.framework.keyboard2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.jalvirex.framework.R;
import com.android.jalvirex.framework.keyboard2.header.BaseKeyHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class KeyboardService {

    /**
     * Volatile so that the double-checked lock in getKeyboardService never publishes a half-built
     * instance to another thread.
     */
    private static volatile KeyboardService mKeyboardService;

    private LinearLayout keyboardParent;
    private KeyContentView keyContentView;
    private ViewGroup keyBoardHeaderView;
    private Context context;
    private RelativeLayout keyboardRoot;
    private int keyboardBgColor;
    /**
     * Pixel height of the key area. It stays zero until the first Keyboard element is parsed, then
     * comes from XML or defaults to a quarter of the screen height.
     */
    private int contentHeight;
    private int screenWidth;
    private int screenHeight;
    private BaseKeyHeader curkeyHeader;
    private EditText currentEditText;
    private List<Key> currentKeyList;
    private boolean isBlackSkin;
    private KeyboardBlackSkin keyboardBlackSkin;
    /**
     * Taken from the last parsed Keyboard element and passed to addKeys on every switch.
     */
    private boolean isRandomKeyboard = false;
    /**
     * Reset to true by every switch and flipped by switchKeyDxXie; it decides which way the next
     * toggle converts letters.
     */
    private boolean isLowerCaseState = true;//默认是小写

    public static boolean hasShowUserKeyBoard = false;


    /**
     * Lazily creates the single instance under a class lock. Only the first call's context is
     * kept; later calls ignore their argument.
     */
    public static KeyboardService getKeyboardService(Context context) {
        if (mKeyboardService == null) {
            synchronized (KeyboardService.class) {
                if (mKeyboardService == null) {
                    mKeyboardService = new KeyboardService(context);
                }
            }
        }
        return mKeyboardService;
    }

    private KeyboardService(Context context) {
        this.context = context;
        // Screen size is read once here. Every later fraction-based width and every default cell
        // width is computed against these values.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        this.creatKeyboard();
    }


    /**
     * Must run before a keyboard is loaded, because the parser reads colours from
     * keyboardBlackSkin whenever isBlackSkin is set. The skin object is created once and kept even
     * after the flag is turned off.
     */
    public void initBlackSkinEnable(boolean isBlackSkin) {
        this.isBlackSkin = isBlackSkin;
        if (isBlackSkin) {
            if (keyboardBlackSkin == null) {
                keyboardBlackSkin = new KeyboardBlackSkin();
            }
        }
    }


    public boolean isBlackSkin() {
        return this.isBlackSkin;
    }


    /**
     * 键盘初始化
     */
    private void creatKeyboard() {
        // Guard keeps view creation to one time per instance, since the constructor is its only
        // caller.
        if (keyboardRoot == null) {
            keyboardRoot = (RelativeLayout) LayoutInflater.from(this.context).inflate(R.layout.tk_keyboard2_parent, null);
            keyboardParent = (LinearLayout) this.keyboardRoot.findViewById(R.id.ll_keyboard_root);
            // The header frame is added first so it sits above the key content in the vertical
            // container.
            keyBoardHeaderView = new FrameLayout(this.context);
            keyBoardHeaderView.setId(R.id.id_keyboard_header);
            keyBoardHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            keyboardParent.addView(keyBoardHeaderView);
            // Content view goes in second, below the header.
            View contentView = this.creatContentView();
            if (contentView != null) {
                keyboardParent.addView(contentView);
            }
        }

    }

    /**
     * 创建键盘的内容的view
     */
    private View creatContentView() {
        if (keyContentView == null) {
            keyContentView = new KeyContentView(context);
        }
        return keyContentView;
    }


    /**
     * 切换键盘 --每次都是小写
     *
     * @param keyXmlId
     */
    public void switchKeyboard(int keyXmlId) {
        this.isLowerCaseState = true;
        // Parsing must come first, because it sets contentHeight, keyboardBgColor and
        // isRandomKeyboard, which the next three lines use. The freshly built keys carry their XML
        // labels, which matches the lowercase state set just above.
        currentKeyList = parserKeyXml(keyXmlId);
        this.keyContentView.setSpaceHeight(this.contentHeight);
        // 把按键添加到内容容器
        this.keyContentView.addKeys(currentKeyList, isRandomKeyboard);
        keyboardParent.setBackgroundColor(keyboardBgColor);
    }

    /**
     * 加载键盘,包括consomHeader 和key content
     *
     * @param curkeyHeader
     * @param keyXmlId
     */
    public void initLoadKeboard(EditText currentEditText, BaseKeyHeader curkeyHeader, int keyXmlId) {
        // The EditText is only stored here for later lookup through getCurrentEditText.
        this.currentEditText = currentEditText;
        this.curkeyHeader = curkeyHeader;
        // With no header, or a header without a view, the frame is emptied so no earlier header
        // stays visible.
        if (curkeyHeader == null || curkeyHeader.getView() == null) {
            keyBoardHeaderView.removeAllViews();
        } else {
            View view = curkeyHeader.getView();
            // A View may have only one parent, so a header still attached elsewhere is detached
            // first, or addView would throw. This clears every child of that old parent, not only
            // the header.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
            this.keyBoardHeaderView.removeAllViews();
            this.keyBoardHeaderView.addView(curkeyHeader.getView());
        }
        // Switching before sizing ensures getKeyboardHeight reads the contentHeight of the XML
        // just parsed.
        this.switchKeyboard(keyXmlId);
        // The cast relies on the container being a child of the inflated RelativeLayout root.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getKeyboardParent().getLayoutParams();
        params.height = this.getKeyboardHeight();
        getKeyboardParent().setLayoutParams(params);
    }


    public EditText getCurrentEditText() {
        return currentEditText;
    }

    /**
     * 返回键盘的根布局
     */
    public View getKeyboardRoot() {
        return this.keyboardRoot;
    }

    /**
     * 返回键盘的父容器
     */
    public ViewGroup getKeyboardParent() {
        return this.keyboardParent;
    }

    /**
     * 返回contentView
     */
    public KeyContentView getContentView() {
        return this.keyContentView;
    }


    public View getHeaderView() {
        return this.keyBoardHeaderView;
    }

    /**
     * 获取键盘总的的高度
     */
    public int getKeyboardHeight() {
        // For example, contentHeight 600 and a header of height 120 give 720. With no header
        // object it is just 600.
        return this.contentHeight + (this.curkeyHeader == null ? 0 : this.curkeyHeader.getHeight());
    }


    /**
     * 解析键盘xml为按键列表
     *
     * @param keyXmlId
     */
    private List<Key> parserKeyXml(int keyXmlId) {
        // Walks the XML once. Keyboard sets global values, Row and Col set defaults for the keys
        // that follow, and each Key becomes a positioned Key view. Size, colour and position state
        // carries forward from element to element.
        List<Key> lists = new ArrayList<Key>();
        // Starts at -1 so the first Row becomes row 0 and does not move the Y origin.
        int rowNum = -1;
        // Index of keys placed in the left column. It is never reset within one parse, so keys
        // from several Col elements keep stacking.
        int ckeyRowNum = -1;
        int cellStartX = 0;
        int cellStartY = 0;
        // Default cell width is a fifth of the screen, for example 1080 / 5 = 216 px.
        int keyCellWidth = screenWidth / 5;
        // contentHeight can still be zero here on the first load. The Keyboard element recomputes
        // this value once the real height is known.
        int keyCellHeight = this.contentHeight / 4;
        int colCellWidth = 0;
        int colCellHeight = 0;
        // True from a Col element until the next Row. Keys read in between go into the left
        // column.
        boolean isRootNodeCol = false;
        // 默认按键的相关属性值
        int pressedBackgroundColor = -1;
        int backgroundColor = -1;
        Resources res = context.getResources();
        XmlResourceParser xmlParser = res.getXml(keyXmlId);
        try {
            boolean roundEnable = false;
            int event = -1;
            do {
                // next() is called before testing, so START_DOCUMENT is skipped. The loop stops
                // after END_DOCUMENT is returned.
                event = xmlParser.next();
                if (event == XmlResourceParser.START_TAG) {
                    String tag = xmlParser.getName();
                    if ("Keyboard".equals(tag)) {
                        TypedArray keyboardColor = res.obtainAttributes(Xml.asAttributeSet(xmlParser), R.styleable.Tk_Keyboard);
                        this.keyboardBgColor = keyboardColor.getColor(R.styleable.Tk_Keyboard_tk_keyboardBgColor, -5592406);
                        // Under the dark skin, the XML background colour is replaced whatever it
                        // was.
                        this.keyboardBgColor = isBlackSkin ? Color.parseColor(keyboardBlackSkin.getKeyboardBgColor()) : this.keyboardBgColor;
                        // The height may be a dimension or a fraction of the screen height. For
                        // example, a 2400 px screen with no attribute gives 600, so rows default
                        // to 150.
                        this.contentHeight = getDimensionOrFraction(keyboardColor,
                                R.styleable.Tk_Keyboard_tk_keyboardHeight, this.screenHeight, this.screenHeight / 4);
                        keyCellHeight = this.contentHeight / 4;
                        roundEnable = keyboardColor.getBoolean(R.styleable.Tk_Keyboard_tk_keyroundEnable, true);
                        isRandomKeyboard = keyboardColor.getBoolean(R.styleable.Tk_Keyboard_tk_keyrandomEnable, false);
                        keyboardColor.recycle();
                        continue;
                    } else if ("Col".equals(tag)) {
                        // Col reuses the Row attribute set. Its width later becomes the left
                        // offset of every row key (see the x calculation for row keys).
                        TypedArray colArray = res.obtainAttributes(Xml.asAttributeSet(xmlParser), R.styleable.Tk_Keyboard_Row);
                        colCellWidth = getDimensionOrFraction(colArray,
                                R.styleable.Tk_Keyboard_Row_tk_keyCellWidth, this.screenWidth, keyCellWidth);
                        colCellHeight = getDimensionOrFraction(colArray,
                                R.styleable.Tk_Keyboard_Row_tk_keyCellHeight, this.contentHeight, keyCellHeight);
                        pressedBackgroundColor = colArray.getColor(R.styleable.Tk_Keyboard_Row_tk_keyPressedBgColor, Color.parseColor("#ffcccccc"));
                        backgroundColor = colArray.getColor(R.styleable.Tk_Keyboard_Row_tk_keyBgColor, Color.parseColor("#ffffffff"));
                        colArray.recycle();
                        isRootNodeCol = true;
                        continue;
                    } else if ("Row".equals(tag)) {
                        isRootNodeCol = false;
                        TypedArray rowArray = res.obtainAttributes(Xml.asAttributeSet(xmlParser), R.styleable.Tk_Keyboard_Row);
                        // Row size and colours default to the previous row's values, so one
                        // setting carries through later rows until overridden.
                        keyCellWidth = getDimensionOrFraction(rowArray,
                                R.styleable.Tk_Keyboard_Row_tk_keyCellWidth, this.screenWidth, keyCellWidth);
                        keyCellHeight = getDimensionOrFraction(rowArray,
                                R.styleable.Tk_Keyboard_Row_tk_keyCellHeight, this.contentHeight, keyCellHeight);
                        pressedBackgroundColor = rowArray.getColor(R.styleable.Tk_Keyboard_Row_tk_keyPressedBgColor, Color.parseColor("#ffcccccc"));
                        backgroundColor = rowArray.getColor(R.styleable.Tk_Keyboard_Row_tk_keyBgColor, Color.parseColor("#ffffffff"));
                        rowArray.recycle();
                        // Each Row after the first moves the Y origin down by its own cell height.
                        // With equal 150 px rows, rows start at 0, 150 and 300.
                        ++rowNum;
                        cellStartX = 0;
                        if (rowNum >= 1) {
                            cellStartY += keyCellHeight;
                        }
                        continue;

                    } else if ("Key".equals(tag)) {
                        TypedArray keysArray = res.obtainAttributes(Xml.asAttributeSet(xmlParser), R.styleable.Tk_Keyboard_Row);
                        // Per-key colours fall back to those of the enclosing Row or Col.
                        int keyPressedBgColor = keysArray.getColor(R.styleable.Tk_Keyboard_Row_tk_keyPressedBgColor, pressedBackgroundColor);
                        int keyBackgroundColor = keysArray.getColor(R.styleable.Tk_Keyboard_Row_tk_keyBgColor, backgroundColor);
                        // 黑色皮肤时替换按键背景色
                        if (isBlackSkin) {
                            // Under the dark skin, keys with a white background get the skin's
                            // normal key colour and every other key gets its not-pressed colour.
                            if (keyBackgroundColor == Color.parseColor("#ffffffff")) {
                                keyBackgroundColor = Color.parseColor(keyboardBlackSkin.getKeyNormalBgColor());
                            } else {
                                keyBackgroundColor = Color.parseColor(keyboardBlackSkin.getNotPressedStateBgColor());
                            }
                        }

                        boolean statePressed = keysArray.getBoolean(R.styleable.Tk_Keyboard_Row_tk_statePressed, true);
                        boolean stateClickEnable = keysArray.getBoolean(R.styleable.Tk_Keyboard_Row_tk_stateClickEnable, true);
                        // -10000 is the code given to keys that declare none.
                        int codes = keysArray.getInt(R.styleable.Tk_Keyboard_Row_tk_codes, -10000);
                        String keyLabel = keysArray.getString(R.styleable.Tk_Keyboard_Row_tk_keyLabel);
                        Drawable keyIcon = keysArray.getDrawable(R.styleable.Tk_Keyboard_Row_tk_keyIcon);
                        // The cell size falls back to the Col cell size or the Row cell size,
                        // depending on which element the key follows.
                        int cellWidth = getDimensionOrFraction(keysArray,
                                R.styleable.Tk_Keyboard_Row_tk_keyCellWidth, this.screenWidth, isRootNodeCol ? colCellWidth : keyCellWidth);
                        int cellHeight = getDimensionOrFraction(keysArray,
                                R.styleable.Tk_Keyboard_Row_tk_keyCellHeight, this.contentHeight, isRootNodeCol ? colCellHeight : keyCellHeight);
                        int padding = keysArray.getDimensionPixelOffset(R.styleable.Tk_Keyboard_Row_tk_padding, 0);
                        int paddingLeft = keysArray.getDimensionPixelOffset(R.styleable.Tk_Keyboard_Row_tk_paddingLeft, padding);
                        int paddingTop = keysArray.getDimensionPixelOffset(R.styleable.Tk_Keyboard_Row_tk_paddingTop, padding);
                        int paddingRight = keysArray.getDimensionPixelOffset(R.styleable.Tk_Keyboard_Row_tk_paddingRight, padding);
                        int paddingBottom = keysArray.getDimensionPixelOffset(R.styleable.Tk_Keyboard_Row_tk_paddingBottom, padding);
                        // 防止padding 为0的设置 getDimensionPixelSize 支持dp.sp,
                        // dimen中设置的dp无法用getDimensionPixelOffset
                        if (paddingLeft == 0) {
                            padding = keysArray.getDimensionPixelSize(R.styleable.Tk_Keyboard_Row_tk_padding, 0);
                            paddingLeft = keysArray.getDimensionPixelSize(R.styleable.Tk_Keyboard_Row_tk_paddingLeft, padding);
                            paddingTop = keysArray.getDimensionPixelSize(R.styleable.Tk_Keyboard_Row_tk_paddingTop, padding);
                            paddingRight = keysArray.getDimensionPixelSize(R.styleable.Tk_Keyboard_Row_tk_paddingRight, padding);
                            paddingBottom = keysArray.getDimensionPixelSize(R.styleable.Tk_Keyboard_Row_tk_paddingBottom, padding);
                        }

                        ColorStateList textColorList = keysArray.getColorStateList(R.styleable.Tk_Keyboard_Row_tk_keyTextColor);
                        // Zero when the key sets no text size.
                        int textSize = keysArray.getDimensionPixelOffset(R.styleable.Tk_Keyboard_Row_tk_keyTextSize, 0);
                        boolean textBold = keysArray.getBoolean(R.styleable.Tk_Keyboard_Row_tk_keyTextBold, false);
                        keysArray.recycle();
                        Key key = new Key(this.context);
                        key.keyCurrentXmlId = keyXmlId;
                        key.roundEnable = roundEnable;
                        key.codes = codes;
                        key.keyLabel = keyLabel;
                        key.setTextColor(textColorList);
                        key.setTextSize(textSize);
                        key.setTextBold(textBold);
                        key.keyIcon = keyIcon;
                        key.setEnabled(statePressed);
                        key.setClickEnable(stateClickEnable);
                        key.keyBackgroundColor = keyBackgroundColor;
                        // The dark skin replaces the pressed colour for every key.
                        key.keyPressedBackgroundColor = isBlackSkin ? Color.parseColor(keyboardBlackSkin.getKeyPressedBgColor()) : keyPressedBgColor;
                        KeyLayoutParams l = new KeyLayoutParams(KeyLayoutParams.MATCH_PARENT, KeyLayoutParams.MATCH_PARENT);
                        l.paddingLeft = paddingLeft;
                        l.paddingTop = paddingTop;
                        l.paddingRight = paddingRight;
                        l.paddingBottom = paddingBottom;
                        l.cellWidth = cellWidth;
                        l.cellHeight = cellHeight;
                        // The view size is the cell minus padding, for example 216 - 4 - 4 = 208
                        // px wide.
                        l.width = l.cellWidth - l.paddingLeft - l.paddingRight;
                        l.height = l.cellHeight - l.paddingTop - l.paddingBottom;
                        // Col 中的按键在最左侧纵向排列
                        if (isRootNodeCol) {
                            // Column keys stack at x = 0. With a 150 px column cell, the third
                            // such key sits at y = 300.
                            ++ckeyRowNum;
                            l.x = 0;
                            l.y = ckeyRowNum * colCellHeight;
                        } else {
                            // Row keys start right of the column, whose width is 0 when no Col was
                            // seen. With a 216 px column, 216 px keys land at x = 216, 432 and so
                            // on.
                            l.x = colCellWidth + cellStartX;
                            cellStartX += l.cellWidth;
                            l.y = cellStartY;
                        }
                        key.setLayoutParams(l);
                        lists.add(key);
                    }
                }
            } while (event != XmlResourceParser.END_DOCUMENT);
        } catch (XmlPullParserException e) {
            // On a parse or read error, the keys built so far are still returned, which may be
            // none.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * Returns defValue when the attribute is absent or is neither a dimension nor a fraction. A
     * dimension becomes a truncated pixel offset. A fraction is multiplied by base for both plain
     * and parent fractions, so 20% of 1080 gives 216.
     */
    private static int getDimensionOrFraction(TypedArray a, int index,
                                              int base, int defValue) {
        TypedValue value = a.peekValue(index);
        if (value == null)
            return defValue;
        if (value.type == TypedValue.TYPE_DIMENSION) {
            defValue = a.getDimensionPixelOffset(index, defValue);
        } else if (value.type == TypedValue.TYPE_FRACTION) {
            defValue = Math.round(a.getFraction(index, base, base, defValue));
        }
        return defValue;
    }


    private String wordstr = "abcdefghijklmnopqrstuvwxyz";

    private final boolean isword(String str) {
        // True when the lowercased label occurs as a substring of the alphabet, which every single
        // ASCII letter does.
        return wordstr.indexOf(str.toLowerCase()) > -1;
    }

    /**
     * 键盘大小写转换
     */
    public void switchKeyDxXie() {
        // Does nothing before any keyboard has been loaded, and leaves the case state unchanged in
        // that case.
        if (currentKeyList != null) {
            isLowerCaseState = !isLowerCaseState;
            for (Key key : currentKeyList) {
                // shift 键
                if (key.codes == -6) {
                    key.setKeyIcon(isLowerCaseState ? R.drawable.btn_keyboard_ios_shift_upper_case : R.drawable.btn_keyboard_ios_shift_lower_case);
                }
                if (key.keyLabel != null && isword(key.keyLabel)) {
                    if (key.keyLabel.length() == 1) {
                        // Only single-letter keys whose code is an ASCII letter of the opposite
                        // case change. For example, 'A' with code 65 becomes 'a' with code 97 when
                        // switching to lower case.
                        if (key.codes >= 65 && key.codes <= 90 && isLowerCaseState) {
                            key.keyLabel = key.keyLabel.toLowerCase();
                            key.codes = key.codes + 32;
                        } else if (key.codes >= 97 && key.codes <= 122 && !isLowerCaseState) {
                            key.keyLabel = key.keyLabel.toUpperCase();
                            key.codes = key.codes - 32;
                        }
                        // Redraws so the new label shows at once.
                        key.invalidate();
                    }

                }

            }
        }
    }


}
