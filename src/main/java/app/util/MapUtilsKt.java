/*
 * Static helpers that build maps from lists of Kotlin Pair values or copy existing maps, picking
 * an empty, singleton or LinkedHashMap result by size, alongside a file base-name helper and a
 * null-aware flow wrapper.
 */
package app.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class MapUtilsKt extends RuntimeSupport {
    /**
     * A null obj yields the shared EmptyFlowHolder.instance; otherwise obj goes into a
     * ConstantProducer with 1 and then a FlowTransform with nextFunction.
     */
    public static final Flow orEmptyFlow(Object obj, ContinuationFunction nextFunction) {
        return obj == null ? EmptyFlowHolder.instance : new FlowTransform(new ConstantProducer(obj, 1), nextFunction);
    }

    /**
     * Cuts at the last dot: report.tar.gz gives report.tar, a name with no dot comes back whole,
     * and .profile gives an empty string.
     */
    public static final String baseName(File file) {
        String name = file.getName();
        int indexOf = name.lastIndexOf('.');
        if (indexOf != -1) {
            name = name.substring(0, indexOf);
        }
        return name;
    }

    /**
     * Every element must be a Pair, or a ClassCastException follows; with duplicate keys the later
     * value wins while the key keeps its first position.
     */
    public static final Map pairsToMap(ArrayList arrayList) {
        Map map = MapsKt.emptyMap();
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                LinkedHashMap linkedHashMap = new LinkedHashMap(RuntimeSupport.mapCapacity(arrayList.size()));
                map = linkedHashMap;
                putAllPairs(arrayList, linkedHashMap);
            } else {
                Pair pair = (Pair) arrayList.get(0);
                map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
            }
        }
        return map;
    }

    public static final Map copyMap(Map map) {
        int size = map.size();
        return size != 0 ? size != 1 ? toLinkedHashMap(map) : RuntimeSupport.toSingletonMap(map) : MapsKt.emptyMap();
    }

    public static final void putAllPairs(ArrayList arrayList, LinkedHashMap linkedHashMap) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
    }

    public static final LinkedHashMap toLinkedHashMap(Map map) {
        return new LinkedHashMap(map);
    }
}
