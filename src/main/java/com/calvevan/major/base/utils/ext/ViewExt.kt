/*
 * Short visibility helpers: each alias ends in show, which makes the view VISIBLE, or hide, which
 * makes it GONE so it takes no layout space.
 */
package com.calvevan.major.base.utils.ext

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() = show()

fun View.gone() = hide()

fun View.showView() = show()

fun View.hideView() = hide()
