/*
 * Provides static helpers for the smart-watch strategy settings screens: option lists for
 * selection dialogs, titles and integer codes derived from a strategy style and price direction,
 * the quote field ids to request for a market, and input handling for price and ratio EditTexts.
 * The input helpers attach a TextWatcher that rewrites the text as the user types and keeps that
 * watcher in the EditText's tag, so a later call can remove it before adding a new one. After each
 * edit the watcher hides the error tip, toggles the unit label and hint, and asks the optional
 * ISmartWatchRuleCallBack to recheck whether the rule can be created. checkInputSize pads or trims
 * decimals separately, and its setText passes through any watcher already attached.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.helper.ISmartWatchRuleCallBack;

import java.util.ArrayList;

/**
 * Holds no state; every member is static, so helpers can be called from any screen in the package
 * without an instance.
 */
public class SmartABSettingHelper {

    /**
     * Chinese user-facing validation messages, package-private so only classes in this package can
     * read them.
     */
    static final String ERROR_TIP_DATE_ERROR = "日期有误，请重新选择";
    static final String ERROR_TIP_RATIO_MAX = "不得超出涨跌幅限制";
    static final String ERROR_TIP_PRICE = "不可等于当前价格";
    static final String ERROR_TIP_NO_INFUT = "请检查输入格式是否正确";
    static final String ERROR_TIP_NOW_RATIO_UP = "不可小于或等于当前涨幅";
    static final String ERROR_TIP_NOW_RATIO_DOWN = "不可小于或等于当前跌幅";
    static final String ERROR_TIP_FIVE_RATIO_UP = "不可小于或等于当前五分钟涨幅，当前五分钟涨幅为&s%";
    static final String ERROR_TIP_FIVE_RATIO_DOWN = "不可小于或等于当前五分钟跌幅，当前五分钟跌幅为&s%";
    static final String ERROR_TIP_INDEX_RATIO_UP = "当前超过大盘涨幅为&s%，请勿小于或等于此数值";
    static final String ERROR_TIP_INDEX_RATIO_DOWN = "当前超过大盘跌幅为&s%，请勿小于或等于此数值";
    static final String ERROR_TIP_NO_DATE = "请选择时间";



    /**
     * Builds a new list on each call, so a caller may change it freely; entries are daily rise,
     * daily fall, five-minute rise, five-minute fall, and rise or fall beyond the market index, in
     * that display order.
     */
    static ArrayList<String> getRatioSelectDialogValue(){
        ArrayList<String> resultList = new ArrayList<>();
        resultList.add("日涨幅");
        resultList.add("日跌幅");
        resultList.add("五分钟涨幅");
        resultList.add("五分钟跌幅");
        resultList.add("超过大盘涨幅");
        resultList.add("超过大盘跌幅");
        return resultList;
    }

    /**
     * Same first four entries as getRatioSelectDialogValue, without the two index-relative
     * options.
     */
    static ArrayList<String> getIndexRatioSelectDialogValue(){
        ArrayList<String> resultList = new ArrayList<>();
        resultList.add("日涨幅");
        resultList.add("日跌幅");
        resultList.add("五分钟涨幅");
        resultList.add("五分钟跌幅");
        return resultList;
    }

    /**
     * Two choices, stock price and cumulative change, in display order.
     */
    static ArrayList<String> getStopLossSelectDialogValue(){
        ArrayList<String> resultList = new ArrayList<>();
        resultList.add("股票价格");
        resultList.add("累计涨跌幅");
        return resultList;
    }

    /**
     * Builds the screen title from the style code and direction, returning an empty string for
     * unknown styles so the result is never null.
     */
    @NonNull
    public static String getActionBarTitleByStrategyType(String style,String price_direction) {
        String typeDescrip = "";
        // Only "0" counts as buy; any other value, including null, gives the sell wording.
        if("0".equals(price_direction)){
            //买入
            typeDescrip = "买入";
        }else{
            //卖出
            typeDescrip = "卖出";
        }

        // A switch on a String throws NullPointerException when style is null, so callers must
        // pass a non-null style.
        switch (style){
            case "3":
                //价格提醒
                return typeDescrip + "价提醒";
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
            case "10":
            case "11":
                //涨跌幅提醒
                return "涨跌幅" + typeDescrip + "提醒";
            // Styles 12 to 15 share one take-profit/stop-loss title and ignore the direction.
            case "12":
            case "13":
            case "14":
            case "15":
                //止盈止损提醒
                return "止盈止损提醒";
            default:
                break;
        }
        return "";
    }

