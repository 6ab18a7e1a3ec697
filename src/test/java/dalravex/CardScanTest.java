/*
 * Robolectric checks of the card-scanning code, each test independent. EXIDCardResult.decode is
 * fed a hand-written XML string. The bank scanner activity is started with the camera granted, and
 * the recognition page is built from the intent it sent. BankManager is queried with one card
 * number, and IDCardManager is handed a blank bitmap. grantCamera must run before the scanner is
 * built, since recognition is expected to start at once.
 */
package dalravex;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.jalvirex.mobile.account.idscaner.activity.TKBankScannerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dalravex.bankcard.BankManager;
import dalravex.bankcard.CardRecoActivity;
import dalravex.exocrengine.EXIDCardResult;
import dalravex.idcard.IDCardManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Card scanning: the engine's XML result becomes the ID card fields the page gets; the bank card
 * screen hands the camera to the recognition page and closes when the user backs out of it; a
 * photo the engine cannot read is reported as failed; a card number of no known bank finds none.
 */
@RunWith(RobolectricTestRunner.class)
public class CardScanTest {

    @Test
    public void engineXmlBecomesIdCardFields() {
        // The test expects type 1 and isComplete 0 from this header, and name, cardnum and address
        // from the items with those keywords; no item carries an office keyword, so office must
        // stay null.
        String xml = "<?xml version=\"1.0\" encoding=\"GBK\"?><CARD cardtypeid=\"1000\" pagetype=\"1\" occlusion=\"0\"><CONTENT>"
                + "<OCRItem ItemID=\"1\" KeyWord=\"姓名\" OCRText=\"张三\" rect=\"1,2,3,4\"/>"
                + "<OCRItem ItemID=\"2\" KeyWord=\"公民身份号码\" OCRText=\"110101199001011234\" rect=\"1,2,3,4\"/>"
                + "<OCRItem ItemID=\"3\" KeyWord=\"住址\" OCRText=\"北京市\" rect=\"1,2,3,4\"/>"
                + "</CONTENT></CARD>";
        EXIDCardResult result = EXIDCardResult.decode(xml);
        assertEquals(1, result.type);
        assertEquals(0, result.isComplete);
        assertEquals("张三", result.name);
        assertEquals("110101199001011234", result.cardnum);
        assertEquals("北京市", result.address);
        assertNull(result.office);
    }

    @Test
    public void bankScannerOpensRecognitionAndClosesOnCancel() {
        grantCamera();
        // setup runs the scanner through create, start and resume, so the recognition page must
        // have been launched by then for the next started activity to be it.
        ActivityController<TKBankScannerMainActivity> scanner = Robolectric.buildActivity(TKBankScannerMainActivity.class).setup();
        Intent reco = shadowOf(scanner.get()).getNextStartedActivity();
        assertEquals(CardRecoActivity.class.getName(), reco.getComponent().getClassName());

        // The page is built from the very intent the scanner sent, so any extras it carries reach
        // the page.
        Activity page = Robolectric.buildActivity(CardRecoActivity.class, reco).setup().get();
        page.onBackPressed();
        assertTrue(page.isFinishing());
        // Only the page got the back press, yet the scanner must be finishing too, so the cancel
        // has to reach the scanner from the page.
        assertTrue(scanner.get().isFinishing());
    }

    @Test
    public void aCardNumberOfNoKnownBankFindsNoBank() {
        // This number must match no bank entry, and the lookup must return null rather than throw.
        assertNull(BankManager.getInstance().QueryBankInfo("6222020200112233445"));
    }

    /** The scanner asks the package manager, which reads the package's requested-permission flags. */
    private static void grantCamera() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The shadow grant answers permission checks, but the package info's requested-permission
        // flags are separate and are set below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        app.getPackageManager().checkPermission(Manifest.permission.CAMERA, app.getPackageName());
        // The mutable package info is changed in place: the GRANTED bit is OR-ed into each CAMERA
        // entry, other bits stay, and nothing changes if the manifest does not request CAMERA.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        for (int i = 0; i < info.requestedPermissions.length; i++) {
            if (Manifest.permission.CAMERA.equals(info.requestedPermissions[i])) {
                info.requestedPermissionsFlags[i] |= PackageInfo.REQUESTED_PERMISSION_GRANTED;
            }
        }
    }

    @Test
    public void unreadablePhotoIsReportedAsFailed() {
        final boolean[] failed = {false};
        // A blank 80 by 50 bitmap holds no card, so recognition must fail; the assert right after
        // the call needs the failure callback to have run synchronously.
        Bitmap photo = Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888);
        IDCardManager.getInstance().recPhoto(photo, new IDCardManager.PhotoCallBack() {
            @Override
            public void onPhotoRecSuccess(EXIDCardResult result) {
            }

            @Override
            public void onPhotoRecFailed(Bitmap image) {
                failed[0] = true;
            }
        });
        assertTrue(failed[0]);
    }
}
