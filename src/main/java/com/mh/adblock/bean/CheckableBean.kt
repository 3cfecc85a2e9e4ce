package com.mh.adblock.bean

/**
 * An item paired with its checked state, e.g. a product row in PayAdapter.
 */
class CheckableBean<T>(var data: T, var isChecked: Boolean)
