package dalravex.bankcard;

import android.graphics.Bitmap;

/**
 * One bank card recognition result: the number, the valid date and the card image, with the
 * bank, card name and card type looked up from the number.
 */
public class EXBankCardInfo {
    public String strNumbers;
    public String strValid;
    public String strBankName;
    public String strCardName;
    public String strCardType;
    public Bitmap bitmap;
}
