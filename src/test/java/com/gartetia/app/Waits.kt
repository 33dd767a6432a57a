package com.gartetia.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Idles the main looper, so that replies from other threads (network, stand-ins) arrive, until the
 * condition holds or 30 s pass; returns whether it holds.
 */
fun waitUntil(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(20)
    }
}
