/*
 * Builds a request signature. TreeMap order sorts keys ascending, and each key and value are
 * joined with no separator, so {b=2, a=1} gives "a1b2". That text is MD5-hashed to hex and
 * upper-cased.
 */
package com.dravinia.dabaishangjie.common;

import com.dravinia.dabaishangjie.util.EncryptUtils;

import java.util.Map;
import java.util.TreeMap;

public class SignUtil {
    public static String  getSign(TreeMap<String, String> treeMap) {
        String preStr="";
        for (Map.Entry<String,String> entry : treeMap.entrySet()) {
            // A null value is appended as the text "null".
            preStr+=entry.getKey()+entry.getValue();
        }
        preStr= EncryptUtils.encryptMD5ToString(preStr);
        preStr=preStr.toUpperCase();
        return preStr;
    }
}