    /**
     * Maps style and direction to an integer code; unknown styles give -1. For example style "4"
     * with direction "1" skips the "0" test and returns 6, while direction "0" returns 1.
     */
    public static int getFragmentServiceByStrategyType(String style,String price_direction){
        int result;
        switch (style){
            case "3":
                //买卖点
                result = "0".equals(price_direction)?0:9;
                break;
            case "4":
            case "6":
            case "7":
            case "8":
            case "9":
            case "10":
            case "11":
                result = "0".equals(price_direction)?1:6;
                break;
            case "12":
            case "13":
            case "14":
            case "15":
                // A buy direction here yields -1, the same value the default branch returns for an
                // unrecognized style.
                result = "0".equals(price_direction)?-1:7;
                break;
                default:
                    return -1;
        }

        return result;
    }

    /**
     * Returns a fresh array of field ids per call, so callers can hold or change it without
     * affecting later calls.
     */
    static int[] getRequestFieldList(String market){
        int[] filed = new int[]{22,23,24,21,2,1,9,7};
        // For Hong Kong markets, as judged by StockTypeUtils, the trailing id 7 is dropped and
        // seven ids are returned instead of eight.
        if (StockTypeUtils.isHK(market)){
            //港股不请求最后一个字段
            filed = new int[]{22,23,24,21,2,1,9};
        }
        return filed;
    }


    /**
     * 返回指定个数（最多4个）的补位0
     * */
    private static String getPointLastAppend(int sub){
        // Zero, a negative count or a count above four all return an empty string, so no padding
        // happens outside the range 1 to 4.
        if (sub == 0){
            return "";
        }else if (sub == 1){
            return "0";
        }else if (sub == 2){
            return "00";
        }else if (sub == 3){
            return "000";
        }else if (sub == 4){
            return "0000";
        }else {
            return "";
        }
    }

    /**
     * @param isShowUnit 为true时仅限制整体最大输入长度为10位，
     *                   否则限制整体长度为100位，并按max_decimal截断或补齐小数位
     * */
    @SuppressLint("SetTextI18n")
    static void checkInputSize(EditText editText,int max_decimal,boolean isShowUnit) {
        // Concatenating with "" turns the Editable into a plain String copy, so later edits to
        // result do not touch the field until setText.
        String result = editText.getEditableText() + "";
        if (isShowUnit) {//如果需要在单位前展示数字则限制整体最大输入位数
            InputFilter[] filters = {new InputFilter.LengthFilter(10)};
            editText.setFilters(filters);
            // Only the length limit changes here; the cursor is moved to the end and the text is
            // left as typed.
            editText.setSelection(result.length());
        } else {//如果不可以在单位前展示数字则限制小数位最大输入值
            InputFilter[] filters = {new InputFilter.LengthFilter(100)};
            editText.setFilters(filters);
            String flagString = "";
            // The first character is taken as the sign whenever the text contains + or - anywhere,
            // then every sign is removed before the decimal work and restored on output.
            if (result.contains("+")||result.contains("-")){
                flagString = result.substring(0,1);
                result = result.replace("+","").replace("-","");
            }
            // Empty text is not rewritten, but the cursor is still placed at the end of whatever
            // sign prefix was kept.
            if (result.length()>0){
                int index = result.indexOf(".");
                if (index>0){//如果存在小数点
                    // Counts digits after the point; with max_decimal 2, "12.345" has sub 3, so
                    // one character is cut to give "12.34", and "12.3" has sub 1, so one "0" is
                    // added to give "12.30".
                    int sub = result.length()-index-1;
                    if (sub>max_decimal){
                        int cancelNum = sub - max_decimal;
                        result = result.substring(0,result.length()-cancelNum);
                    }else {
                        result = result + getPointLastAppend(max_decimal - sub);
                    }
                }else {//小数点在首位或不存在小数点
                    // A leading point gets a "0" in front so the value reads as a normal decimal.
                    if (index == 0){
                        result = "0" + result + getPointLastAppend(max_decimal);
                    }else if (max_decimal != 0){
                        result = result  + "." + getPointLastAppend(max_decimal);
                    }
                }
                // setText fires every TextWatcher on the field, so the ones added by checkBuyPrice
                // or checkBuyRatio run again on this text.
                editText.setText(flagString + result);
            }
            editText.setSelection((flagString + result).length());
        }
    }

