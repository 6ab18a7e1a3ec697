/*
 * Tests the presenters' password checks without any screen. Each view is a reflective proxy of the
 * presenter's contract interface: it answers getter calls with the strings given for them and
 * appends every showErrorInfo text to mErrors. Each test compares the last entry of that list with
 * the expected message.
 */
package com.jalvirex.android.login;

import com.jalvirex.android.login.module.personal.modifypwd.ModifyPasswordContract;
import com.jalvirex.android.login.module.personal.modifypwd.ModifyPasswordPresenter;
import com.jalvirex.android.login.module.resetpassword.ResetPasswordContract;
import com.jalvirex.android.login.module.resetpassword.ResetPasswordPresenter;
import com.jalvirex.android.login.module.setpassword.haslogin.SetPasswordContract;
import com.jalvirex.android.login.module.setpassword.haslogin.SetPasswordPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The password rules of the set, reset and modify screens, checked by their presenters before
 * anything is sent. The view stands in for the screen: it hands out the typed passwords and keeps
 * the error texts shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordRulesTest {

    private static final String FORMAT = "请输入6-16位的字母、数字组合";
    private static final String MISMATCH = "两次输入密码不一致，请确认后输入";

    /**
     * JUnit makes a new instance for each test, so this list starts empty in each one.
     */
    private final List<String> mErrors = new ArrayList<>();
    /** the views made here, held as a screen holds its own: the presenters keep theirs only weakly */
    private final List<Object> mViews = new ArrayList<>();

    @Test
    public void resetNeedsSixCharactersAndTheSamePasswordTwice() {
        ResetPasswordPresenter presenter = new ResetPasswordPresenter();
        // abc12 has five characters, so it fails the length rule before the two entries are
        // compared.
        presenter.attachView(view(ResetPasswordContract.IView.class, "getPassword", "abc12", "getPasswordAgain", "abc12"));
        presenter.resetPassword();
        assertEquals(FORMAT, lastError());

        // The same presenter is attached to a second view; abc123 and abc124 both pass the length
        // rule but differ.
        presenter.attachView(view(ResetPasswordContract.IView.class, "getPassword", "abc123", "getPasswordAgain", "abc124"));
        presenter.resetPassword();
        assertEquals(MISMATCH, lastError());
    }

    @Test
    public void modifyChecksTheNewPasswordLength() {
        ModifyPasswordPresenter presenter = new ModifyPasswordPresenter();
        presenter.attachView(view(ModifyPasswordContract.IView.class,
                "getOldPassword", "old123", "getNewPassword", "new12", "getConfirmPassword", "new12"));
        // The old password old123 has a valid length, while new12 has five characters and must
        // give the format error.
        presenter.submit();
        assertEquals(FORMAT, lastError());
    }

    @Test
    public void setAfterLoginNeedsTheSamePasswordTwice() {
        SetPasswordPresenter presenter = new SetPasswordPresenter();
        // abc123x passes the length rule with seven characters but differs from abc123.
        presenter.attachView(view(SetPasswordContract.IView.class, "getPassword", "abc123", "getPasswordAgain", "abc123x"));
        presenter.next();
        assertEquals(MISMATCH, lastError());
    }

    private String lastError() {
        // Throws IndexOutOfBoundsException if the presenter reported no error at all.
        return mErrors.get(mErrors.size() - 1);
    }

    private <V> V view(Class<V> type, String... typed) {
        final Map<String, String> inputs = new HashMap<>();
        // Arguments alternate method name and value, so the pair getPassword, abc12 maps
        // getPassword to abc12; an odd count throws at typed[i + 1].
        for (int i = 0; i < typed.length; i += 2) {
            inputs.put(typed[i], typed[i + 1]);
        }
        V view = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if ("showErrorInfo".equals(method.getName())) {
                    mErrors.add((String) args[0]);
                }
                // Every call returns the mapped string or null, including showErrorInfo, which has
                // no entry.
                return inputs.get(method.getName());
            }
        }));
        // Added so the proxy stays strongly reachable for the whole test.
        mViews.add(view);
        return view;
    }
}
