/*
 * Recognises a card on a bitmap with the native engine and turns the engine's text into an
 * EXBankCardInfo. photoRec gives EXBankCardReco a 1024-byte buffer to fill. decode reads that
 * buffer as GBK text, separates the number from the validity part, and adds the bank fields from
 * BankManager.
 */
package dalravex.bankcard;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.UnsupportedEncodingException;

/**
 * Recognises a bank card in a still image.
 */
class BankPhoto {

    BankPhoto(Context context) {
        EXBankCardReco.nativeCheckSignature(context);
    }

    /** Never null: strNumbers stays null when no card was recognised. */
    EXBankCardInfo photoRec(Bitmap bitmap) {
        EXBankCardInfo info = new EXBankCardInfo();
        byte[] result = new byte[1024];
        // A null returned bitmap means no card was found; the info then comes back with no fields
        // filled here and no bitmap.
        Bitmap card = EXBankCardReco.nativeRecoStillImage(bitmap, result, result.length);
        if (card != null) {
            decode(result, info);
            info.bitmap = card;
        }
        return info;
    }

    /** The text is "number[ valid-date]"; the bank fields come from the number's prefix. */
    static void decode(byte[] result, EXBankCardInfo info) {
        int len = 0;
        // The text ends at the first zero byte, or at the buffer's end when there is none.
        while (len < result.length && result[len] != 0) {
            len++;
        }
        String text;
        try {
            text = new String(result, 0, len, "GBK").trim();
        } catch (UnsupportedEncodingException e) {
            return;
        }
        if (text.isEmpty()) {
            return;
        }
        // Splits on runs of whitespace. For example, "1234 5678 9012 x/y" gives strNumbers
        // "123456789012" and strValid "x/y"; if several parts contain '/', the last one wins.
        String[] parts = text.split("\\s+");
        StringBuilder number = new StringBuilder();
        for (String part : parts) {
            if (part.contains("/")) {
                info.strValid = part;
            } else {
                number.append(part);
            }
        }
        info.strNumbers = number.toString();
        // The lookup uses the joined number; a null answer leaves the bank fields as they were.
        EXBankCardInfo bank = BankManager.getInstance().QueryBankInfo(info.strNumbers);
        if (bank != null) {
            info.strBankName = bank.strBankName;
            info.strCardName = bank.strCardName;
            info.strCardType = bank.strCardType;
        }
    }
}
