package com.jalvirex.investdtzq.host;

import com.drateto.core.mitakebus.Subscribe2;
import com.drateto.core.request.RegisterRequest;
import com.drateto.core.util.DesEncryptUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The host's stand-in for the native library JNI_TripleDES, which RegisterRequest loads and the tree lacks: the
 * library is not loaded, and TripleDES decrypts the quote server's auth reply with DESede and the key with which
 * DesEncryptUtil encrypts the auth request (see robolectric.properties).
 */
@Implements(RegisterRequest.class)
public class ShadowTripleDES {

    /**
     * In place of System.loadLibrary("JNI_TripleDES"). Being shadowed, the class is instrumented, which leaves its
     * {@code @Subscribe2} handler in it twice (the original body under a new name, and the method that calls it),
     * and EventBus2 would deliver each event to both: its finder is given the calling method alone.
     */
    @Implementation
    @SuppressWarnings("unchecked")
    protected static void __staticInitializer__() throws Exception {
        Constructor<?> subscriberMethod = Class.forName("com.drateto.core.mitakebus.SubscriberMethod")
                .getDeclaredConstructor(Method.class, Class.class);
        subscriberMethod.setAccessible(true);
        List<Object> handlers = new ArrayList<>();
        for (Method method : RegisterRequest.class.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe2.class) && !method.getName().startsWith("$$robo$$")) {
                method.setAccessible(true);
                handlers.add(subscriberMethod.newInstance(method, method.getParameterTypes()[0]));
            }
        }
        Field cache = Class.forName("com.drateto.core.mitakebus.SubscriberFinder").getDeclaredField("subscriberCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((Map<String, Object>) cache.get(null)).put(RegisterRequest.class.getName(), handlers);
        }
    }

    @Implementation
    public static String TripleDES(byte[] data) throws Exception {
        DesEncryptUtil util = new DesEncryptUtil();
        Field key = DesEncryptUtil.class.getDeclaredField("key");
        key.setAccessible(true);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(util.toKeyBytes((String) key.get(util)), "DESede"));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }
}
