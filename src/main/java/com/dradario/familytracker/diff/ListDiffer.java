/*
 * Splits two lists into updated, inserted and deleted items by comparing a key from each item. The
 * callbacks fire in the order update, insert, delete. For example, keyed by letter, old [A1, B1]
 * and new [B2, C2] give update([B2], [B1]), insert([C2]) and delete([A1]).
 */
package com.dradario.familytracker.diff;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListDiffer {

    // Matches old and new items by key: matched pairs go to update, new-only items to insert,
    // old-only items to delete. Each callback is only called with a non-empty list.
    public static final <T> void diff(List<? extends T> oldItems, List<? extends T> newItems, Function1<? super T, ? extends Object> keySelector, Function2<? super List<? extends T>, ? super List<? extends T>, Unit> update, Function1<? super List<? extends T>, Unit> insert, Function1<? super List<? extends T>, Unit> delete) {
        // With both lists empty nothing is built and no callback runs.
        if (newItems.isEmpty() && oldItems.isEmpty()) {
            return;
        } else {
            ArrayList<T> insertItems = new ArrayList<>(newItems.size());
            ArrayList<T> updateNew = new ArrayList<>(oldItems.size());
            ArrayList<T> updateOld = new ArrayList<>(oldItems.size());
            ArrayList<T> deleteItems = new ArrayList<>(oldItems.size());
            // LinkedHashMap keeps old items in their list order, so deletes come out in that
            // order. If old items share a key, the later one overwrites the earlier and only it
            // can be matched.
            Map<Object, T> itemsMap = new LinkedHashMap<>();
            Iterator<? extends T> iterator = oldItems.iterator();

            T item;
            Object k;
            while (iterator.hasNext()) {
                item = iterator.next();
                k = keySelector.invoke(item);
                itemsMap.put(k, item);
            }

            iterator = newItems.iterator();

            while (iterator.hasNext()) {
                item = iterator.next();
                k = keySelector.invoke(item);
                // Removing the entry means an old item matches at most once. If two new items
                // share a key, the second one is inserted.
                T oldItem = itemsMap.remove(k);
                if (oldItem != null) {
                    // updateNew and updateOld are filled in step, so index i in both lists is one
                    // matched pair.
                    updateNew.add(item);
                    updateOld.add(oldItem);
                } else {
                    insertItems.add(item);
                }
            }

            // Whatever is left in the map had no new item with its key.
            deleteItems.addAll(itemsMap.values());
            if (!updateNew.isEmpty()) {
                update.invoke(updateNew, updateOld);
            }

            if (!insertItems.isEmpty()) {
                insert.invoke(insertItems);
            }

            if (!deleteItems.isEmpty()) {
                delete.invoke(deleteItems);
            }

        }
    }
}
