/*
 * Looks for the patch dex in the hot-fix directory and, if it is there, loads it with a
 * DexClassLoader. Through reflection it then puts the patch's dex elements in front of the app
 * class loader's element array. Class lookup walks that array from the front, so patch classes win
 * over same-named classes in the APK. Any failure is logged, and the app keeps its original class
 * path.
 */
package com.android.thinkive.framework.hotfix;

import android.content.Context;

import com.android.jalvirex.framework.util.FileUtil;
import com.android.jalvirex.framework.util.Log;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;

import dalvik.system.DexClassLoader;

/**
 * 启动热修复：若 HotFixService 已下载补丁 classes2.dex，把它的类放到应用类加载器的最前面，
 * 使补丁中的类优先于安装包中的同名类被加载
 */
public class HotFixHelper {

    private static final String HOT_FIX_DEX_NAME = "classes2.dex";

    /**
     * This must run before any patched class is first loaded, because a class that is already
     * loaded is not looked up again.
     */
    public static void startHotFix(Context context) {
        File dexFile = new File(FileUtil.getTkHotFixDexDir(context), HOT_FIX_DEX_NAME);
        if (!dexFile.exists()) {
            return;
        }
        try {
            ClassLoader appLoader = context.getClassLoader();
            // This is a private app directory where the DexClassLoader writes the optimized form
            // of the patch.
            File optimizedDir = context.getDir("tkhotfix_odex", Context.MODE_PRIVATE);
            DexClassLoader patchLoader = new DexClassLoader(dexFile.getAbsolutePath(),
                    optimizedDir.getAbsolutePath(), null, appLoader);
            Object appElements = getDexElements(appLoader);
            Object patchElements = getDexElements(patchLoader);
            int patchLength = Array.getLength(patchElements);
            int appLength = Array.getLength(appElements);
            // Patch elements come first: with 1 patch element and 2 app elements, merged is
            // [patch, app0, app1]. The component type is taken from the app array, so the field
            // accepts the new array.
            Object merged = Array.newInstance(appElements.getClass().getComponentType(), patchLength + appLength);
            System.arraycopy(patchElements, 0, merged, 0, patchLength);
            System.arraycopy(appElements, 0, merged, patchLength, appLength);
            Object pathList = getField(appLoader, "pathList");
            setField(pathList, "dexElements", merged);
            Log.i("hot fix dex loaded: " + dexFile.getAbsolutePath());
        } catch (Throwable t) {
            Log.e("hot fix dex load failed", t);
        }
    }

    private static Object getDexElements(ClassLoader loader) throws Exception {
        return getField(getField(loader, "pathList"), "dexElements");
    }

    private static Field findField(Object target, String name) throws NoSuchFieldException {
        // Walks up the class chain because the field may be declared on a superclass of the
        // runtime class; it throws only when no class in the chain declares it.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Object getField(Object target, String name) throws Exception {
        return findField(target, name).get(target);
    }

    private static void setField(Object target, String name, Object value) throws Exception {
        findField(target, name).set(target, value);
    }
}
