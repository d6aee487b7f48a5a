package com.dorravex.android.ui.product

import c0.d.v.e

object QuickAddErrorLogger : e<Any> {
    override fun a(error: Any) {
        // An error that is not a Throwable fails here with ClassCastException.
        l0.a.a.a(error as Throwable)
    }
}
