/*
 * Provides equality helpers that treat two nulls as equal and exactly one null as unequal; the
 * model classes' equals methods call them. The list and map variants then compare contents element
 * by element.
 */
package com.priveren.ddcs.lillycloud;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class Utils {
    public static <T> boolean nullCompare(T object1, T object2){
        if(object1 == null && object2 == null){
            return true;
        } else if(object1 == null || object2 == null){
            return false;
        }
        return object1.equals(object2);
    }

    /**
     * Comparison depends on order, so [a, b] and [b, a] differ even though they hold the same
     * elements.
     */
    public static <T> boolean nullListCompare(List<T> list1, List<T> list2){
        if(list1 == null && list2 == null){
            return true;
        } else if(list1 == null || list2 == null){
            return false;
        }
        if(list1.size() != list2.size()){
            return false;
        }
        for (int i = 0; i < list1.size(); i++){
            T e1 = list1.get(i);
            T e2 = list2.get(i);
            if(!e1.equals(e2)){
                return false;
            }
        }
        return true;
    }

    public static <T> boolean nullMapCompare(Map<String, T> map1, Map<String, T> map2){
        if(map1 == null && map2 == null){
            return true;
        } else if(map1 == null || map2 == null){
            return false;
        }
        // After the size check, each key of map1 is looked up in map2. A key missing there returns
        // null, so {a=1} against {b=1} is unequal even though the sizes match.
        Set<String> keys1 = map1.keySet();
        Set<String> keys2  = map2.keySet();
        if(keys1.size() != keys2.size()){
            return false;
        }
        for(String key: keys1){
            T e1 = map1.get(key);
            T e2 = map2.get(key);
            if(!e1.equals(e2)){
                return false;
            }
        }
        return true;
    }
}
