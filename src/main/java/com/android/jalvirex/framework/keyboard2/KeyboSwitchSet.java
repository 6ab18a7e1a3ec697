/*
 * Maps a keyboard xml id plus a key code to the keyboards that key switches to. The lookup returns
 * the requested keyboard if it is one of the targets, otherwise the first target, and otherwise
 * stays on the current one.
 */
package com.android.jalvirex.framework.keyboard2;

import java.util.HashMap;

public class KeyboSwitchSet {

    private HashMap<String, int[]> funcKeySwitchSet = new HashMap<String, int[]>();


    public static KeyboSwitchSet  creat(){
        return new KeyboSwitchSet();
    }

    /**
     * 键盘切换绑定关系
     * @param srcXmlIds 来源xml集合
     * @param keyCode 按键code
     * @param toXmlIds 目标xml集合
     */
    public void setSwitchAction(int[] srcXmlIds,int keyCode,int[] toXmlIds){
        // A null array on either side registers nothing.
        if (srcXmlIds == null || toXmlIds == null) {
            return;
        }
        for(int i = 0; i < srcXmlIds.length; i++){
            for(int j=0; j < toXmlIds.length; j++){
                // The key is "srcId_keyCode"; registering the same pair again replaces its
                // targets.
                funcKeySwitchSet.put(srcXmlIds[i]+"_"+keyCode,toXmlIds);
            }
        }
    }

    /**
     * 获取对应的键盘
     * @param srcXmlId 键盘id
     * @param currentXmlId 当前键盘id
     * @param keyCode 按键code
     * @return 获取目标键盘XmlId
     */
    public int getSwitchToXmlId(int srcXmlId, int currentXmlId, int keyCode){
        try{
            // Only currentXmlId and keyCode form the lookup key; srcXmlId is only matched against
            // the targets.
            String key = currentXmlId + "_" + keyCode;
            if (funcKeySwitchSet.containsKey(key)) {
                int[] results = funcKeySwitchSet.get(key);
                if (results == null || results.length <= 0) {
                    return currentXmlId;
                }
                for (int i = 0; i < results.length; i++) {
                    if (results[i] == srcXmlId) {
                        return srcXmlId;
                    } 
                }
                // For example, with 5_-1 mapped to [7, 9], srcXmlId 9 returns 9, while srcXmlId 3
                // returns 7.
                return results[0];
            }
        }catch (Throwable e) {
            return currentXmlId;
        }
        return currentXmlId;
    }
}
