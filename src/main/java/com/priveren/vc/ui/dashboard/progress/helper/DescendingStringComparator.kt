/*
 * Sorts strings in descending order, with nulls last, by swapping the arguments to compareValues.
 */
package com.priveren.vc.ui.dashboard.progress.helper

class DescendingStringComparator : Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int = compareValues(o2, o1)
}
