package com.priveren.vc.networking.utils

import androidx.annotation.Keep

/**
 * Represent a value of one of two possible types (a disjoint union.) An instance of Either is either an instance of Left or Right.
 */
@Keep
sealed class Either<out L, out R> {
    /**
     * Empty is neither Left nor Right, so isLeft and isRight are both false and left() and right()
     * both throw for it.
     */
    object Empty: Either<Nothing, Nothing>()
    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    val isRight get() = this is Right<R>
    val isLeft get() = this is Left<L>
    /**
     * Checks the Left case first, so left() never throws here; true only when the Left value is a
     * PrimaryDeviceError.
     */
    val isNotPrimaryDevice get() = this is Left<*> && this.left() is Failure.PrimaryDeviceError

    /**
     * Throws IllegalAccessException unless this is Left; test isLeft before calling.
     */
    fun left(): L {
        if(this is Left<L>) return this.a
        throw IllegalAccessException("Either is not of left type")
    }

    fun right(): R {
        if(this is Right<R>) return this.b
        throw IllegalAccessException("Either is not of right type")
    }

    /**
     * Runs fnL on a Left value or fnR on a Right value and returns its result; Empty runs neither.
     */
    inline fun fold(fnL: (L) -> Any, fnR: (R) -> Any): Any = when (this) {
        is Left -> fnL(a)
        is Right -> fnR(b)
        else -> Unit
    }

    /**
     * Chains a step that runs only on a Right value; Left and Empty pass through unchanged.
     */
    inline fun <T> flatMap(fn: (R) -> Either<@UnsafeVariance L, T>): Either<L, T> = when (this) {
        is Left -> this
        is Right -> fn(b)
        else -> Empty
    }

    /**
     * Maps a Right value; Left and Empty pass through unchanged.
     */
    inline fun <T> map(fn: (R) -> T): Either<L, T> = flatMap { Right(fn(it)) }
}
