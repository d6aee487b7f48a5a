package com.dorravex.android.ui.basket

import c0.d.v.e
import l0.a.a

/**
 * Casts its value to Throwable; any other value throws ClassCastException.
 */
object ThrowableLogger : e<Any?> {
    override fun a(value: Any?) {
        a.a(value as Throwable)
    }
}
