package com.android.jalvirex.framework.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * 随机数工具
 */
public class RandomUtil {

    private static final Random sRandom = new Random();

    /** 返回 [0, max) 内的随机数，max 不大于 0 时返回 0 */
    public static int getRandom(int max) {
        return max <= 0 ? 0 : sRandom.nextInt(max);
    }

    /** 返回 [min, max) 内的随机数 */
    public static int getRandom(int min, int max) {
        return min + getRandom(max - min);
    }

    /** 返回 [min, max) 内所有整数的随机排列，各数不重复 */
    public static ArrayList<Integer> getRandomWithoutRepe(int min, int max) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = min; i < max; i++) {
            list.add(i);
        }
        Collections.shuffle(list, sRandom);
        return list;
    }
}