    /**买点设置价格输入框*/
    static void checkBuyPrice(@Nullable final ISmartWatchRuleCallBack ruleCallBack,final EditText editText,final float maxInput, final float miniInput, @Nullable final TextView unitTv, @Nullable final TextView errorTipTv) {
        // Uses the default price hint "please enter price (yuan)" for the empty field.
        checkBuyPrice(ruleCallBack,editText,maxInput,miniInput,"请输入价格(元)",unitTv,errorTipTv);
    }


    /**买点设置价格输入框*/
    static void checkBuyPrice(@Nullable final ISmartWatchRuleCallBack ruleCallBack,final EditText editText,final float maxInput, final float miniInput,final CharSequence hintString, @Nullable final TextView unitTv, @Nullable final TextView errorTipTv) {
        // The tag holds the watcher from the previous call; removing it first keeps repeated calls
        // from stacking watchers that would each rewrite the text.
        editText.removeTextChangedListener(editText.getTag() == null ? null:(TextWatcher) editText.getTag());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps at most 100 digits after the point; setText inside onTextChanged runs this
                // watcher again on the shortened text, which then passes the check.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 100) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 100 + 1);
                        editText.setText(charSequence);
                    }
                } else if (".".equals(charSequence.toString().trim())) {
                    charSequence = "0" + charSequence;
                    editText.setText(charSequence);
                } else if(charSequence.toString().trim().startsWith("-.")||charSequence.toString().trim().startsWith("+.")){
                    char flagChar = charSequence.toString().trim().charAt(0);
                    charSequence = charSequence.toString().trim().replace(flagChar + ".", flagChar+"0.");
                    editText.setText(charSequence);
                    editText.post(new Runnable() {
                        @Override
                        public void run() {
                            editText.setSelection(editText.getText().length());
                        }
                    });
                } else {
                    // A leading zero followed by anything other than a point collapses the text to
                    // "0", e.g. "05" becomes "0", while "0.5" is kept.
                    if (charSequence.toString().startsWith("0")
                            && charSequence.toString().trim().length() > 1) {
                        if (!".".equals(charSequence.toString().substring(1, 2))) {
                            charSequence = charSequence.subSequence(0, 1);
                            editText.setText(charSequence);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The unit label is shown only while the field holds text.
                if (unitTv!=null) {
                    if (editable.length() > 0) {
                        unitTv.setVisibility(View.VISIBLE);
                    } else {
                        unitTv.setVisibility(View.GONE);
                    }
                }
                // The hint appears only when VerifyUtils reports the text empty, so it does not
                // sit beside typed digits.
                if (VerifyUtils.isEmptyStr(editable+"")){
                    editText.setHint(hintString);
                }else{
                    editText.setHint("");
                }
                // Any edit hides a stale error tip; validation is left to the rule callback.
                if (errorTipTv!=null){
                    errorTipTv.setVisibility(View.GONE);
                }

                // Lets the owning screen re-evaluate whether the rule can be created after every
                // change.
                if (ruleCallBack != null){
                    ruleCallBack.checkIsCanCreate();
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
        // Stores the watcher so the next call on this EditText can remove it first.
        editText.setTag(textWatcher);
    }

    /**买点设置涨跌幅输入框*/
    static void checkBuyRatio(@Nullable final ISmartWatchRuleCallBack ruleCallBack,final EditText editText, final CharSequence hintString, final SmartWatchABSettingTaskContract.SettingPresenter presenter, final TextView ratioText, @Nullable final TextView unitTv, @Nullable final TextView errorTipTv) {
        // Tip types outside the six listed codes keep this default, so they are treated as a rise.
        boolean isUpRatio = true;
        if (presenter.getRatioTipType()==1010
                ||presenter.getRatioTipType()==1012
                ||presenter.getRatioTipType()==1014){
            isUpRatio = true;
        }else if (presenter.getRatioTipType()==1011
                ||presenter.getRatioTipType()==1013
                ||presenter.getRatioTipType()==1015){
            isUpRatio = false;
        }
        final boolean finalIsUpRatio = isUpRatio;
        // The first group of codes selects a forced "+" sign and the second a forced "-" before
        // delegating to the sign-enforcing overload.
        checkBuyRatio(ruleCallBack,editText,hintString,finalIsUpRatio,ratioText,unitTv,errorTipTv);
    }

    /**买点设置涨跌幅输入框，自动补全正负号*/
    static void checkBuyRatio(@Nullable final ISmartWatchRuleCallBack ruleCallBack,final EditText editText, final CharSequence hintString, final boolean isUpRatio, final TextView ratioText, @Nullable final TextView unitTv, @Nullable final TextView errorTipTv) {
        // As in checkBuyPrice, the watcher kept in the tag is removed so only one sign-enforcing
        // watcher is active.
        editText.removeTextChangedListener(editText.getTag() == null ? null:(TextWatcher) editText.getTag());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty field is left alone, so clearing the text does not re-insert a sign.
                if (charSequence.length()!=0) {
                    // The sign matches the direction: typing "3" becomes "+3" when isUpRatio is
                    // true and "-3" otherwise, and a wrong sign is swapped.
                    if (isUpRatio) {
                        if (!charSequence.toString().contains("+")&&!charSequence.toString().contains("-")) {
                            charSequence = "+" + charSequence;
                            editText.setText(charSequence);
                            // The cursor is moved in a posted Runnable so it runs after the
                            // current text change finishes, leaving it at the end of the rewritten
                            // text.
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    editText.setSelection(editText.getText().length());
                                }
                            });
                            // Returns at once because setText already ran this watcher again on
                            // the signed text, where the checks below are applied.
                            return;
                        }else if (charSequence.toString().contains("-")){
                            charSequence = charSequence.toString().replace("-", "+");
                            editText.setText(charSequence);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    editText.setSelection(editText.getText().length());
                                }
                            });
                            return;
                        }
                    } else {
                        if (!charSequence.toString().contains("+")&&!charSequence.toString().contains("-")) {
                            charSequence = "-" + charSequence;
                            editText.setText(charSequence);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    editText.setSelection(editText.getText().length());
                                }
                            });
                            return;
                        }else if (charSequence.toString().contains("+")){
                            charSequence = charSequence.toString().replace("+", "-");
                            editText.setText(charSequence);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    editText.setSelection(editText.getText().length());
                                }
                            });
                            return;
                        }
                    }
                    // Signs are settled by now; this keeps at most 100 decimal digits, like the
                    // price watcher.
                    if (charSequence.toString().contains(".")
                            && charSequence.length() - 1 - charSequence.toString().indexOf(".") > 100) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 100 + 1);
                        editText.setText(charSequence);
                    } else {
                        // A sign directly followed by a point gets a zero, e.g. "+.5" becomes
                        // "+0.5".
                        if (charSequence.toString().trim().startsWith("-.")||charSequence.toString().trim().startsWith("+.")){
                            char flagChar = charSequence.toString().trim().charAt(0);
                            charSequence = charSequence.toString().trim().replace(flagChar + ".", flagChar+"0.");
                            editText.setText(charSequence);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    editText.setSelection(editText.getText().length());
                                }
                            });
                        }else {
                            // A sign, a zero and then a digit loses the zero, e.g. "+05" becomes
                            // "+5"; "+0" alone (length 2) and "+0.5" (point at index 2) are kept.
                            if (charSequence.length() > 2
                                    &&(charSequence.toString().trim().startsWith("+0")||charSequence.toString().trim().startsWith("-0"))
                                    && !".".equals(charSequence.toString().charAt(2) + "")) {
                                // String.replace swaps every occurrence of the sign-plus-zero pair
                                // with the sign alone.
                                charSequence = charSequence.toString().replace(charSequence.toString().substring(0, 2), charSequence.toString().substring(0, 1));
                                editText.setText(charSequence);
                                editText.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        editText.setSelection(editText.getText().length());
                                    }
                                });
                            }
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (unitTv!=null) {
                    if (editable.length() > 0) {
                        unitTv.setVisibility(View.VISIBLE);
                    } else {
                        unitTv.setVisibility(View.GONE);
                    }
                }
                if (VerifyUtils.isEmptyStr(editable+"")){
                    editText.setHint(hintString);
                }else{
                    editText.setHint("");
                }
                if (errorTipTv!=null){
                    errorTipTv.setVisibility(View.GONE);
                }

                if (ruleCallBack != null){
                    ruleCallBack.checkIsCanCreate();
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
        // Keeps the current watcher in the tag so a later call can remove it.
        editText.setTag(textWatcher);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("","");
            }
        });
    }

}
