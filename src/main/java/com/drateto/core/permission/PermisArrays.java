/*
 * LinkedList used as a sorted set of unique elements: add ignores duplicates and re-sorts after
 * inserting, and each overridden method locks on the list itself. Methods that are not overridden,
 * such as size and iteration, take no lock.
 */
package com.drateto.core.permission;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.ListIterator;

public class PermisArrays<E> extends LinkedList<E> {

    /**
     * Always returns true, even for a duplicate, so callers cannot tell whether anything was
     * added. Elements must be Comparable, or Arrays.sort throws ClassCastException. Example: [1,
     * 4] plus 2 becomes [1, 4, 2], is sorted to [1, 2, 4] and written back in place through the
     * list iterator.
     */
    public synchronized boolean add(E e) {
        if (!super.contains(e)) {
            super.add(e);

            // keep the list sorted after each insertion
            Object[] array = toArray();
            Arrays.sort(array);

            int i = 0;
            for (ListIterator<E> iterator = listIterator(); iterator.hasNext(); i++) {
                iterator.next();
                iterator.set((E) array[i]);
            }
        }
        return true;
    }

    public synchronized void clear() {
        super.clear();
    }

    public synchronized boolean contains(Object o) {
        return super.contains(o);
    }

    public synchronized E get(int index) {
        return super.get(index);
    }

    public synchronized boolean isEmpty() {
        return super.isEmpty();
    }

    public synchronized E remove(int index) {
        return super.remove(index);
    }

    /**
     * Removes the first matching value; the returned boolean, telling whether it was present, is
     * what restoreEnabled relies on.
     */
    public synchronized boolean remove(Object o) {
        return super.remove(o);
    }
}
