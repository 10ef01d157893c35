/*
 * Test observer that exposes RxJava's collected errors as a list and as a count.
 */
package com.priveren.ddcs.lillycloud

import io.reactivex.rxjava3.observers.TestObserver

/**
 * RxJava 3 [TestObserver] test harness
 */
class LC3TestObserver<T> : TestObserver<T>() {

    fun errors(): List<Throwable> {
        return errors
    }

    fun errorCount(): Int {
        return errors.size
    }
}
